package com.melnevel.globalapp.devicemodule.bean

// 蓝牙设备信息
data class BleDeviceInformation(
    val name: String? = null,
    val address: String? = null,
    val rssi: Int? = null,
    val manufacturerSpecificData: Pair<Int, ByteArray>? = null
)
