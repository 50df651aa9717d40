/*
 * Handles the two buttons of the active-file deletion prompt, and each closes the dialog first.
 * Auto-delete runs the cleanup in the activity's lifecycle scope, while delete-it-yourself stores
 * the connected device's address on the device service and then opens data management.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ActiveFileDeletionPromptDialog

import kotlinx.coroutines.launch

internal class ActiveFileDeletionListener(
    private val deletionPromptDialog: ActiveFileDeletionPromptDialog,
    private val activity: MainActivity,
    private val bleManagerHandler: DeviceBleManagerHandler,
) : ActiveFileDeletionPromptDialog.Listener {
    override fun onClickAutoDelete() {
        deletionPromptDialog.dismiss()
        activity.lifecycleScope.launch {
            with(activity) {
                autoDeleteOldFiles(bleManagerHandler = bleManagerHandler)
            }
        }
    }

    override fun onClickDeleteItYourself() {
        deletionPromptDialog.dismiss()
        val igpDeviceService = activity.viewModel.igpDeviceService
        if (igpDeviceService != null) {
            // With no device service the address is not stored, but the screen still opens.
            igpDeviceService.currentDeviceAddress = bleManagerHandler.deviceInfo?.address
        }
        DataManagementActivity.start(activity, true)
    }
}
