/*
 * Loads a segment's leaderboard page by page for the Paging library, asking the API for one page
 * number at a time (starting at 1) and stopping once the running item count reaches the total the
 * server reports.
 */
package com.melnevel.globalapp.segment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.NewApiService

class SegmentRankDataSource(val id: String, val gender: Int? = null, val pageSize: Int = 20) :
    PagingSource<Int, SegmentRecord>() {
    // 记录总的数据数量
    var totalSize = 0

    // 记录当前数据列表中数据的数量
    var currentSize = 0
    val apiService = NewApiService.getInstance()

    override fun getRefreshKey(state: PagingState<Int, SegmentRecord>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        // Recovers the anchor page's own number from a neighbour key; prevKey is always null here,
        // so a page with nextKey 4 gives 3.
        return closestPage?.prevKey?.let { it + 1 } ?: closestPage?.nextKey?.let { it - 1 }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentRecord> {
        return try {
            // 获取当前页码，如果为空则默认为第一页
            val page = params.key ?: 1
            // 执行网络请求获取数据
            val response = apiService.getSegmentRank(id, gender, page, pageSize).data

            // 更新总数量和当前数据列表中的数据数量
            totalSize = response.total
            // Running count across loads: with total 45 and pageSize 20, pages 1 to 3 bring it to
            // 45, so nextKey becomes null.
            currentSize += response.items.size

            // 返回加载结果
            LoadResult.Page(
                data = response.items,
                // 设置上一页的键值（不支持往前分页，返回为空）
                prevKey = null,
                // 设置下一页的键值（如果当前数据未达到总数则加一，否则为空）
                nextKey = if (currentSize < totalSize) page + 1 else null
            )
        } catch (e: Exception) {
            // 返回错误信息
            LoadResult.Error(e)
        }
    }
}
