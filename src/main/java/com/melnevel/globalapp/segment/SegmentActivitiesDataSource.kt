/*
 * Supplies Paging 3 with segment activity records for one id, requesting pages numbered from 1
 * with pageSize items each from NewApiService. load adds each page's item count to currentSize and
 * offers a next key only while that sum is below the server's total. Paging only moves forward.
 */
package com.melnevel.globalapp.segment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.NewApiService

/**
 * 分段活动数据源
 *
 * 实现PagingSource接口，为Paging 3库提供分段活动数据的分页加载功能。
 * 负责从服务器获取分段详细记录并处理分页逻辑。
 */
class SegmentActivitiesDataSource(
    val id: String,
    val pageSize: Int = 20
) : PagingSource<Int, SegmentActivityRecord>() {

    val apiService = NewApiService.getInstance()
    var totalSize = 0
    /**
     * Running count of items loaded by this instance. It is never reset here, so it counts every
     * page this instance has loaded.
     */
    var currentSize = 0

    /**
     * 获取刷新键
     *
     * 用于在数据刷新时定位当前页
     */
    override fun getRefreshKey(state: PagingState<Int, SegmentActivityRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Gives one past the previous key, or else one before the next key. Because prevKey is
            // always null, a page with nextKey 3 gives 2.
            page?.prevKey?.plus(1)
                ?: page?.nextKey?.minus(1)
        }
    }

    /**
     * 加载分页数据
     *
     * 从服务器获取分段详细记录并返回加载结果
     *
     * @param params 包含加载参数的对象
     * @return 加载结果，包含数据或错误信息
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentActivityRecord> {
        return try {
            // A null key, as on the initial load, starts at page 1.
            val currentPage = params.key ?: 1

            // 调用API获取分段活动数据
            val response = apiService.getSegmentActivities(id, currentPage, pageSize)

            // 从响应中获取分段活动数据
            val segmentActivitiesResponse = response.data!!
            totalSize = segmentActivitiesResponse.total
            currentSize += segmentActivitiesResponse.items.size

            // With total 45 and pageSize 20, currentSize is 40 after pages 1 and 2, so nextKey is
            // 3. After page 3 it is 45, and nextKey is null.
            LoadResult.Page(
                data = segmentActivitiesResponse.items,
                prevKey = null,
                nextKey = if (currentSize < totalSize) currentPage + 1 else null
            )

        } catch (e: Exception) {
            // Any exception, including the one a null response.data raises, is returned as an
            // error result instead of propagating.
            LoadResult.Error(e)
        }
    }
}
