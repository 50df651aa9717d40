/*
 * Applies a map-picked Location to the focused route point via the start, end or waypoint edit,
 * then clears the focus.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

suspend fun PlanningRouteActivity.editFocusedPointOnMap(focused: Location) {
    when (listFocusLocation) {
        viewModel.currentStep.value?.routeStructure?.startLocation -> {
            viewModel.editStartPoint(focused) //修改起点
        }

        viewModel.currentStep.value?.routeStructure?.endLocation -> {
            viewModel.editEndPoint(focused) //修改终点
        }

        else -> {
            // ?.apply skips the waypoint edit when no point is focused.
            listFocusLocation?.apply {
                viewModel.editWaypoint(this, focused) // 修改途经点
            }
        }
    }

    listFocusLocation = null
}
