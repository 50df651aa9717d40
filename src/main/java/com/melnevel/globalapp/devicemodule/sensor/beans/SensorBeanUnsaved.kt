package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor

/**
 * 暂时的数据，未列入配对信息
 */
data class SensorBeanUnsaved constructor(
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val key: String,
    var rssi: Int,
    var name: String?
)
