/*
 * Matches factory-service frames whose operation byte is the battery GET. It checks only two
 * header fields, not the second service byte.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object BatteryInformationMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(bytes!!)
        // This is a stricter subset of what AllTestMatcher accepts.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
                && command.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_BATTARY_GET.number.toByte()
    }
}
