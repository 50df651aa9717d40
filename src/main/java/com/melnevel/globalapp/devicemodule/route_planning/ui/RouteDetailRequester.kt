/*
 * Triggers a fresh route-detail load by sending the view model a GetRouteDetail intent that
 * carries the view model's own route ID.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

/**
 * 页面返回后重新请求线路详情。
 */
class RouteDetailRequester(private val activity: PlanningRouteDetailActivity) {
    suspend fun request() {
        activity.viewModel.routeDetailChannel.send(
            PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail(activity.viewModel.routeID)
        )
    }
}
