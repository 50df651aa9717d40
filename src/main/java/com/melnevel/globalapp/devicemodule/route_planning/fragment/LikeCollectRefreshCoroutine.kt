package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.hyy.highlightpro.HighlightPro
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

/**
 * 菜单中收藏/取消收藏操作协程
 */
internal class LikeCollectRefreshCoroutine(
    private val item: RouteInfo,
    private val fragment: HotRoadBookFragment,
    private val position: Int,
    private val menuBinding: MenuLikeCollectShareBinding,
    private val pop: HighlightPro
) {
    suspend fun run() {
        // Read before the status refresh below, so the event, the action code and the review
        // dialog all follow the state as it was before this tap.
        var isCollect = item.isCollect == 1 //源状态
        if (!isCollect) {//收藏时打点
            RoadBookAnalysis.logEvent(14)
        }

        // List item and popup icon are updated before the request returns; a failure changes them
        // back.
        fragment.viewModel.refreshItemCollectStatus(item, position)
        fragment.refreshPopLikeOrCollectIcon(menuBinding, item)
        val result = fragment.viewModel.routeUserBehaviorAction(//4 取消收藏，1 收藏
            if (isCollect) 4 else 1, item.roadId, false
        )
        result.onSuccess {
            // Review prompt only after a successful collect, never after uncollect; the host
            // activity must be RoadBookAndSegmentActivity or the cast throws.
            if (!isCollect) {
                (fragment.requireActivity() as RoadBookAndSegmentActivity)
                    .triggerReviewDialog(RecordScene.LikeOrCollectRoute)
            }
        }
        result.exceptionOrNull()?.run {
            LogUtils.d("收藏失败")
            // Put the list item and popup icon back to the state before this tap.
            fragment.viewModel.refreshItemCollectStatus(item, position)
            fragment.refreshPopLikeOrCollectIcon(menuBinding, item)
        }
        // Reached on both success and failure results.
        pop.dismiss()
    }
}
