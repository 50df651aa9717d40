/*
 * Opens the route detail screen for the routeId in the plan response, then finishes this activity
 * so it leaves the back stack.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CreateRoutePlanResponse
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity

suspend fun PlanningRouteActivity.navigateToRouteDetail(response: CreateRoutePlanResponse) {
    LogUtils.d("进入路书详情---- c")
    PlanningRouteDetailActivity.start(this, response.data.routeId)
    finish()
}
