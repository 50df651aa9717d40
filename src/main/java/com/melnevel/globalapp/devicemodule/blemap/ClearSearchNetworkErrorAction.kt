/*
 * Callable that clears the activity view model's search network error flag.
 */
package com.melnevel.globalapp.devicemodule.blemap

class ClearSearchNetworkErrorAction(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isSearchNetworkError = false
    }
}
