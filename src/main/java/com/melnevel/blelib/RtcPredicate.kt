/*
 * Accepts any completed transmission whose main service byte is the factory service. The operation
 * byte is not checked, so every factory reply matches.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object RtcPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
