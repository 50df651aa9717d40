/*
 * Returns the riding-mode entries of a decoded config payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object AllRidingModeParser : (ByteArray?, ByteArray?) -> List<Config.mode_msg>? {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): List<Config.mode_msg>? {
        return try {
            Config.config_msg.parseFrom(bytes).modeMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Null marks unparseable bytes, which keeps failure distinct from a valid message
            // carrying an empty list.
            null
        }
    }
}
