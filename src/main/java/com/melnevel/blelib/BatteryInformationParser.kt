/*
 * Extracts the battery message from a decoded factory payload, returning null only on
 * InvalidProtocolBufferException.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory

internal object BatteryInformationParser : (ByteArray?, ByteArray?) -> Factory.battary_message? {
    override fun invoke(bytes: ByteArray?, remoteMac: ByteArray?): Factory.battary_message? {
        return try {
            // A missing battery field yields the default message, not null.
            Factory.factory_msg.parseFrom(bytes).battaryMsg
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
