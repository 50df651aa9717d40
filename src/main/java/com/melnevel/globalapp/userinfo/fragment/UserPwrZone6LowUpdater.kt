/*
 * An Int callback that scales ftp by newValue percent into powerZone6Low, updates the seven zone
 * percent states, then passes drawerValue and 0 onward.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class UserPwrZone6LowUpdater(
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
        // Example: ftp 300 and newValue 120 give 300 * 120 / 100 = 360. userInfoBean must be
        // non-null, because !! throws on null.
        fragment.userInformationViewModel.powerZone6Low.value =
            fragment.userInformationViewModel.userInfoBean.value!!.ftp * newValue / 100
        // Follows the store, so the percent update works from the new zone 6 low.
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
