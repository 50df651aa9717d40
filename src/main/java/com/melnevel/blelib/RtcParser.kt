/*
 * Decodes a factory_msg from the bytes. On invalid protobuf data it prints the stack trace and
 * returns a message marked with the factory service and the NONE operation. Callers can spot the
 * failure by that operation type.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

internal object RtcParser : (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Factory.factory_msg {
        return try {
            Factory.factory_msg.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
