/*
 * Loads segment search results for Paging 3, ten per page from page 1 onward, with one network
 * request per page. Page 1 sets totalPages, which later loads use to find the last page. Any
 * exception, including an empty result, becomes LoadResult.Error.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import kotlin.math.ceil

class SegmentFindPagingSource(
    val apiService: NewApiService,
    private val findType: Int,
    val key: String? = null,
    private val minDistance: Int? = null,
    private val maxDistance: Int? = null,
    private val minAscent: Int? = null,
    private val maxAscent: Int? = null,
    val segmentsType: Int? = null,
    private val roadSurfaceStatus: Int? = null,
    private val sortType: Int? = null,
) : PagingSource<Int, SegmentInfo>() {
    var totalPages = 0
    override fun getRefreshKey(state: PagingState<Int, SegmentInfo>): Int? {
       // Returning null makes a refresh start again at page 1.
       return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentInfo> {
        return try {
            val nextPage = params.key ?: 1 // 初始页
            val data = apiService
                    .getSegmentFindList(
                        findType,
                        key, minDistance, maxDistance, minAscent, maxAscent, segmentsType,
                        roadSurfaceStatus, sortType, nextPage, 10
                    )
            if (nextPage == 1) {
                // Rounds up: a total of 41 segments gives 5 pages.
                totalPages = ceil(data.data.total.toDouble() / 10).toInt()
                LogUtils.e("SegmentFindPagingSource totalPages = " + totalPages)
            }
            if (data.data.items.isNullOrEmpty()) {
                // A null or empty item list is reported as an error, not as an empty page.
                throw NoDataError()
            }
            LoadResult.Page(
                data =data.data.items,
                prevKey = null,
                nextKey = if (nextPage == totalPages)
                    null
                else nextPage + 1
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
