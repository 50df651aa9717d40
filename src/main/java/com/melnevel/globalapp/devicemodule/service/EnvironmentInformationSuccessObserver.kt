package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType

/**
 * Only an OK error type passes the check; a null error fails it.
 */
internal fun onEnvironmentInformationSuccessResult(device: BluetoothDevice, result: Boolean, error: CommandError?) {
    // The result is checked but nothing is done with it.
    if (error?.errorType == CommandErrorType.OK) {

    }

}
