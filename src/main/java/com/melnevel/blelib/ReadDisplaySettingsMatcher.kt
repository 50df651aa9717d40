/*
 * Recognises the reply to a display settings read: the header must name the config service, the BK
 * sub-service and the GET operation.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取显示设置的匹配器
 */
 internal object ReadDisplaySettingsMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // Throws if the first array is null, and only the first array is inspected.
        val command = TransmitCompleteCommand(p1!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK.number.toByte()
                && command.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
    }
}
