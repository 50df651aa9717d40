/*
 * Applies a picked maximum heart rate to the reserve settings. The value becomes zone 5's upper
 * reserve bound and the bean's mhr. Each reserve zone's lower bound is then recomputed from its
 * stored percentage through calculateHrZone with the flag true. Last, the maxHR state is set and
 * the drawer is reset.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class MaxHrReservePicked(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>,
    private val maxHR: MutableState<Int?>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(mhr: Int) {
        fragment.userInformationViewModel.hrZone5HighReserve.value = mhr

        val value = (fragment.userInformationViewModel.userInfoBean.value)
        // A null userInfoBean is skipped without error, and the zone bounds are still recomputed.
        if (value != null) value.mhr = mhr

        // Recompute the lower bound of every reserve zone from its rounded percentage
        val viewModel = fragment.userInformationViewModel
        viewModel.hrZone1LowReserve.value = fragment.calculateHrZone(
            Math.rint(
                OnCreateView11.zone1PercentReserveValue(zone1PercentReserve) * 100.0,
            ).toInt() / 100.0,
            true,
        )
        viewModel.hrZone2LowReserve.value = fragment.calculateHrZone(
            Math.rint(
                OnCreateView11.zone2PercentReserveValue(zone2PercentReserve) * 100.0,
            ).toInt() / 100.0,
            true,
        )
        viewModel.hrZone3LowReserve.value = fragment.calculateHrZone(
            Math.rint(
                OnCreateView11.zone3PercentReserveValue(zone3PercentReserve) * 100.0,
            ).toInt() / 100.0,
            true,
        )
        viewModel.hrZone4LowReserve.value = fragment.calculateHrZone(
            Math.rint(
                OnCreateView11.zone4PercentReserveValue(zone4PercentReserve) * 100.0,
            ).toInt() / 100.0,
            true,
        )
        viewModel.hrZone5LowReserve.value = fragment.calculateHrZone(
            Math.rint(
                OnCreateView11.zone5PercentReserveValue(zone5PercentReserve) * 100.0,
            ).toInt() / 100.0,
            true,
        )
        // The maxHR state is updated only after all five lower bounds have been written.
        OnCreateView11.setMaxHR(maxHR, mhr)
        OnCreateView111.setDrawerValue(drawerValue, 0)
    }
}
