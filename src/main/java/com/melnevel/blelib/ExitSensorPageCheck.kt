/*
 * Predicate that is true when the request header names the sensor service with the exit main
 * operation; the response is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Sensor.SENSOR_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object ExitSensorPageCheck : ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        // A null request throws a NullPointerException rather than yielding false.
        val deviceTransmitCompleteCommand = TransmitCompleteCommand(request!!)
        return deviceTransmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte()
                && deviceTransmitCompleteCommand.mainOperation == SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_EXIT.number.toByte()
    }

}
