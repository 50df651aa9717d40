/*
 * Identifies a config-service altitude GET reply by comparing the main service, second service and
 * main operation bytes of the parsed frame.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AltitudeMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        // A null frame fails here with NullPointerException before any comparison.
        val command = TransmitCompleteCommand(bytes!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE.number.toByte()
                && command.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
    }
}
