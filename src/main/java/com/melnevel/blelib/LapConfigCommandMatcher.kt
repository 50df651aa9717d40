package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Same checks as the key-setting matcher, but the second service must be LAP. The bytes compare
 * after toByte() truncation.
 */
internal object LapConfigCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null frame throws here.
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() == command.mainService &&
                Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP.number.toByte() == command.secondService &&
                Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte() == command.mainOperation
    }
}
