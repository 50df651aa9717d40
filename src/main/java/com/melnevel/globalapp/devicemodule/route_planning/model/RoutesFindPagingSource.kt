/*
 * Supplies route lists to Paging 3 in pages of ten. Pages are numbered from 1 and are only loaded
 * forward. When isAll is true, pages come from the search request with latitude and longitude;
 * otherwise they come from the find request. The exception is page 1 of a keyless query with isAll
 * false: it is fetched, written to the disk cache, then read back from that cache. Page 1 also
 * sets totalPages, which later loads on the same instance use to stop.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.delay
import kotlin.math.ceil

/**
 * Paging3数据源
 */
class RoutesFindPagingSource(
    val apiService: NewApiService,
    val latitude: Double? = null,
    val longitude: Double? = null,
    private val isAll: Boolean,
    val key: String? = null,
    private val minDistance: Int? = null,
    private val maxDistance: Int? = null,
    private val minAscent: Int? = null,
    private val maxAscent: Int? = null,
    val exerciseType: Int? = null,
    private val roadBookType: Int? = null,
    private val isFriendPriority: Boolean? = null,
    private val isCollectPriority: Boolean? = null,
    private val sortType: Int? = null,
) : PagingSource<Int, RouteInfo>() {
    /**
     * Set only when page 1 loads, so later pages depend on page 1 having loaded on this instance
     * first.
     */
    var totalPages = 0

    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        // A null key makes every refresh start over at page 1 through the default in load.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        return try {
            val nextPage = params.key ?: 1 // 初始页
            // The direct network path is taken in isAll mode, when any search key is given, or on
            // any page past the first; only keyless page 1 with isAll false goes through the
            // cache.
            val data =
                if (isAll || key != null || nextPage != 1) {
                    if (!isAll) {
                        apiService
                            .getRoutesFindList(
                                isAll,
                                key, minDistance, maxDistance, minAscent, maxAscent,
                                exerciseType,
                                roadBookType,
                                isFriendPriority,
                                isCollectPriority,
                                sortType,
                                nextPage, 10
                            )
                            .data
                    } else {
                        apiService
                            .getRoutesSearchList(
                                latitude,
                                longitude,
                                key,
                                null,
                                null,
                                minDistance,
                                maxDistance,
                                minAscent,
                                maxAscent,
                                exerciseType,
                                roadBookType,
                                sortType,
                                nextPage,
                                10
                            )
                            .data
                    }
                } else {
                    // 默认首页：先刷新缓存，再从缓存读取
                    runCatching {
                        // runCatching swallows a failed request here, so the cache read below
                        // still runs and returns whatever was stored earlier.
                        apiService
                            .getRoutesFindList(
                                isAll,
                                key, minDistance, maxDistance, minAscent, maxAscent,
                                exerciseType,
                                roadBookType,
                                isFriendPriority,
                                isCollectPriority,
                                sortType,
                                nextPage, 10
                            )
                            .data
                    }.onSuccess {
                        LogUtils.d("test------1 刷新缓存 " + it)
                        AppCacheDiskManager.getInstance().putMyRoadBook(it)
                    }
                    delay(50)
                    LogUtils.d("test------ 获取缓存")
                    // If the cache read gives no value, !! throws and the outer catch turns this
                    // into LoadResult.Error.
                    AppCacheDiskManager.getInstance().getMyRoadBook().getOrNull()!!
                }
            if (nextPage == 1) {
                // Ten items per page, rounded up: a total of 25 gives ceil(2.5) = 3 pages.
                totalPages = ceil(data.total.toDouble() / 10).toInt()
                LogUtils.e("RoutesFindPagingSource totalPages = " + totalPages)
            }
            if (data.items.isNullOrEmpty()) {
                // A null or empty item list is reported as NoDataError through LoadResult.Error,
                // not as an empty page.
                throw NoDataError()
            }
            // nextKey becomes null once the loaded page equals totalPages; with 3 pages, loading
            // page 3 ends paging. prevKey is always null.
            LoadResult.Page(
                data = data.items,
                prevKey = null,
                nextKey = if (
                    nextPage == totalPages)
                    null
                else
                    nextPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
