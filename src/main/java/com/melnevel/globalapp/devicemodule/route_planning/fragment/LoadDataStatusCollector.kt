/*
 * Maps refresh status codes from the list-load flow onto the fragment, using the same table as the
 * filter collector. Codes 1, 2, 5 and 6 are handled and every other numeric code is ignored.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import kotlinx.coroutines.flow.FlowCollector

class LoadDataStatusCollector(
    private val fragment: HotRoadBookFragment
) :
    FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        // 根据刷新状态码处理列表刷新结果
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
