package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.BatteryManager
import no.nordicsemi.android.ble.data.Data

/** [BatteryManager.BatteryCallback] that writes the first byte of the received data to [batteryInt]. */
class BatteryReadCallback(private val batteryInt: MutableState<Int>) : BatteryManager.BatteryCallback {
    override fun onBatteryDataReceived(device: BluetoothDevice, data: Data) {
        // Only the first byte is used; null data fails the !! and empty data makes first() throw.
        batteryInt.value = data.value!!.first().toInt()
    }
}
