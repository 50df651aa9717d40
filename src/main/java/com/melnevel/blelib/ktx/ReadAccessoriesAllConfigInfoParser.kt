/*
 * Decodes a frame body as peripheral_config_format and returns null when protobuf reports invalid
 * data; cookies is unused.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_format

/**
 * 读取配件--所有配置文件
 * 解析器
 */
object ReadAccessoriesAllConfigInfoParser :
    (ByteArray?, ByteArray?) -> peripheral_config_format? {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): peripheral_config_format? {
        try {

            // The parse error is swallowed, so callers see only null for a malformed frame.
            return peripheral_config_format.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }

}
