/*
 * Matches the command that puts a route book into use, requiring three bytes of the parsed request
 * to agree: the route-book main service, the generic set operation, and the use sub-operation in
 * the second operation field.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RouteBook
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object UseElectronicRoadBookFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                    mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET.number.toByte() &&
                    secondOperation == RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE.number.toByte()
        }
    }
}
