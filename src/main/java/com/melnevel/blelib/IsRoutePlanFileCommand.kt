/*
 * Parses the first argument as a TransmitCompleteCommand and matches it only when its main service
 * is route plan and its main operation is file use.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsRoutePlanFileCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // The second argument is never read, so matching depends only on the parsed header.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte() &&
                command.mainOperation == RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE.number.toByte()
    }
}
