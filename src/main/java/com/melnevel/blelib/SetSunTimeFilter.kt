/*
 * Matches any request whose main service byte is the factory service, without checking its
 * operation; the response is ignored and a null request throws.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object SetSunTimeFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
        }
    }
}
