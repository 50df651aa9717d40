/*
 * Decodes a frame body as peripheral_info_format and returns null on
 * InvalidProtocolBufferException; cookies is unused.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralInfo.peripheral_info_format

/**
 * 读取配件--所有其它配件信息
 * 解析器
 */
object ReadAccessoriesDeviceInfoParser :
    (ByteArray?, ByteArray?) -> peripheral_info_format? {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): peripheral_info_format? {
        try {

            // No header check happens here, and the bytes are handed straight to parseFrom.
            return peripheral_info_format.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }

}
