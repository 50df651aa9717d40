/*
 * Toggles the like on the current route by sending a LikeAndUnlike intent to the view model's
 * channel, and asks for a review after a new like on someone else's route.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

internal suspend fun PlanningRouteDetailActivity.toggleRouteLike() {
    // 5 withdraws an existing like, 2 adds one
    val action = if (viewModel.isLiked()) 5 else 2
    viewModel.routeDetailChannel.send(
        PlanningRouteDetailViewModel.RouteDetailIntent.LikeAndUnlike(
            action
        )
    )
    if (action == 2 && !viewModel.isSelf) {
        triggerReviewDialog(RecordScene.LikeOrCollectRoute)
    }
}
