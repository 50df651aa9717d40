/*
 * Handles a chosen time value: stores it as the view model's time threshold, then sets the drawer
 * state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class TimeThresholdChange(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>
) : (Int) -> Unit {
    /**
     * For example, 45 and 60 are both stored as 60, while 61 is kept as 61.
     */
    override fun invoke(value: Int) {
        // Values at or below 60 are raised to 60
        activity.viewModel.timeThreshold = if (value <= 60) 60 else value
        drawerType.value = DrawerType.Null
    }
}
