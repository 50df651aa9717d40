/*
 * Decodes a frame body as peripheral_oem_format and returns null when protobuf rejects the bytes;
 * cookies is unused.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_format

/**
 * 读取配件--所有OEM相关信息
 * 解析器
 */
object ReadAccessoriesAllOemInfoParser :
    (ByteArray?, ByteArray?) -> peripheral_oem_format? {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): peripheral_oem_format? {
        try {

            // Only InvalidProtocolBufferException maps to null, and other exceptions propagate.
            return peripheral_oem_format.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }

}
