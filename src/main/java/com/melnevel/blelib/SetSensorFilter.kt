/*
 * Decides whether a request is a sensor set command: it parses the request bytes as a
 * TransmitCompleteCommand and matches the sensor service and set operation, ignoring the response
 * entirely.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object SetSensorFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() &&
                    mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SET.number.toByte()
        }
    }
}
