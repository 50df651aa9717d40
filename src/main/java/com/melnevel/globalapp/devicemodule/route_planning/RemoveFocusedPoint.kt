/*
 * Removes the list-focused route point, dispatching to the start, end or waypoint removal by
 * equality with the current step's ends, then clears the focus.
 */
package com.melnevel.globalapp.devicemodule.route_planning

suspend fun PlanningRouteActivity.removeFocusedPoint() {
    when (listFocusLocation) {
        viewModel.currentStep.value?.routeStructure?.startLocation -> {
            viewModel.removeStartPoint() //移除起点
        }

        viewModel.currentStep.value?.routeStructure?.endLocation -> {
            viewModel.removeEndPoint() //移除终点
        }

        else -> {
            listFocusLocation?.apply {
                viewModel.removeWaypoint(this) // 移除途经点
            }
        }
    }
    listFocusLocation = null
}
