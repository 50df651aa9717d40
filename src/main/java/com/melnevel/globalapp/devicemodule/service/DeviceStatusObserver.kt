/*
 * Handles a device-status read reply: only when the error type is OK does it pass the manager's
 * device and the status to readDeviceStatus, and both must be non-null or !! throws.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus

internal fun DeviceBleManagerHandler.onDeviceStatusRead(device: BluetoothDevice?, status: DevStatus.dev_status_msg?, error: CommandError?) {
    if (error?.errorType == CommandErrorType.OK) {
        readDeviceStatus(manager?.bluetoothDevice!!, status!!)
    }
}
