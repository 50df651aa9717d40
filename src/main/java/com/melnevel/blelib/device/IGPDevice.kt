package com.melnevel.blelib.device

import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.WiFiData
import no.nordicsemi.android.ble.data.Data

/**
 * What the manager needs to know about the kind of device it talks to: its protocol generation,
 * whether it speaks protobuf, its timeouts and packet size, and how its replies are parsed.
 * Subclasses override what differs.
 */
abstract class IGPDevice {
    /** Protocol generation: 1 FIT files, 2 and 3 protobuf, 4 protobuf with 20-byte framed replies. */
    open val generation: Int = 1
    open val isSupportProtoBuf: Boolean = false
    /** Longest gap between two packets of one reply, in ms. */
    open val dataReceiveTimeOut: Long = 1500L
    /** Bytes of a file sent in one pack. */
    open val sendFileMtuSize: Int = 4096
    open val deviceName: String = ""

    open fun getEnterDfuCommand(): Any = ByteArray(0)

    /** The battery characteristic gives the percentage itself unless a device says otherwise. */
    open fun readBatteryOnVolt(data: Data): Int = data.getIntValue(Data.FORMAT_UINT8, 0) ?: 0

    open fun parseActivityList(data: ByteArray): List<HistoryActivity> = emptyList()

    open fun parseWiFiList(data: ByteArray): List<WiFiData> = emptyList()

    open fun parseMapList(data: ByteArray): List<MapData> = emptyList()

    open fun parseUserConfig(data: ByteArray): DeviceSettings = DeviceSettings()

    open fun parseBondingInformation(data: ByteArray): BleData = BleData()
}
