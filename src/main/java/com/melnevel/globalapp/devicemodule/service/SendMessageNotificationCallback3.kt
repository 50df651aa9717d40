/*
 * Handles completion of a message notification send. It checks the error type, logs the Boolean
 * result when that type is OK, and otherwise returns without side effects.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

internal object SendMessageNotificationCallback3:
    Function3<BluetoothDevice?, Boolean?, CommandError?,Unit> {
    override fun invoke(device: BluetoothDevice?, b: Boolean?, e: CommandError?) {
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("sendMessageIncomingNotification  $b")
        }
    }
}
