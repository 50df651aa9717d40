/*
 * Pages through collected routes from getRoutesCollectList, ten per page, sending the same filter
 * and sort arguments on every request. Page 1 is fetched, written to AppCacheDiskManager and then
 * read back from that cache, so a failed request can still show the cached first page. Later pages
 * come straight from the network. The totalPages count worked out on page 1 decides when paging
 * stops.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.delay
import kotlin.math.ceil

class CollectedRoutesPagingSource(
    val apiService: NewApiService,
    val key: String? = null,
    private val minDistance: Int? = null, //最小距离
    private val maxDistance: Int? = null, //最大距离
    private val minAscent: Int? = null, //最小爬升
    private val maxAscent: Int? = null, //最大爬升
    val exerciseType: Int? = null, //运动类型
    private val roadBookType: Int? = null, //路书类型
    private val sortType: Int? = null, //排序规则
): PagingSource<Int, RouteInfo>(){

    /**
     * Set only when page 1 loads: for example, total 25 gives ceil(2.5) = 3, so page 3 returns no
     * next key.
     */
    var totalPages: Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        return try {
            // Paging starts at 1 when no key is given, which also sends the first load through the
            // cache branch.
            val key = params.key ?: 1
            var netData: RoutInfoWrap? = null;
            // 第一页先刷新缓存，再从缓存读取
            if (key == 1) {
                // A network failure is caught here and not rethrown, so the cached copy below is
                // still read.
                Result.runCatching {
                    val response = apiService.getRoutesCollectList(
                        this@CollectedRoutesPagingSource.key,
                        minDistance,
                        maxDistance,
                        minAscent,
                        maxAscent,
                        exerciseType,
                        roadBookType,
                        sortType,
                        key,
                        10,//默认每页10条
                    )
                    response.data
                }.onSuccess {
                    LogUtils.d("test------1 \u5237\u65b0\u7f13\u5b58 " + it)
                    AppCacheDiskManager.getInstance().putCollectedRoadBook(it)
                }

                // Short pause between writing the cache and reading it back.
                delay(50)
                LogUtils.d("test------ \u83b7\u53d6\u7f13\u5b58")
                // If the cache holds nothing, !! throws and the load ends as LoadResult.Error.
                val innerData =
                    AppCacheDiskManager.getInstance().getCollectedRoadBook().getOrNull()!!
                netData = innerData
            } else {
                val response = apiService.getRoutesCollectList(
                    this.key,
                    minDistance,
                    maxDistance,
                    minAscent,
                    maxAscent,
                    exerciseType,
                    roadBookType,
                    sortType,
                    key,
                    10,//默认每页10条
                )
                netData = response.data
            }


            if (key == 1) {
                totalPages = ceil(netData!!.total / 10.0).toInt()
                LogUtils.e("RoutesFindPagingSource totalPages = $totalPages")
            }
            //拉取不到数据
            if (netData!!.items.isNullOrEmpty()){
                throw NoDataError()
            }
            LoadResult.Page(
                data = netData!!.items,

                prevKey = null,
                nextKey = if (key == totalPages) null else key + 1
            )
        } catch (exception: Exception) {
            // Every exception, including NoDataError, is handed to the paging library as an error
            // result.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        // Returning null makes every refresh start again from page 1.
        return null
    }
}
