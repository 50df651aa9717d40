/*
 * Pages recommended segments from NewApiService for an optional coordinate, ten per request,
 * starting at page 1. The first load records totalPages, which later loads use to decide when to
 * stop.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo

import kotlin.math.ceil

class RecommendSegmentPagingSource(
    val apiService: NewApiService,
    val latitude: Double? = null,
    val longitude: Double? = null
) : PagingSource<Int, SegmentInfo>() {

    var totalPages = 0

    override fun getRefreshKey(state: PagingState<Int, SegmentInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentInfo> {
        return try {
            // A null key, as on the first load or on refresh since getRefreshKey returns null,
            // starts from page 1.
            val position = params.key ?: 1

            val response = apiService.getSegmentRecommendList(
                latitude,
                longitude,
                position,
                10
            )
            if (position == 1) {
                // For example, 25 total items gives ceil(2.5) = 3 pages.
                totalPages = ceil(response.data.total / 10.0).toInt()
                LogUtils.e("RecommendSegmentPagingSource totalPages = $totalPages")
            }
            val list = response.data.items
            // An empty or null list becomes NoDataError, which the catch below reports as
            // LoadResult.Error.
            if (list.isNullOrEmpty()) {
                throw NoDataError()
            }
            LoadResult.Page(
                data = response.data.items,
                prevKey = null,
                nextKey = if (position == totalPages) null else position + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
