/*
 * Extracts the file-list message carried inside a cycling-data protobuf payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData

internal object ActivityListInformationParser : (ByteArray?, ByteArray?) -> Common.file_list_get_message {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Common.file_list_get_message {
        return try {
            CyclingData.cycling_data_msg.parseFrom(bytes).listMsg
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes produce an empty default file-list message, so callers get a result
            // instead of the parse exception.
            Common.file_list_get_message.newBuilder().build()
        }
    }
}
