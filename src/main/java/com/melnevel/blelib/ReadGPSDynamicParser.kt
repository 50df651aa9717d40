/*
 * Parses the first byte array into a factory message and falls back to a placeholder when the
 * bytes are not valid protobuf.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

/**
 * 读取实时GPS数据的解析器
 */
internal object ReadGPSDynamicParser : (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Factory.factory_msg {
        return try {
            Factory.factory_msg.parseFrom(p1)
        }catch (e: InvalidProtocolBufferException) {
            // The error is printed, and then a message with only the factory service type and the
            // NONE operate type is returned in place of null.
            e.printStackTrace()
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
