/*
 * An Int callback that turns a percent of ftp into powerZone5Low, stores it, refreshes the seven
 * zone percent states, then calls setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class UserPwrZone5LowUpdater(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone1Percent: MutableState<Double>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        // Example: ftp 200 and newValue 105 give 200 * 105 / 100 = 210. The !! requires
        // userInfoBean to already hold a value, or this throws.
        fragment.userInformationViewModel.powerZone5Low.value =
            fragment.userInformationViewModel.userInfoBean.value!!.ftp * newValue / 100
        // Placed after the store, so the percent refresh sees the updated zone 5 low.
        OnCreateViewLambda.updateZonePercent(
            fragment,
            zone7Percent,
            zone6Percent,
            zone5Percent,
            zone4Percent,
            zone3Percent,
            zone2Percent,
            zone1Percent
        )
        OnCreateViewDrawerLambda.setDrawerValue(drawerValue, 0)
    }
}
