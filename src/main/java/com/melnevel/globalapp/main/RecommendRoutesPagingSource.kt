/*
 * Supplies recommended routes to the Paging library in pages of up to three, fetched by page index
 * from the route search API with optional coordinates. For page one, a disk-cached response is
 * returned when one exists, and a fresh fetch overwrites that cache for the next load. Otherwise
 * the network result is returned, and page one's result is cached. totalSize and currentSize live
 * on the instance across load calls and decide when paging stops.
 */
package com.melnevel.globalapp.main

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.RoutePlanListResponse
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

/**
 * latitude and longitude are mutable because load clears them when the user's location is not
 * available.
 */
class RecommendRoutesPagingSource(
    val apiService: NewApiService,
    var latitude: Double? = null,
    var longitude: Double? = null,
) : PagingSource<Int, RouteInfo>() {
    var totalSize = 0 //总数量
    /**
     * Only ever increased in load, so it counts every item returned by this instance, refreshes
     * included.
     */
    var currentSize = 0 //当前数量

    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Rebuilds the anchor page's own key from its neighbours: prevKey 2 gives 3, and a first
        // page (prevKey null, nextKey 2) gives 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        return try {
            //当前页
            val currentPage = params.key ?: 1
            // Without a known user location, the coordinates are dropped so the search runs
            // unlocated.
            val notObtainedUserLocation = LocalCacheManager.instance.isNotObtainedUserLocation()
            LogUtils.d("isNotObtainedUserLocation = $notObtainedUserLocation")
            if (notObtainedUserLocation) {
                latitude = null
                longitude = null
            }

            var data: RoutePlanListResponse? = AppCacheDiskManager.instance.getMainHomeRecommendedRoadBook().getOrNull()
            if (currentPage == 1 && data != null) {
                LogUtils.d("test------ 获取缓存")
                //如果有缓存尝试重新拉取数据覆盖缓存，本次仍返回缓存数据
                runCatching {
                    apiService.getRoutesSearchList(
                        latitude,
                        longitude,
                        null,
                        0,
                        false,
                        pageIndex = currentPage,
                        pageSize = 3
                    )
                }.onSuccess {
                    LogUtils.d("test------1 刷新缓存")
                    AppCacheDiskManager.instance.putMainHomeRecommendedRoadBook(it)
                }
            }else{
                data = apiService.getRoutesSearchList(
                    latitude,
                    longitude,
                    null,
                    0,
                    false,
                    pageIndex = currentPage,
                    pageSize = 3
                )
                LogUtils.d("test------2 保存缓存")
                // Only page one is cached, matching the cache read that is used only for page one.
                if (currentPage == 1) {
                    AppCacheDiskManager.instance.putMainHomeRecommendedRoadBook(data)
                }
            }

            // A null response and an empty item list both become NoDataError, which the catch
            // turns into LoadResult.Error.
            if (null == data) {
                throw NoDataError()
            }
            if (data.data.items.isNullOrEmpty()) {
                throw NoDataError()
            } else {
                totalSize = 3
                currentSize += data.data.items.size
                // With a total of three, a first page of 3 items makes currentSize 3 and nextKey
                // null. A first page of 2 items gives nextKey 2, and one more item on page 2
                // reaches 3 and ends paging.
                LoadResult.Page(
                    data = data.data.items,
                    null,
                    nextKey = if (currentSize < totalSize) currentPage + 1 else null
                )
            }
        } catch (e: Exception) {
            // Network failures on uncached pages also land here as an error result rather than
            // propagating.
            LoadResult.Error(e)
        }
    }


}
