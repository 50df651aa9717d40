/*
 * Parses the first byte array as a route-book data message and returns its list-get sub-message,
 * which is of the shared file-list type, or null if parsing fails.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RouteBook

/**
 * 读取电子路书数量的解析器
 */
 internal object ReadElectronicRoadBookNumParser : (ByteArray?, ByteArray?) -> Common.file_list_get_message? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Common.file_list_get_message? {
        return try {
            RouteBook.route_book_data_msg.parseFrom(p1).routeBookListGetMsg
        }catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
