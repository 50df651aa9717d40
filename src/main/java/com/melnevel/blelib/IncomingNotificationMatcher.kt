package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Tests whether the first array, read as a TransmitCompleteCommand, has the INS main service, the
 * note second service and the incoming-note operation; unlike the other matchers, it also checks
 * secondService.
 */
internal object IncomingNotificationMatcher : (ByteArray?, ByteArray?) -> Boolean {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws NullPointerException here.
        val command = TransmitCompleteCommand(p1!!)
        return (command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte()
                && command.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE.number.toByte()
                && command.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE.number.toByte())
    }
}
