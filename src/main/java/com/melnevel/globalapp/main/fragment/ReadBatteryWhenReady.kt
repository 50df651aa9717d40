package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/** Reads battery when [connectStatus] is [ConnectStatus.DeviceReady], or [ConnectStatus.Bonded], which a bound computer reaches once ready. */
internal class ReadBatteryWhenReady(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val connectStatus: State<ConnectStatus>,
) {
    /**
     * Reads battery only, with no accessory setup, unlike DeviceReadyInit.
     */
    fun execute() {
        // Other states, and a null manager, skip the read silently.
        if (connectStatus.value == ConnectStatus.DeviceReady || connectStatus.value == ConnectStatus.Bonded) {
            deviceBleManagerHandler.manager?.readBattery()
        }
    }
}
