/*
 * Turns a one-byte battery characteristic value into a percent through a resource lookup table,
 * and hands out the device's DFU command from Command.
 */
package com.melnevel.blelib.device.hr.hr60

import android.content.Context
import com.melnevel.blelib.R
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.utils.Command
import no.nordicsemi.android.ble.data.Data

class HR60Version1 (
    val context: Context) : IGPDevice () {

    /**
     * get battery information(percent) from data
     *
     * @param data: bytes from battery characteristic
     *
     * @return battery percent
     */
    override fun readBatteryOnVolt(data: Data): Int {
        val batteryVolt = data.getIntValue(Data.FORMAT_UINT8, 0)!!
        val batteryArray = context.resources?.getIntArray(R.array.batteryArray)!!
        // The unsigned byte (0 to 255) is clamped to the table's last index, so a reading of 200
        // with a 101-entry table returns entry 100 instead of throwing.
        return batteryArray[batteryVolt.coerceIn(0, batteryArray.lastIndex)]
    }

    override fun getEnterDfuCommand(): Any {
        return Command.sendDfuCommand()
    }
}
