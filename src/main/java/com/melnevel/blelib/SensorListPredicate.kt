/*
 * Matches the sensor data push by requiring both the sensor main service byte and the SEND
 * operation byte. The command is built from data, which must not be null.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SensorListPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() &&
                transmitCompleteCommand.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SEND.number.toByte()
    }
}
