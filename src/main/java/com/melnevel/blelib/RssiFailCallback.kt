/*
 * Passes a failed RSSI read to a suspended coroutine by resuming it with an IllegalStateException;
 * the status code is dropped.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback

class RssiFailCallback(private val continuation: Continuation<Int>) : FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resumeWithException(IllegalStateException("失败"))
    }

}
