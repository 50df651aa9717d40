/*
 * Takes a device, a Boolean result and a command error. It logs the result only when the error
 * type is OK and ignores a null error or any other error type.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

object SendMessageIncomingNotificationCallback6 : Function3<BluetoothDevice?, Boolean?, CommandError?, Unit> {
    override fun invoke(device: BluetoothDevice?, result: Boolean?, error: CommandError?) {
        if (error?.errorType == CommandErrorType.OK) {
            LogUtils.d("sendMessageIncomingNotification  $result")
        }
    }
}
