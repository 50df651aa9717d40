/*
 * Debounces the collect button: a click at least `time` ms after the last handled one flips the
 * collected flag, sends the new flag as an intent, and may open the review prompt.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CollectClickHandler(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: PlanningRouteDetailActivity,
) : () -> Unit {

    override fun invoke() {
        val nowTime = System.currentTimeMillis()
        // Ignore clicks that come within `time` ms of the last handled one.
        if (nowTime - time >= lastClickTime.element) {
            activity.lifecycleScope.launch {
                activity.viewModel.setCollectedState(!activity.viewModel.isCollectedState())
                activity.viewModel.routeDetailChannel.send(
                    PlanningRouteDetailViewModel.RouteDetailIntent.CollectAndCancelCollection(
                        activity.viewModel.isCollectedState()
                    )
                )
                // The prompt follows only a collect, not an uncollect, and only when isSelf is
                // false.
                if (activity.viewModel.isCollectedState() && !activity.viewModel.isSelf) {

                    activity.triggerReviewDialog(RecordScene.LikeOrCollectRoute)
                }
            }
            // Set without waiting for the coroutine; with time 500 and a click at 1000, clicks
            // before 1500 are ignored.
            lastClickTime.element = nowTime
        }
    }
}
