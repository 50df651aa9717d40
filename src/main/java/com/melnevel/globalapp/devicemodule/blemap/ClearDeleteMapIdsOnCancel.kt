/*
 * Callback that resets the view model's deleteMapIds to null.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class ClearDeleteMapIdsOnCancel(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMapIds = null
    }
}
