/*
 * Maps each refresh status code from the filter flow onto the fragment's refresh UI: 1 completes,
 * 2 ends with no more data, 5 shows the empty state and 6 the error state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import kotlinx.coroutines.flow.FlowCollector

class FilterDataStatusCollector(
    private val fragment: HotRoadBookFragment
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 根据刷新状态码处理筛选结果
        when ((value as Number).toInt()) {
            1 -> {
                fragment.refreshCompleted()
            }
            2 -> {
                fragment.binding.refreshLayout.finishRefreshWithNoMoreData()
            }
            6 -> {
                fragment.refreshErrorStatus()
            }
            5 -> {
                fragment.refreshNoData()
            }
        }
    }

}
