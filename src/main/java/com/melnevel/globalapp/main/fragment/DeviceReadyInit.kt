package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/** Once at [ConnectStatus.DeviceReady]: reads battery, configures user information on the accessory, then loads advanced heart rate data. */
internal class DeviceReadyInit(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val connectStatus: State<ConnectStatus>,
) {
    suspend fun execute() {
        // Any status other than DeviceReady makes the whole call a no-op.
        if (connectStatus.value != ConnectStatus.DeviceReady) return
        // A null manager skips only the battery read; accessory setup and heart rate loading still
        // run.
        deviceBleManagerHandler.manager?.readBattery()

        deviceBleManagerHandler.configureUserInformationAccessory()
        fragment.viewModel.initAdvancedHeartRateData()
    }
}
