/*
 * Immutable record of a saved sensor, holding its identity fields together with its
 * SensorDetailInfo.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor

/**
 * batteryPower defaults to null, so callers may leave it out.
 */
data class SensorBeanSaved constructor(
    val name: String?,
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val key: String,
    val batteryPower: Int? = null,
    val isConnected: Boolean,
    val detailInfo: SensorDetailInfo  //携带传感器所有的相关信息
)
