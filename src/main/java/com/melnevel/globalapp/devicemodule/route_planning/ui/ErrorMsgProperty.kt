/*
 * Keeps a private reference to the errorMsg property of the route detail UI state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

private val ErrorMsgProperty = PlanningRouteDetailViewModel.RouteDetailUiState::errorMsg
