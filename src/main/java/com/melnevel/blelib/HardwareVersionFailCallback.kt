/*
 * Turns a failed Nordic BLE request into an exception for the coroutine waiting on the hardware
 * version read, and logs a warning through the device manager.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

/**
 * 获取硬件版本信息错误回调
 */
internal class HardwareVersionFailCallback(
    private val continuation: Continuation<Data>,
    private val manager: IGPDeviceManager
) : FailCallback {

    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        // The status code is not passed on, so the waiter sees only a generic
        // IllegalStateException.
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
        manager.log(Log.WARN, "device characteristic not found")
    }
}
