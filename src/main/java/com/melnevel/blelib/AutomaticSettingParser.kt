/*
 * Returns the automatic-setting entries of a decoded config payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object AutomaticSettingParser : (ByteArray?, ByteArray?) -> List<Config.auto_set_msg> {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): List<Config.auto_set_msg> {
        return try {
            Config.config_msg.parseFrom(bytes).autoSetMessageList
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // A parse failure prints the trace and yields a single default entry, so the list is
            // never empty on failure.
            listOf(Config.auto_set_msg.newBuilder().build())
        }
    }
}
