/*
 * Listens for adapter state-change broadcasts and writes whether the default Bluetooth adapter is
 * enabled into a shared Compose state.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

class BleStateReceiver(private val bleStatus: MutableState<Boolean>) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored, leaving the state unchanged.
        intent?.let {
            when (it.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Reads the adapter's enabled flag rather than the intent's state extra, so
                    // transitional turning-on or turning-off states report false.
                    bleStatus.value = BluetoothAdapter.getDefaultAdapter().isEnabled
                }
            }
        }
    }

}
