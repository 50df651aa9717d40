/*
 * Matches the route-plan list-count reply by requiring both the route-plan main service byte and
 * the LIST_NUM_GET operation byte. Any other service or operation returns false, and a null data
 * throws at the !! conversion.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object RoutePlanListInformationPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte() &&
                transmitCompleteCommand.mainOperation == RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET.number.toByte()
    }
}
