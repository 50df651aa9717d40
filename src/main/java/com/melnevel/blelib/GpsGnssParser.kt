/*
 * Decodes a raw byte array as a Factory.factory_msg protobuf, returning a placeholder message
 * instead of throwing when the bytes are malformed; the second argument is not read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

/**
 * GPS/GNSS 数据解析器
 */
internal object GpsGnssParser : (ByteArray?, ByteArray?) -> Factory.factory_msg? {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Factory.factory_msg? {
        return try {
            Factory.factory_msg.parseFrom(value)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            val type = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY
            val operation = Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE
            // The fallback carries only the factory service type and the NONE operate type, so
            // callers can tell a failed decode apart from real data.
            Factory.factory_msg.newBuilder()
                    .setServiceType(type)
                    .setFactoryOperateType(operation)
                    .build()
        }
    }
}
