/*
 * Stores a chosen zone 7 lower bound, then passes the fragment and all seven percent states to
 * updateZonePercent, zone 7 first, and resets drawerValue to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class Zone7LowSetter(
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
        // Unlike the zone 1 to 3 setters, the value is stored unscaled and ftp is never read, so a
        // null userInfoBean cannot throw here.
        fragment.userInformationViewModel.powerZone7Low.value = value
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
