/*
 * Returns the sensor data entries of a decoded sensor_message. Invalid bytes yield a one-element
 * list holding a default entry, not an empty list.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Sensor

internal object SensorListParser : (ByteArray?, ByteArray?) -> List<Sensor.sensor_data_message> {
    override fun invoke(data: ByteArray?, extra: ByteArray?): List<Sensor.sensor_data_message> {
        return try {
            val sensorMessage = Sensor.sensor_message.parseFrom(data)
            sensorMessage.sensorDataMsgList
        } catch (e: InvalidProtocolBufferException) {
            listOf(Sensor.sensor_data_message.newBuilder().build())
        }
    }
}
