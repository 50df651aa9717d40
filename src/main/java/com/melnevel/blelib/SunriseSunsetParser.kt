/*
 * Decodes storedData as a factory_msg protobuf. On malformed bytes it builds a fallback message
 * carrying the factory service index and operation NONE, so a decoding failure never reaches the
 * caller as an InvalidProtocolBufferException.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Factory.FACTORY_OPERATE_TYPE
import com.melnevel.blelib.bean.Factory.factory_msg

internal object SunriseSunsetParser : (ByteArray?, ByteArray?)->factory_msg{
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): factory_msg {
        return try {
            factory_msg.parseFrom(storedData)
        } catch (e: InvalidProtocolBufferException) {
            // The stack trace is printed and the error is then swallowed. Callers detect failure
            // only by checking the operation field for NONE.
            e.printStackTrace()
            factory_msg.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
    }

}
