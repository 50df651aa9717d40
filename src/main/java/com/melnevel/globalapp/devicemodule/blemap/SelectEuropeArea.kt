/*
 * Selects Europe as the area: records it on the view model, closes the menu, requests the remote
 * list and clears temporaryMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class SelectEuropeArea(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Assigned before getRemoteList so that call sees "europe".
        activity.viewModel.areaType = "europe"
        areaExpanded.value = false
        activity.viewModel.getRemoteList()
        activity.viewModel.temporaryMapIds.clear()
    }
}
