/*
 * Parses the first byte array as a config message and returns its backlight sub-message, or null
 * when the protobuf bytes are invalid.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

/**
 * 读取显示设置的解析器
 */
 internal object ReadDisplaySettingsParser : (ByteArray?, ByteArray?) -> Config.backlight_msg? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Config.backlight_msg? {
        return try {
            Config.config_msg.parseFrom(p1).backlightMessage
        }catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
