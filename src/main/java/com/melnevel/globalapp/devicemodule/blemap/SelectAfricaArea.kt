/*
 * Selects Africa as the area: records it on the view model, closes the menu, requests the remote
 * list and clears temporaryMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class SelectAfricaArea(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Assigned before getRemoteList so that call sees "africa".
        activity.viewModel.areaType = "africa"
        areaExpanded.value = false
        activity.viewModel.getRemoteList()
        activity.viewModel.temporaryMapIds.clear()
    }
}
