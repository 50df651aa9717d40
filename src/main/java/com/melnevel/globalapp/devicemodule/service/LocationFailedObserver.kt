/*
 * Logs the result with a sendWeatherError message only when the command error type is OK; a null
 * or other error logs nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

internal fun onLocationFailedResult(device: BluetoothDevice, result: Boolean, error: CommandError?) {
    if (error?.errorType == CommandErrorType.OK) {
        LogUtils.d("sendWeatherError  ${result.toString()}")
    }

}
