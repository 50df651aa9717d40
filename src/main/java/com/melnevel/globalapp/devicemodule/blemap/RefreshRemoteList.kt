/*
 * A callable that makes the view model fetch the remote list again.
 */
package com.melnevel.globalapp.devicemodule.blemap

class RefreshRemoteList(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getRemoteList()
    }
}
