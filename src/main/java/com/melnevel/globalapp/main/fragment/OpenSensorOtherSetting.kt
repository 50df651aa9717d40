/*
 * Action that points the device service at the handler's device, then opens the other sensor
 * settings screen.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.devicemodule.deviceconfig.SensorOtherSettingActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/** Sets current device address on [com.melnevel.globalapp.devicemodule.service.IGPDeviceService], then [SensorOtherSettingActivity]. */
class OpenSensorOtherSetting(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
) : () -> Unit {
    override fun invoke() {
        // Null device info or address skips the assignment; the screen below is still started.
        deviceBleManagerHandler.deviceInfo?.address?.let { addr ->
            fragment.viewModel.igpDeviceService?.currentDeviceAddress = addr
        }
        // requireContext throws when the fragment is not attached.
        fragment.startActivity(Intent(fragment.requireContext(), SensorOtherSettingActivity::class.java))
    }
}
