/*
 * Matches a complete command from the log service whose second operation byte is the
 * LOG_NUMBER_GET sub-operation; other header bytes and the second argument are ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object LogNumberCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG.number.toByte() == command.mainService &&
                Log.LOG_SUB_OPERATE_TYPE.enum_LOG_NUMBER_GET.number.toByte() == command.secondOperation
    }
}
