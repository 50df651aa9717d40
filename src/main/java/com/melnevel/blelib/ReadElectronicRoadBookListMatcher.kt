/*
 * Matches the reply that carries the route-book list, which needs the route-book service, the
 * generic GET main operation and the list-get sub-operation.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RouteBook
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取电子路书列表的匹配器
 */
 internal object ReadElectronicRoadBookListMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(p1!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte()
                && command.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number.toByte()
                && command.secondOperation == RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET.number.toByte()
    }
}
