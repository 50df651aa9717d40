/*
 * Adds a Bluetooth-permission failure step with a fixed message to the connection log kept by the
 * given handler. It then reports that handler's collected log, so the report includes the new
 * entry.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

internal class BluetoothPermissionFailureAction(
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke(): Unit {
        ConnectDataCollection.run {
            addLog(indexedBleManagerHandler, ConnectStepName.BluetoothPermissions, "失败 无蓝牙权限")
            reportConnectData(indexedBleManagerHandler.connectLog)
        }
    }
}
