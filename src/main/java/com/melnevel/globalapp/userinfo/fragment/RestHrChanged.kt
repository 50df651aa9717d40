/*
 * Handles a new resting heart rate. It stores the value on the user info bean and in the Compose
 * rest-HR state. It then recomputes all five reserve-zone lower bounds from their percentage
 * states and resets the drawer value to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/** 静息心率变化 lambda */
private class RestHrChanged(
    private val fragment: UserHrZoneSettingFragment,
    private val restHrState: MutableState<Int>,
    private val zone1PercentReserveState: MutableState<Double>,
    private val zone2PercentReserveState: MutableState<Double>,
    private val zone3PercentReserveState: MutableState<Double>,
    private val zone4PercentReserveState: MutableState<Double>,
    private val zone5PercentReserveState: MutableState<Double>,
    private val drawerValueState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(hr: Int) {
        fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate = hr
        restHrState.value = hr
        // Unlike the max-HR path, these reserve percentages are passed unrounded to the
        // single-argument calculateHrZone. restHrState is already updated before these calls run.
        fragment.userInformationViewModel.hrZone1LowReserve.value =
            fragment.calculateHrZone(zone1PercentReserveState.value)
        fragment.userInformationViewModel.hrZone2LowReserve.value =
            fragment.calculateHrZone(zone2PercentReserveState.value)
        fragment.userInformationViewModel.hrZone3LowReserve.value =
            fragment.calculateHrZone(zone3PercentReserveState.value)
        fragment.userInformationViewModel.hrZone4LowReserve.value =
            fragment.calculateHrZone(zone4PercentReserveState.value)
        fragment.userInformationViewModel.hrZone5LowReserve.value =
            fragment.calculateHrZone(zone5PercentReserveState.value)
        drawerValueState.value = 0
    }
}
