/*
 * Predicate that is true when the request header names the route plan service with the
 * files-delete main operation; the response is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object RoutePlanFileDeleteRequestCheck: ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        // A null request throws a NullPointerException rather than yielding false.
        val deviceCommand = TransmitCompleteCommand(request!!)
        return deviceCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                && deviceCommand.mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL.number.toByte()
    }
}
