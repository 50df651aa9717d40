/*
 * Decodes a frame body into peripheral_factory_format and yields null on
 * InvalidProtocolBufferException; the cookies argument is unused.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_format

/**
 * 读取配件--所有生产信息
 * 解析器
 */
object ReadAccessoriesAllFactoryInfoParser :
    (ByteArray?, ByteArray?) -> peripheral_factory_format? {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): peripheral_factory_format? {
        try {

            // Only protobuf parse errors are caught; any other exception from parseFrom propagates
            // to the caller.
            return peripheral_factory_format.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }

}
