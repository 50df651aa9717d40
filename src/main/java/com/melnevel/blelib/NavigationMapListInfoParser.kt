/*
 * Decodes a map_new_msg from the received bytes and returns only its map list-get message, or null
 * when the bytes are not a valid protobuf message.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common

import unnamed.MapNew

internal object NavigationMapListInfoParser : (ByteArray?, ByteArray?) -> Common.file_list_get_message? {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Common.file_list_get_message? {
        return try {
            val mapNewInfo = MapNew.map_new_msg.parseFrom(data)
            val mapListGetMsg = mapNewInfo.mapListGetMsg
            mapListGetMsg
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
