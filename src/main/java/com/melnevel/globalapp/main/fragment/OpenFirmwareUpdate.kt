/*
 * Action that records the handler's device address on the device service, then opens the firmware
 * update screen for that device.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class OpenFirmwareUpdate(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
) : () -> Unit {
    override fun invoke() {
        // Null device info or address skips the assignment, so the service keeps whatever address
        // it had before.
        deviceBleManagerHandler.deviceInfo?.address?.let { addr ->
            fragment.viewModel.igpDeviceService?.currentDeviceAddress = addr
        }
        UpdateFirmwareActivity.start(
            fragment.requireActivity(),
            deviceBleManagerHandler.deviceInfo?.deviceName ?: "",
            true,
            deviceBleManagerHandler.deviceInfo?.address,
        )
    }
}
