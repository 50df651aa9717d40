/*
 * Stores a chosen zone 3 lower bound in watts, then passes the fragment and all seven percent
 * states to updateZonePercent, zone 7 first, and resets drawerValue to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class Zone3LowSetter(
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
    override fun invoke(value: Int) {
        // The value is read as a percent of ftp, and integer division truncates the result: 90
        // with ftp 233 gives 209. A null userInfoBean throws here.
        fragment.userInformationViewModel.powerZone3Low.value =
            value * fragment.userInformationViewModel.userInfoBean.value!!.ftp / 100
        updateZonePercent(
            fragment,
            zone7Percent,
            zone6Percent,
            zone5Percent,
            zone4Percent,
            zone3Percent,
            zone2Percent,
            zone1Percent
        )
        drawerValue.value = 0
    }
}
