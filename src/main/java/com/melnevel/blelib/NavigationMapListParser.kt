/*
 * Returns the map list entries from a raw MapNew.map_new_msg protobuf, or null without logging
 * when the bytes are malformed; the second argument is not read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import unnamed.MapNew

internal object NavigationMapListParser : (ByteArray?, ByteArray?) -> List<MapNew.map_list_message>? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<MapNew.map_list_message>? {
        return try {
            val message = MapNew.map_new_msg.parseFrom(p1)
            message.mapListMsgList
        } catch (exception: InvalidProtocolBufferException) {
            null
        }
    }
}
