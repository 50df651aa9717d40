/*
 * Passes a successful RSSI read to a suspended coroutine by resuming it with the value; the device
 * argument is unused.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.RssiCallback

class RssiReadCallback(private val continuation: Continuation<Int>) : RssiCallback {
    override fun onRssiRead(device: BluetoothDevice, rssi: Int) {
        continuation.resume(rssi)
    }

}
