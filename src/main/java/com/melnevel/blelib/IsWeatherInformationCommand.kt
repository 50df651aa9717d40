/*
 * Matches a first-argument command whose main service is back and whose second service is weather;
 * the main operation is not examined.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsWeatherInformationCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // This is the same test IsWeatherErrorCommand applies.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK.number.toByte() &&
                command.secondService == Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER.number.toByte()
    }
}
