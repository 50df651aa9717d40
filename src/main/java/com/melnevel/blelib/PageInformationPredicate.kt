/*
 * Recognises the config page-info reply: the main service, second service and main operation bytes
 * must all equal their Config enum numbers.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object PageInformationPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        // toByte keeps only the low eight bits of each enum number, so it compares with the
        // header's single-byte fields.
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() &&
                transmitCompleteCommand.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte() &&
                transmitCompleteCommand.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET_MODULE_INFO.number.toByte()
    }
}
