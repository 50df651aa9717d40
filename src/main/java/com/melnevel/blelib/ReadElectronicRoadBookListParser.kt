/*
 * Parses the first byte array as a route-book data message and returns its list of route-book info
 * entries; invalid protobuf bytes yield null instead of an exception.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.RouteBook

/**
 * 读取电子路书列表的解析器
 */
 internal object ReadElectronicRoadBookListParser : (ByteArray?, ByteArray?) -> List<RouteBook.route_book_infor_message>? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<RouteBook.route_book_infor_message>? {
        return try {
            RouteBook.route_book_data_msg.parseFrom(p1).routeBookInforMsgList
        }catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
