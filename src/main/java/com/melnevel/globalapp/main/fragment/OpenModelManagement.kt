package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.modelmanagement.ModelManagementActivity

/** Sets the current device address, puts the device name as "devName" extra, then hands the intent to [DeviceManagementFragment.checkProgress]. */
class OpenModelManagement(
    private val fragment: DeviceManagementFragment,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
) : () -> Unit {
    override fun invoke() {
        // Unlike the other open actions, this passes the address even when it is null.
        fragment.viewModel.igpDeviceService?.currentDeviceAddress = deviceBleManagerHandler.deviceInfo?.address
        Intent(fragment.activity, ModelManagementActivity::class.java).apply {
            putExtra("devName", deviceBleManagerHandler.deviceInfo?.deviceName)
            // This never starts the intent itself; checkProgress receives it, with "devName"
            // possibly null.
            fragment.checkProgress(deviceBleManagerHandler, this)
        }
    }
}
