/*
 * Builds a sensor request from a caller-supplied protobuf message, or from a default one when none
 * is given. It stores the serialized bytes and derives the command byte from the message's own
 * operation type before calling confirmCommandByteArray().
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor

class SensorConnectionServiceFactory :BaseFactory(){

    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR

    fun getMessage(sensorMsg: Sensor.sensor_message? = null): Pair<ByteArray, ByteArray> {
        // A supplied message is sent as it is. Only the default one gets this factory's service
        // type and the NONE operation.
        val sensor = sensorMsg ?: Sensor.sensor_message.newBuilder().apply {
            this.serviceType = mainServiceType
            this.sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_NONE
        }.build()
        val data = sensor.toByteArray()
        this.data = data
        mainCommandByte = sensor.sensorOperateType.number.toByte()
        return data to confirmCommandByteArray()
    }
}
