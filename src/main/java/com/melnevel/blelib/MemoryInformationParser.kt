/*
 * Decodes raw bytes as a Factory.factory_msg and, on malformed input, prints the stack trace and
 * returns a message holding only the factory service type and NONE operate type; the second
 * argument is not read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

/**
 * 存储信息解析器
 */
internal object MemoryInformationParser : (ByteArray?, ByteArray?) -> Factory.factory_msg? {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Factory.factory_msg? {
        return try {
            Factory.factory_msg.parseFrom(value)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            val type = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY
            val operation = Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE
            Factory.factory_msg.newBuilder()
                    .setServiceType(type)
                    .setFactoryOperateType(operation)
                    .build()
        }
    }
}
