/*
 * Feeds crank cadence readings into two Compose string states: the current value and the running
 * maximum.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.CSCManager

private class CadenceCallback(
    private val uiCadence: MutableState<String>,
    private val maxCadence: MutableState<String>
) : CSCManager.SingleCSCManagerCallback {
    override fun onCrankDataChanged(device: BluetoothDevice, cadence: Float, delta_time: Float) {
        // Negative readings leave both states unchanged.
        if (cadence < 0) {
            return
        }
        uiCadence.value = cadence.toInt().toString()
        // The maximum is stored as text, and an unparsable value counts as 0, so the first valid
        // reading becomes the maximum; for example, a maximum of "80" and a cadence of 85.7 store
        // "85".
        val cadenceInt = try {
            maxCadence.value.toInt()
        } catch (e: Exception) {
            0
        }
        if (cadence > cadenceInt) {
            maxCadence.value = cadence.toInt().toString()
        }
    }

    override fun onDistanceChanged(
        device: BluetoothDevice,
        distance: Float,
        speed: Float,
        ts: Float
    ) {

    }

}
