/*
 * Callback for a new powerZone3Low value: it stores the value in the fragment's view model, passes
 * all seven zone-percent states to updateZonePercent, then closes the drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class PowerZone3LowListener(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7PercentState: MutableState<Double>,
    private val zone6PercentState: MutableState<Double>,
    private val zone5PercentState: MutableState<Double>,
    private val zone4PercentState: MutableState<Double>,
    private val zone3PercentState: MutableState<Double>,
    private val zone2PercentState: MutableState<Double>,
    private val zone1PercentState: MutableState<Double>,
    private val drawerValueState: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The view model is written before the percentages are updated, so any read of it inside
        // updateZonePercent sees the new value.
        fragment.userInformationViewModel.powerZone3Low.value = value
        // The states are passed by position from zone 7 down to zone 1, so this order must match
        // updateZonePercent's parameter order.
        updateZonePercent(
            fragment,
            zone7PercentState,
            zone6PercentState,
            zone5PercentState,
            zone4PercentState,
            zone3PercentState,
            zone2PercentState,
            zone1PercentState,
        )
        // 0 closes the drawer
        drawerValueState.value = 0
    }
}
