/*
 * Accepts any frame whose main service byte is the factory service, whatever its operation. It
 * therefore also accepts every frame BatteryInformationMatcher accepts.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AllTestMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(bytes!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
