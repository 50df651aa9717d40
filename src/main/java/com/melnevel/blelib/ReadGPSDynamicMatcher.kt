/*
 * Accepts a packet when the main service byte in its header equals the factory index, and ignores
 * the operation and sub-service bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取实时GPS数据的匹配器
 */
 internal object ReadGPSDynamicMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(p1!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
