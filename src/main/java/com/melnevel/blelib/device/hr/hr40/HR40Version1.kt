package com.melnevel.blelib.device.hr.hr40

import android.content.Context
import com.melnevel.blelib.R
import com.melnevel.blelib.device.IGPDevice
import no.nordicsemi.android.ble.data.Data

class HR40Version1 (val context: Context) : IGPDevice() {

    /**
     * get battery information(voltage) from data
     *
     * by default, battery can get directly by
     * ```
     * getBatteryValue(data: Data): Int
     * ```
     * but for some belts and hubs the value read is not the battery
     * but the voltage of the device, so we need to handle this
     * situation by this function
     *
     * @param data: bytes from battery characteristic
     *
     * @return battery percent
     */
    override fun readBatteryOnVolt(data: Data): Int {
        val batteryVolt = data.getIntValue(Data.FORMAT_UINT8, 0)!!
        // HR40 has its own voltage table, separate from the shared batteryArray that HR60 reads.
        val batteryArray = context.resources?.getIntArray(R.array.batterArrayHR40)!!
        // The raw byte indexes the table; readings past its end clamp to the last entry instead of
        // throwing.
        return batteryArray[batteryVolt.coerceIn(0, batteryArray.lastIndex)]
    }
}
