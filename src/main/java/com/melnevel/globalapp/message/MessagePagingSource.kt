/*
 * Loads message-center items for one group type as pages of 10 for a paging list. Page 1 refreshes
 * the disk cache from the network when it can and then reads from that cache, while later pages
 * come straight from the API. Loading page 1 also sets totalPages, which later loads use to end
 * the list. Any failure, including an empty page, is returned as LoadResult.Error rather than
 * thrown.
 */
package com.melnevel.globalapp.message

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.MsgCenterInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

import kotlinx.coroutines.delay
import kotlin.math.ceil

class MessagePagingSource(
    val apiService: NewApiService,
    val groupType: Int
) :
    PagingSource<Int, MsgCenterBean>() {

    /**
     * Set only when page 1 loads and compared with each later page index, so it must come from a
     * page-1 load first.
     */
    var totalPages = 0

    /**
     * Returning null makes every refresh start again at page 1, because a null key maps to 1
     * below.
     */
    override fun getRefreshKey(state: PagingState<Int, MsgCenterBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MsgCenterBean> {
        return try {
            val pageIndex = params.key ?: 1
            var nextPageValue: Int?
            val data: MsgCenterInfo

            if (pageIndex == 1) {
                // 第一页：请求成功则刷新缓存，然后统一从缓存读取
                runCatching {
                    apiService.getMessages(groupType, pageIndex, 10).data
                }.onSuccess {
                    LogUtils.d("test------1 刷新缓存 $it")
                    AppCacheDiskManager.getInstance().putNotificationList(it, groupType)
                }
                delay(100)
                LogUtils.d("test------ 获取缓存")
                // If the network call failed, this reads whatever the cache already holds; with no
                // cached entry the !! throws, and the catch turns that into an Error result.
                data = AppCacheDiskManager.getInstance().getNotificationList(groupType).getOrNull()!!
            } else {
                data = apiService.getMessages(groupType, pageIndex, 10).data
            }

            if (pageIndex == 1) {
                // For example, a total of 25 gives ceil(2.5) = 3 pages.
                totalPages = ceil(data.total / 10.0).toInt()
                LogUtils.e("MessagePagingSource totalPages = $totalPages")
            }

            // An empty or null item list becomes NoDataError, so the list shows an error state
            // instead of an empty page.
            if (data.items.isNullOrEmpty()) {
                throw NoDataError()
            } else {
                // With 3 total pages, loading page 3 gives null and paging stops; pages 1 and 2
                // give keys 2 and 3.
                nextPageValue = if (pageIndex == totalPages) null else pageIndex + 1
            }

            // The previous key is always null, so this source only pages forward from page 1.
            LoadResult.Page(
                data.items,
                null,
                nextPageValue
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
