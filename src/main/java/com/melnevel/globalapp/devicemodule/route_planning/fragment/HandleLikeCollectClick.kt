/*
 * Toggles the like state of a route from the popup menu before the server answers. The list item
 * and popup icon are refreshed first, then the request runs, and on failure the same two refresh
 * calls run again. A successful new like asks the host activity for its review prompt, and the
 * popup is dismissed on both outcomes.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.hyy.highlightpro.HighlightPro
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

internal suspend fun handleLikeCollectClick(
    item: RouteInfo,
    fragment: HotRoadBookFragment,
    position: Int,
    menuBinding: MenuLikeCollectShareBinding,
    pop: HighlightPro
) {
    // isLiked is read before the item is refreshed, so it keeps the state from before the tap even
    // if the refresh changes item.isPraise.
    val isLiked = item.isPraise == 1
    if (!isLiked){
        RoadBookAnalysis.logEvent(13)
    }
    // Item and popup icon change before routeUserBehaviorAction runs; a failure toggles them back.
    fragment.viewModel.refreshTheItemAfterLikeOrUnlike(item, position)
    fragment.refreshPopLikeOrCollectIcon(menuBinding, item)
    // The action code follows the pre-tap state: isPraise 1 sends 5, and any other value sends 2.
    val data = fragment.viewModel.routeUserBehaviorAction(if (isLiked) 5 else 2, item.roadId, false)
    if (data.isSuccess) {
        // Only a new like, not an unlike, triggers the review prompt, and the cast needs a
        // RoadBookAndSegmentActivity host.
        if (!isLiked)
            (fragment.requireActivity() as RoadBookAndSegmentActivity).triggerReviewDialog(
                RecordScene.LikeOrCollectRoute
            )
    }
    data.exceptionOrNull()?.apply {
        LogUtils.d("点赞失败")
        fragment.viewModel.refreshTheItemAfterLikeOrUnlike(item, position)
        fragment.refreshPopLikeOrCollectIcon(menuBinding, item)
    }
    // This runs after both branches, so the popup closes whether the request succeeded or failed.
    pop.dismiss()
}
