/*
 * Opens the road book detail screen for the activity's current roadId, then closes the planning
 * screen.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity

internal fun openRoadBookDetailAndFinish(
    activity: PlanningRouteActivity
) {
    // 进入路书详情
    LogUtils.d("进入路书详情---- d")
    // roadId must be set by now; a null here throws before the activity finishes.
    PlanningRouteDetailActivity.start(activity, activity.roadId!!)
    activity.finish()
}
