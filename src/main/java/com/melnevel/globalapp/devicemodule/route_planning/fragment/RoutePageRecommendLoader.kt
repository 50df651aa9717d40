/*
 * Collects the recommend-list status flow into RoadBookLoadMoreCollector, suspending until the
 * flow completes or the calling coroutine is cancelled.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBinding

internal suspend fun loadRoutePageRecommend(fragment: HotRoadBookFragment, binding: FragmentRecommendRoadBookBinding) {
    fragment.viewModel.getRoutePageRecommendList().collect(RoadBookLoadMoreCollector(binding))
}
