/*
 * Keeps a private reference to the routeDetailV2 property of the route detail UI state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

private val RouteDetailV2Property = PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
