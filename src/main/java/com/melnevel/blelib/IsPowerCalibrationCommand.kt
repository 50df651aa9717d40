/*
 * Parses the first argument as a TransmitCompleteCommand and matches it only when its main service
 * is sensor and its main operation is power calibration.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsPowerCalibrationCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // Other sensor operations fail the second comparison.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() &&
                command.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB.number.toByte()
    }
}
