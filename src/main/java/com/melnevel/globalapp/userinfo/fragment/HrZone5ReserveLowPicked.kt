/*
 * Stores a picked zone 5 lower reserve bound on the view model, then refreshes the reserve zone
 * percentages and resets the drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class HrZone5ReserveLowPicked(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(reserve: Int) {
        fragment.userInformationViewModel.hrZone5LowReserve.value = reserve
        // This runs only after the new bound is written, and it gets all five reserve percentage
        // states rather than just zone 5's.
        OnCreateView11.updateHrZoneReserve(fragment, zone1PercentReserve, zone2PercentReserve, zone3PercentReserve, zone4PercentReserve, zone5PercentReserve)
        OnCreateView111.setDrawerValue(drawerValue, 0)
    }
}
