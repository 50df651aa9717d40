/*
 * Handles a value picked for the zone 6 lower bound. It writes it to the view model, passes the
 * seven percentage states, from zone 7 down to zone 1, to updateZonePercent, and then closes the
 * drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class Zone6LowSelected(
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
    override fun invoke(low: Int) {
        // No check is made here against the bounds of zones 5 or 7.
        fragment.userInformationViewModel.powerZone6Low.value = low
        updateZonePercent(fragment,zone7Percent, zone6Percent,zone5Percent,zone4Percent,zone3Percent,zone2Percent,zone1Percent)
        // Setting 0 closes the drawer, the same value CloseDrawerAction2 writes.
        drawerValue.value = 0
    }
}
