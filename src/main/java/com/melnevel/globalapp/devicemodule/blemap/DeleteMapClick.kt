/*
 * Callable that forwards a click to the view model's deleteMap.
 */
package com.melnevel.globalapp.devicemodule.blemap

class DeleteMapClick(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMap()
    }
}
