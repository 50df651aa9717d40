/*
 * Recognises route book delete frames by parsing the first array and comparing its main service
 * and operation bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/** 删除电子路书的命令过滤器.*/
internal object DeleteElectronicRoadBookFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // The operation is compared against the common service delete value, not a
        // route-book-specific enum.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                command.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL.number.toByte()
    }
}
