package com.melnevel.globalapp.devicemodule.blemap

internal class ResetDeleteMapIdsSecond(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        // Same effect as ResetDeleteMapIdsFirst: pending deletion ids become null.
        activity.viewModel.deleteMapIds = null
    }
}
