/*
 * Logs the boolean result under a sendWeatherError message, only if the command error type is OK;
 * otherwise, including a null error, nothing happens.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils

internal fun onLocationPermissionErrorResult(device: BluetoothDevice, result: Boolean, error: CommandError?) {
    if (error?.errorType == CommandErrorType.OK) {
        LogUtils.d("sendWeatherError  ${result.toString()}")
    }
}
