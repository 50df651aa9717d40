/*
 * Receives battery data from BatteryManager and writes the level into a Compose MutableState, so
 * composables reading that state recompose with it.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice

import androidx.compose.runtime.MutableState

import com.melnevel.blelib.manager.BatteryManager

import no.nordicsemi.android.ble.data.Data

class BatteryLevelCallback internal constructor(private val batterInt: MutableState<Int>) :
    BatteryManager.BatteryCallback {

    override fun onBatteryDataReceived(device: BluetoothDevice, data: Data) {
        // A null value or an empty array throws here; only the first byte counts, e.g. payload
        // [85, 3] sets 85.
        val value = data.value!!
        val level = value.first().toInt()
        batterInt.value = level
    }
}
