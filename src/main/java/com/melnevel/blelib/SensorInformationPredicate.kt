/*
 * Matches on the factory main service byte alone and ignores the operation, so it accepts exactly
 * the same commands as RtcPredicate.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SensorInformationPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
