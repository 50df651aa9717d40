/*
 * Matches any complete command whose main service byte is the factory service, regardless of
 * operation bytes; the second argument is ignored and a null first argument throws.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object MemoryInformationCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(value!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte() == command.mainService
    }
}
