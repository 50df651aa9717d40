/*
 * Tells whether a raw frame is the reply to a config-service alarm GET. It checks three header
 * bytes read through TransmitCompleteCommand.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AlarmConfigMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        // The double-bang makes a null frame throw NullPointerException, so callers must pass
        // non-null bytes.
        val command = TransmitCompleteCommand(bytes!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM.number.toByte()
                && command.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
    }
}
