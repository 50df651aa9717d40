/*
 * Bridges a Nordic BLE data callback to a coroutine: received Data resumes the waiting
 * continuation with that value.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

/**
 * 获取硬件版本信息数据回调
 */
internal class HardwareVersionDataCallback(
    private val continuation: Continuation<Data>
) : DataReceivedCallback {

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // A continuation can be resumed only once, so a second delivery to the same callback would
        // throw.
        continuation.resume(data)
    }
}
