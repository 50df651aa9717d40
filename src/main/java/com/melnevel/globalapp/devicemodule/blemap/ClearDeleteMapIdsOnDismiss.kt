package com.melnevel.globalapp.devicemodule.blemap

internal class ClearDeleteMapIdsOnDismiss(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        // Same effect as ClearDeleteMapIdsOnCancel: pending deletion ids become null.
        activity.viewModel.deleteMapIds = null
    }
}
