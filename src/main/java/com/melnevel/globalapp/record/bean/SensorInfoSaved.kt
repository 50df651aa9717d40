/*
 * Serializable sensor record; type, battery, connection and wheel size stay mutable, battery and
 * wheel size default null.
 */
package com.melnevel.globalapp.record.bean

import java.io.Serializable

data class SensorInfoSaved(
    var sensorType: SensorType,
    val name: String,
    var batteryPower: Int? = null,
    var isConnected: Boolean,
    var wheelSize: Int? = null,
    val address: String
): Serializable
