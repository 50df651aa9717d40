/*
 * Handles BLE battery readings by storing the level in shared state and raising a LowPower snack
 * when it drops below 10.
 */
package com.melnevel.globalapp.main.radar

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.BatteryManager
import no.nordicsemi.android.ble.data.Data

internal class LowBatteryCallback(
    private val activity: RadarRealTimeDetectionActivity,
    private val batteryInt: MutableState<Int>,
    private val isShowedLowBattery: MutableState<Boolean>,
) : BatteryManager.BatteryCallback {
    override fun onBatteryDataReceived(device: BluetoothDevice, data: Data) {
        // The payload's first byte is the level, so a reading of 9 warns and 10 does not.
        batteryInt.value = data.value!!.first().toInt()
        // Warn about low battery only once until the flag is reset
        if (batteryInt.value < 10) {
            if (!isShowedLowBattery.value) {
                activity.viewModel.warningSnackState = WarningSnackState.LowPower
                // RadarConnectionWatcher sets this back to false when the connection is lost.
                isShowedLowBattery.value = true
            }
        }
    }
}
