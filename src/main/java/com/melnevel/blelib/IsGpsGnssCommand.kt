/*
 * Matches any command in the first argument whose main service is the factory service, whatever
 * its operation; the second argument is ignored, and a null first argument throws.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsGpsGnssCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
