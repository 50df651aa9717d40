package com.melnevel.globalapp.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/** The phone's Bluetooth adapter. */
object BluetoothUtil {

    @JvmStatic
    fun getDefaultAdapter(context: Context): BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /** Whether the phone has Bluetooth and it is switched on. */
    @JvmStatic
    fun checkBluetoothValid(context: Context): Boolean = getDefaultAdapter(context)?.isEnabled == true
}
