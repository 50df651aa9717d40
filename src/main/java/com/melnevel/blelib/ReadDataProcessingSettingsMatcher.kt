/*
 * Decides whether a received packet answers a data-processing settings read by wrapping the first
 * byte array in a TransmitCompleteCommand and comparing its header bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取数据处理的匹配器
 */
 internal object ReadDataProcessingSettingsMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws a NullPointerException here.
        val command = TransmitCompleteCommand(p1!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA.number.toByte()
                && command.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
    }
}
