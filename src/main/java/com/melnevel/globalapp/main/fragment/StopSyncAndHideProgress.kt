/*
 * Callback that tells the device handler to stop its activity sync, then hides the fragment's
 * progress dialog.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class StopSyncAndHideProgress(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    override fun invoke() {
        handler.stopSyncActivity()
        fragment.isShowProgressDialog = false
    }
}
