/*
 * Matches the route-plan list transfer by its main service byte and the LIST_SEND operation byte.
 * This keeps it apart from the list-count reply, which shares the same service.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object RoutePlanListPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte() &&
                transmitCompleteCommand.mainOperation == RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND.number.toByte()
    }
}
