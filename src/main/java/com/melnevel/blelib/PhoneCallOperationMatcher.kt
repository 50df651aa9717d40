/*
 * Builds a reply matcher for one call operation: the bytes are decoded as a
 * TransmitCompleteCommand and match only when the main service is INS, the second service is CALL
 * and the main operation equals the given type.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Ins.INS_OPERATE_TYPE
import com.melnevel.blelib.bean.Ins.INS_SERVICE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

class PhoneCallOperationMatcher(
    private val operationType: INS_OPERATE_TYPE
) : (ByteArray, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray, storedData: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data)
        return command.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_INS_VALUE.toByte()
                && command.secondService == INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL_VALUE.toByte()
                && command.mainOperation == operationType.number.toByte()
    }
}
