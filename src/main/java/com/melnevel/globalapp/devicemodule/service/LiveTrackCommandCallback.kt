/*
 * Handles the result of a live-track status command and passes the returned device status to the
 * handler, which reads it against the handler's own Bluetooth device.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus

/**
 * @Title: LiveTrackCommandCallback
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class LiveTrackCommandCallback(private val handler: DeviceBleManagerHandler) :
    (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {
    override fun invoke(device: BluetoothDevice?, devStatus: DevStatus.dev_status_msg?, error: CommandError?) {
        // Any result other than OK, including a null error, is silently ignored, and the device
        // argument is never used.
        if (error?.errorType == CommandErrorType.OK) {
            handler.readDeviceStatus(handler.manager?.bluetoothDevice!!, devStatus!!)
        }
    }
}
