/*
 * Extracts the key setting list from a raw Config.config_msg protobuf; the second argument is not
 * read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object KeySettingListParser : (ByteArray?, ByteArray?) -> List<Config.key_set_msg>? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<Config.key_set_msg>? {
        // On malformed bytes this returns null.
        return try {
            val message = Config.config_msg.parseFrom(p1)
            // An absent repeated field yields an empty list, not null, so null comes only from a
            // decode failure.
            message.keySetMessageList
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            null
        }
    }
}
