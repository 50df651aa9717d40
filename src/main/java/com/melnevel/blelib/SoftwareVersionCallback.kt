/*
 * Bridges a BLE data-received callback into a coroutine by resuming the stored continuation with
 * the received Data as a successful result.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice

import kotlin.Result
import kotlin.coroutines.Continuation

import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

internal class SoftwareVersionCallback(private val continuation: Continuation<Data>) : DataReceivedCallback {
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        continuation.resumeWith(Result.success(data))
    }
}
