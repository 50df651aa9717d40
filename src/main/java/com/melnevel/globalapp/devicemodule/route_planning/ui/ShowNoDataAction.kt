package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.View

internal class ShowNoDataAction(
    private val activity: PlanningRouteDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.binding.flNoData.setContent { PlanningRouteNoDataContent() }
        // Retry path: shows loading, then requests the route detail again.
        activity.binding.loadingView.visibility = View.VISIBLE
        activity.getDetailData()
    }
}
