/*
 * Handles a chosen heart-rate range: stores it as the activity view model's heart-rate range, then
 * sets the drawer state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class HeartRateRangeChange(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>
) : (IntRange) -> Unit {
    override fun invoke(range: IntRange) {
        activity.viewModel.heartRateRange = range
        drawerType.value = DrawerType.Null
    }
}
