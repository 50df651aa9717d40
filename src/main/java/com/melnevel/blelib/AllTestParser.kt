/*
 * Decodes a whole factory protobuf message from the payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

internal object AllTestParser : (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Factory.factory_msg {
        return try {
            Factory.factory_msg.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // On failure the stack trace is printed and a placeholder is returned instead of
            // throwing. The placeholder has the factory service type and the NONE operation.
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
