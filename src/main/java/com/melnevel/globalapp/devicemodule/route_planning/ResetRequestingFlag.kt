/*
 * Sets the view model's isRequesting value back to false, releasing the request lock.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal fun resetRequestingFlag(
    activity: PlanningRouteActivity
) {
    // 释放锁
    activity.viewModel.isRequesting().value = false
}
