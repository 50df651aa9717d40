/*
 * Serves a ride's segments to Paging in pages of 10, numbered from 1. The first load reads the
 * total count and stores the page count in totalPages, which later loads on the same instance use
 * to decide when to stop. An empty or missing page becomes a NoDataError result instead of an
 * empty page.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlin.math.ceil

class RideAllSegmentPagingSource(val apiService: NewApiService, val rideId: Int) : PagingSource<Int, SegmentInfo>() {

    var totalPages = 0

    override fun getRefreshKey(state: PagingState<Int,SegmentInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentInfo> {
        return try {
            // A null key, as on the first load, starts at page 1.
            val currentPage = params.key ?: 1
            val response = apiService.getMemberRideAllSegment(rideId, currentPage, 10)
            if (currentPage == 1) {
                // For example, a total of 23 gives ceil(2.3) = 3 pages, so page 3 gets no next
                // key.
                totalPages = ceil(response.data.total / 10.0).toInt()
                LogUtils.e("RideAllSegmentPagingSource totalPages = ${totalPages}")
            }
            val list = response.data.items
            if(list.isNullOrEmpty()){
                throw NoDataError()
            }
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (currentPage == totalPages) null else currentPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
