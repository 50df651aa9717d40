/*
 * Removes a waypoint by location via the view model; location-less items do nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo

private suspend fun PlanningRouteActivity.removeWaypoint(itemInfo: PointItemInfo) {
    itemInfo.location?.let {
        viewModel.removeWaypoint(it)
    }
}
