/*
 * Ends the refresh layout's load-more state according to status codes from the load-more flow.
 * Codes 3 and 6 finish with no delay, 4 finishes and marks that no more data exists, and other
 * codes are ignored.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBinding

import kotlinx.coroutines.flow.FlowCollector

class RoadBookLoadMoreCollector(private val binding: FragmentRecommendRoadBookBinding) :
    FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        // 根据加载更多的状态码结束加载
        when ((value as Number).toInt()) {
            3 -> {
                // The argument 0 is the finish delay in milliseconds.
                binding.refreshLayout.finishLoadMore(0)
            }
            4 -> {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            6 -> {
                binding.refreshLayout.finishLoadMore(0)
            }
        }
    }

}
