/*
 * Decides whether a complete transmitted command is a config GET for key settings, by comparing
 * three header bytes against protobuf enum numbers narrowed to bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object KeySettingCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // The first argument must be non-null, or !! throws NullPointerException; the second
        // argument is ignored.
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() == command.mainService &&
                Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY.number.toByte() == command.secondService &&
                Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte() == command.mainOperation
    }
}
