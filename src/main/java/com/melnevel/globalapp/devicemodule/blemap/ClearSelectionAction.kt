/*
 * Turns off the view model's select mode and clears its temporaryMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class ClearSelectionAction(
    private val activity: BleMapManagementActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isSelectMode = false
        activity.viewModel.temporaryMapIds.clear()
    }
}
