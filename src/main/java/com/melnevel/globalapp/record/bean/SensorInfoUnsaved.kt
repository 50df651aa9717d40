/*
 * Non-serializable sensor entry; only rssi can change after construction.
 */
package com.melnevel.globalapp.record.bean

data class SensorInfoUnsaved(
    val sensorType: SensorType,
    val name: String,
    var rssi: Int,
    val address: String
)
