package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor
import java.io.Serializable

/**
 * 传感器信息
 */
data class SensorDetailInfo(
    var name: String?,
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val isConnected: Boolean,  //是否连接
    var wheelSize: Int? = null,  //轮胎型号
    var crankLength: Double? = null,
    var isAutoWheelSize: Int? = null,   //自动设置还是手动设置
    var radarMessage: RadarSensorMessage? = null,
    val key: String,
) : Serializable
