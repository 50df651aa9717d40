/*
 * An Int callback that reads newValue as a percent of ftp, stores the result as powerZone4Low,
 * refreshes the zone percents, then calls setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class UserPwrZone4LowUpdater(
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
        // Multiplying before dividing keeps precision: ftp 250 and newValue 90 give 250 * 90 / 100
        // = 225. userInfoBean must hold a value here, since !! throws otherwise.
        fragment.userInformationViewModel.powerZone4Low.value =
            fragment.userInformationViewModel.userInfoBean.value!!.ftp * newValue / 100
        // Called after the store, so the refresh runs with the new low in place.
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
