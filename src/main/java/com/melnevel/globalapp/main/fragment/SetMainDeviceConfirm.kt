/*
 * Confirm callback that marks this handler's device as the main one in the device service and
 * closes the dialog.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class SetMainDeviceConfirm(
    private val fragment: DeviceManagementFragment,
    private val handler: DeviceBleManagerHandler,
    private val isShowSetMainDeviceDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null service skips the call, and a missing address is passed as an empty string.
        fragment.viewModel.igpDeviceService?.setMainBleManagerHandler(handler.deviceInfo?.address ?: "")
        isShowSetMainDeviceDialog.value = false
    }
}
