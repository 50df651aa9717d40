/*
 * Extracts the route list-get message from a route_plan_data_msg. Any protobuf decoding failure
 * returns an empty file_list_get_message rather than the null the map list parser returns.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan

internal object RoutePlanListInformationParser : (ByteArray?, ByteArray?) -> Common.file_list_get_message {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Common.file_list_get_message {
        return try {
            val routePlanDataMsg = RoutePlan.route_plan_data_msg.parseFrom(data)
            routePlanDataMsg.routeListGetMsg
        } catch (e: InvalidProtocolBufferException) {
            Common.file_list_get_message.newBuilder().build()
        }
    }
}
