/*
 * Decodes a theme protobuf from the first byte array and returns its dark-mode setting, or null
 * when the bytes are not a valid message.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Theme

/**
 * 读取黑暗主题的解析器
 */
 internal object ReadDarkThemesParser : (ByteArray?, ByteArray?) -> Theme.enum_theme_dark_mode? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Theme.enum_theme_dark_mode? {
        return try {
            Theme.theme_message.parseFrom(p1).darkMode
        }catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
