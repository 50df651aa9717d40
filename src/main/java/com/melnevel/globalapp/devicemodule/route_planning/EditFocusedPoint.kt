/*
 * Replaces the list-focused route point with an edited Location through the view model, then
 * clears the focus.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

suspend fun PlanningRouteActivity.editFocusedPoint(focused: Location) {
    // Start is compared first, so a focus equal to both ends edits the start.
    when (listFocusLocation) {
        viewModel.currentStep.value?.routeStructure?.startLocation -> {
            viewModel.editStartPoint(focused) //修改起点
        }

        viewModel.currentStep.value?.routeStructure?.endLocation -> {
            viewModel.editEndPoint(focused) //修改终点
        }

        else -> {
            listFocusLocation?.apply {
                viewModel.editWaypoint(this, focused) // 修改途经点
            }
        }
    }
    listFocusLocation = null

}
