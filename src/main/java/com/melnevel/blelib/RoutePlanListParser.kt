/*
 * Decodes the whole route_plan_data_msg; unlike the other parsers here, decoding errors are not
 * caught and reach the caller.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.RoutePlan

internal object RoutePlanListParser : (ByteArray?, ByteArray?) -> RoutePlan.route_plan_data_msg {
    override fun invoke(data: ByteArray?, extra: ByteArray?): RoutePlan.route_plan_data_msg {
        return RoutePlan.route_plan_data_msg.parseFrom(data)
    }
}
