package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.data.Data

internal class FirmwareCodeCallback(private val handler: DeviceBleManagerHandler) : (BluetoothDevice, Data) -> Unit {
    override fun invoke(device: BluetoothDevice, data: Data) {
        // Drop everything up to the first 'V', strip leading zeros and dots, then parse as a number
        handler.firmwareCode = data.value!!.let {
            // Example: "V0.1.5" becomes 15. Without a 'V', indexOf gives -1 and parsing starts at
            // index 0.
            String(it).substring(String(it).indexOf("V") + "V".length).removePrefix("0").toCharArray()
                .filterNot { it == '.' }.joinToString("").removePrefix("0").toInt()
        }
    }
}
