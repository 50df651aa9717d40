/*
 * Writes the result to the debug log with a sendWeatherError message, only when the error type is
 * OK; null or non-OK errors produce no output.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

internal fun onNetworkExceptionSecondResult(device: BluetoothDevice, result: Boolean, error: CommandError?) {
    if (error?.errorType == CommandErrorType.OK) {
        LogUtils.d("sendWeatherError  ${result.toString()}")
    }
}
