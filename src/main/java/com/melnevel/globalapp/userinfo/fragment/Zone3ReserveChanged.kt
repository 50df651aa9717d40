/*
 * Handles a picked lower bound for reserve zone 3. It writes the heart rate into the view model,
 * then passes the fragment and all five reserve percentage states to
 * OnCreateViewHelpers.updateHrZoneReserve, and finally resets the drawer value to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/** 储备心率区间3变化 lambda */
private class Zone3ReserveChanged(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentReserveState: MutableState<Double>,
    private val zone2PercentReserveState: MutableState<Double>,
    private val zone3PercentReserveState: MutableState<Double>,
    private val zone4PercentReserveState: MutableState<Double>,
    private val zone5PercentReserveState: MutableState<Double>,
    private val drawerValueState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(hr: Int) {
        fragment.userInformationViewModel.hrZone3LowReserve.value = hr
        // Called after the view model write, so any read of hrZone3LowReserve during this call
        // returns the new value.
        OnCreateViewHelpers.updateHrZoneReserve(
            fragment,
            zone1PercentReserveState,
            zone2PercentReserveState,
            zone3PercentReserveState,
            zone4PercentReserveState,
            zone5PercentReserveState
        )
        drawerValueState.value = 0
    }
}
