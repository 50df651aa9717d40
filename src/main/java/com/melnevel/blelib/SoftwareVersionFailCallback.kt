/*
 * Bridges a failed request from the Nordic BLE library into a coroutine by resuming the waiting
 * Continuation<Data> with an IllegalStateException, so the suspended caller throws instead of
 * receiving data.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

internal class SoftwareVersionFailCallback(private val continuation: Continuation<Data>): FailCallback{
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        // The device and status arguments are not passed on, and the exception message is the same
        // for every failure.
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
    }
}
