/*
 * Handles a new maximum heart rate as an (Int) -> Unit callback. It writes the value into the
 * fragment's view model and recomputes the lower bound of all five zones from the current zone
 * percentage states. Only then does it copy the value into the Compose max-HR state and reset the
 * drawer value to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/** 最大心率变化 lambda */
private class MaxHrChanged(
    private val fragment: UserHrZoneSettingFragment,
    private val maxHrState: MutableState<Int>,
    private val zone1PercentState: MutableState<Double>,
    private val zone2PercentState: MutableState<Double>,
    private val zone3PercentState: MutableState<Double>,
    private val zone4PercentState: MutableState<Double>,
    private val zone5PercentState: MutableState<Double>,
    private val drawerValueState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(hr: Int) {
        fragment.userInformationViewModel.hrZone5High.value = hr
        // The safe call skips storing mhr when userInfoBean holds null, but the zone bounds below
        // are still recomputed.
        fragment.userInformationViewModel.userInfoBean.value?.mhr = hr
        // 百分比先保留两位小数再计算区间下限
        fragment.userInformationViewModel.hrZone1Low.value =
            fragment.calculateHrZone(
                Math.rint(zone1PercentState.value * 100).toInt() / 100.toDouble(),
                true
            )
        // As with zone 1, the percentage is rounded to two places first. For example, 0.6049 gives
        // 60.49, rint gives 60, and 60 / 100.0 yields 0.6.
        fragment.userInformationViewModel.hrZone2Low.value =
            fragment.calculateHrZone(
                Math.rint(zone2PercentState.value * 100).toInt() / 100.toDouble(),
                true
            )
        fragment.userInformationViewModel.hrZone3Low.value =
            fragment.calculateHrZone(
                Math.rint(zone3PercentState.value * 100).toInt() / 100.toDouble(),
                true
            )
        fragment.userInformationViewModel.hrZone4Low.value =
            fragment.calculateHrZone(
                Math.rint(zone4PercentState.value * 100).toInt() / 100.toDouble(),
                true
            )
        fragment.userInformationViewModel.hrZone5Low.value =
            fragment.calculateHrZone(
                Math.rint(zone5PercentState.value * 100).toInt() / 100.toDouble(),
                true
            )
        maxHrState.value = hr
        drawerValueState.value = 0
    }
}
