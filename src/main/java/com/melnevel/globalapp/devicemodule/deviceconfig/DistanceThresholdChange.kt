/*
 * Handles a chosen distance value: stores it unchanged as the view model's distance threshold,
 * then sets the drawer state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class DistanceThresholdChange(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.viewModel.distanceThreshold = value
        drawerType.value = DrawerType.Null
    }
}
