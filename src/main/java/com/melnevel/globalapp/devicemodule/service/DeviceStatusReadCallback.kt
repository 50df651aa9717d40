/*
 * Passes a device status read to the handler only when the error type is OK, using the manager's
 * device rather than the callback's; any other or null error is dropped.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus

internal class DeviceStatusReadCallback(private val handler: DeviceBleManagerHandler) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {
    override fun invoke(device: BluetoothDevice?, status: DevStatus.dev_status_msg?, error: CommandError?) {
        if (error?.errorType == CommandErrorType.OK)
            handler.readDeviceStatus(handler.manager?.bluetoothDevice!!, status!!)
    }
}
