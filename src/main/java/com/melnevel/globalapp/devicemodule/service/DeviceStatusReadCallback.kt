package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus

internal class DeviceStatusReadCallback(private val handler: DeviceBleManagerHandler) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {
    override fun invoke(p1: BluetoothDevice?, p2: DevStatus.dev_status_msg?, p3: CommandError?) {
        // Only an OK result is handled, and a null error is skipped. On OK, a missing device or
        // status throws.
        if (p3?.errorType == CommandErrorType.OK)
            handler.readDeviceStatus(handler.manager?.bluetoothDevice!!, p2!!)
    }
}
