/*
 * Decodes the first byte array into a factory message and never returns null.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

/**
 * 读取过滤的解析器
 */
 internal object ReadFilterParser : (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Factory.factory_msg {
        return try {
            Factory.factory_msg.parseFrom(p1)
        }catch (e: InvalidProtocolBufferException) {
            // A parse failure is printed and replaced by a factory message with operate type NONE,
            // so callers always receive a non-null value.
            e.printStackTrace()
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
