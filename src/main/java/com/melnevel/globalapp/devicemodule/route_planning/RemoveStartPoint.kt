/*
 * Hands removal of the route's start point to the view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

private suspend fun PlanningRouteActivity.removeStartPoint() {
    viewModel.removeStartPoint()
}
