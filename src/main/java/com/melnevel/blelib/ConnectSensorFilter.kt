/*
 * Checks whether a sent frame is a sensor connect request by decoding the first array and
 * comparing its main service and operation.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/** 连接传感器的命令过滤器.*/
internal object ConnectSensorFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // The second array is never read, and any second service value passes.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() &&
                command.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_CONNECT.number.toByte()
    }
}
