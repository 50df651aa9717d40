/*
 * Loads one page of the filtered route search and reports the outcome to a FlowCollector as an
 * integer status code. The filter values go to RouteRecommendFilterListLoader on the IO
 * dispatcher. The loaded page is then written into the shared view model's
 * recommendedRoadBookAdapter. The model's pageIndex advances only after a full page arrives, so
 * repeated calls walk through the pages, and a pageIndex of 1 makes the call replace the list
 * rather than extend it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class RouteRecommendFilterFlow(
    private val key: String?,
    private val minDistance: Int?,
    private val maxDistance: Int?,
    private val minAscent: Int?,
    private val maxAscent: Int?,
    private val exerciseType: Int?,
    private val roadBookType: Int?,
    private val model: RoadBookAndSegmentViewModel,
    private val sortType: Int?
) {
    /**
     * Each completed call emits one status code: 1, 2 or 5 when the page index was 1, 3 or 4 for
     * later pages, and 6 when loading failed.
     */
    suspend fun collect(collector: FlowCollector<Int>) {
        runCatching {
            LogUtils.d("筛选参数  key = $key , minDistance = $minDistance, maxDistance = $maxDistance, minAscent = $minAscent, maxAscent = $maxAscent, exerciseType = $exerciseType, roadBookType = $roadBookType")
            // Only the network load is moved to IO, and the adapter updates below run back on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                RouteRecommendFilterListLoader(
                    model,
                    key,
                    minDistance,
                    maxDistance,
                    minAscent,
                    maxAscent,
                    exerciseType,
                    roadBookType,
                    sortType
                ).invoke()
            }
        }.onSuccess {
            model.apply {
                // The first page replaces the adapter data: 5 means no results, 2 means fewer than
                // pageSize so no further page exists, and 1 means a full page.
                if (pageIndex == 1) {
                    recommendedRoadBookAdapter.setNewData(it)
                    if (it.isEmpty()) {
                        collector.emit(5)
                    } else {
                        // For example, with pageSize 20 and 13 items, 2 is emitted and pageIndex
                        // stays at 1.
                        if (it.size < pageSize) {
                            collector.emit(2)
                        } else {
                            pageIndex++
                            collector.emit(1)
                        }
                    }
                } else {
                    // Later pages are appended: 4 marks a short, final page, and 3 a full page
                    // after which pageIndex moves on.
                    recommendedRoadBookAdapter.addData(it)
                    if (it.size < pageSize) {
                        collector.emit(4)
                    } else {
                        pageIndex++
                        collector.emit(3)
                    }
                }
            }
        }.onFailure {
            // pageIndex is left unchanged here, so the next call requests the same page again.
            LogUtils.e("路线推荐 获取失败 pageIndex = ${model.pageIndex} , e= ${it.message}")
            collector.emit(6)
        }
    }
}
