package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.View
import androidx.compose.runtime.Composable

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

/**
 * What the error area holds while the detail is requested again: nothing, so the network error
 * page goes away under the loading view.
 */
@Composable
internal fun PlanningRouteNoDataContent() {
}
