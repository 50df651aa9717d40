/*
 * Reads the altitude from a decoded config payload, or returns null on a parse failure.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object AltitudeParser : (ByteArray?, ByteArray?) -> Int? {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Int? {
        return try {
            // An absent altitude gives the field's default value, not null.
            Config.config_msg.parseFrom(bytes).altitude
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
