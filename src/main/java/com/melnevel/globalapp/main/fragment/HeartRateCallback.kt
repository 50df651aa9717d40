/*
 * Writes each heart-rate measurement into the displayed current value and keeps a running maximum,
 * both held as strings in Compose state.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.HRSManager
import no.nordicsemi.android.ble.data.Data

class HeartRateCallback(
    private val uiHeartRate: MutableState<String>,
    private val maxHeartRate: MutableState<String>,
) : HRSManager.HRCallback {
    override fun onHeartRateMeasurementReceived(
        device: BluetoothDevice,
        bpm: Int,
        sensorDetected: Boolean?,
        sensorContactSupported: Int?,
        rr: List<Int>?,
    ) {
        uiHeartRate.value = bpm.toString()
        // A maximum that doesn't parse, such as "--", counts as 0, so the first reading becomes
        // the maximum. For example, a max of "150" and a bpm of 162 sets it to "162".
        val currentHR = try {
            maxHeartRate.value.toInt()
        } catch (e: Exception) {
            0
        }
        if (bpm > currentHR) {
            maxHeartRate.value = bpm.toString()
        }
    }

    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
        uiHeartRate.value = "--"
    }
}
