/*
 * Decodes the first byte array as a factory message; when the protobuf bytes are invalid, it
 * prints the stack trace and returns a fallback.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

/**
 * 读取GPS控制命令的解析器
 */
internal object ReadGPSControlCommandParser: (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Factory.factory_msg {
        return try {
            Factory.factory_msg.parseFrom(p1)
        }catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // The fallback sets only the factory service type and the NONE operate type, so the
            // result is never null.
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
