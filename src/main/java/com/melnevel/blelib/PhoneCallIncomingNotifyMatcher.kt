package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Ins.INS_OPERATE_TYPE
import com.melnevel.blelib.bean.Ins.INS_SERVICE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Matches only an INS reply whose second service is CALL and whose operation is INCOMING_CALL. All
 * three bytes must agree, and storedData is ignored.
 */
object PhoneCallIncomingNotifyMatcher : (ByteArray, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray, storedData: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data)
        return command.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_INS_VALUE.toByte()
                && command.secondService == INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL_VALUE.toByte()
                && command.mainOperation == INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL_VALUE.toByte()
    }

}
