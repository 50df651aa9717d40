/*
 * Builds instruction-service protobuf messages carrying SMS and call details, and pairs each one
 * with the 20-byte command header that BaseFactory derives from it.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.UserPhone

internal class AlertNotificationServiceFactory : BaseFactory() {

    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS

    /**
     * 获取短信和来电消息
     */
    fun getMessage(
        secondServiceType: Ins.INS_SERVICE_TYPE,
        operationType: Ins.INS_OPERATE_TYPE,
        userPhone: UserPhone? = null,
        isOpen: Boolean? = null
    ):
        Pair<ByteArray, ByteArray> {
        // The main service is always the INS type; the caller's secondary service and operation go
        // into the message and, further down, into the header bytes.
        val builder = Ins.ins_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.insServiceType = secondServiceType
        builder.insOperateType = operationType
        if (userPhone != null) {
            val dataBuilder = Ins.ins_data_message.newBuilder()
            // The phone number is stored as UTF-8 bytes, while name, content and time are set
            // directly; a null uuid or index becomes 0.
            dataBuilder.telNum = ByteString.copyFromUtf8(userPhone.telNumber)
            dataBuilder.name = userPhone.name
            dataBuilder.content = userPhone.content
            dataBuilder.time = userPhone.time
            dataBuilder.uid = userPhone.uuid ?: 0
            dataBuilder.count = userPhone.index ?: 0

            builder.setInsDataMsg(dataBuilder.build())
        }

        // A null isOpen leaves config unset; true writes 0x01 and false writes 0x00.
        isOpen?.let {
            builder.config = if (it) 0x01 else 0x00
        }

        // data must be set before confirmCommandByteArray, which reads its size and CRC; these
        // fields are overwritten on every call, so one instance holds only the last message.
        data = builder.build().toByteArray()
        secondServiceByte = secondServiceType.number.toByte()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
