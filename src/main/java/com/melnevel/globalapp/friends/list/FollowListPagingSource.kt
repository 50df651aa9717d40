/*
 * Loads a paged following list for Paging 3, requesting ten items per page with page keys starting
 * at 1. The first page sets totalPages from the response's total. Later pages compare their number
 * against totalPages to decide whether a next key exists, so one instance must load page 1 before
 * the others. Any exception becomes LoadResult.Error, including NoDataError for an empty page.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

import kotlinx.coroutines.delay
import kotlin.math.ceil

class FollowListPagingSource(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val key: String? = null,
    private val isGetCache: Boolean = false
) : PagingSource<Int, FollowingItem>() {

    /**
     * Set only while loading page 1 and 0 until then, so no page number equals it and each page
     * still offers page + 1.
     */
    var totalPages = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowingItem> {
        LogUtils.e("isGetCache = $isGetCache")
        return try {
            val page = params.key ?: 1
            // Page 1 of an unfiltered load is read back from the disk cache after storing a successful
            // response, so a failed request still shows cached data; an empty cache throws at !! and
            // ends as LoadResult.Error.
            val response = if (page==1 && key.isNullOrEmpty()) {
                val result = apiService.runCatching {
                    getFollowList(key, page, uidEncrypted, 10)
                }
                result.onSuccess {
                    AppCacheDiskManager.getInstance().putFollowingList(it)
                }
                // Waits 50 ms between writing the response to the disk cache and reading the list
                // back.
                delay(50)
                val list = AppCacheDiskManager.getInstance().getFollowingList()
                list.getOrNull()!!
            } else {
                apiService.getFollowList(key, page, uidEncrypted, 10)
            }
            //赋值总页码
            if (page == 1) {
                // For example, a total of 25 gives 25 / 10 = 2.5, rounded up to 3 pages, and a
                // total of 0 gives 0.
                totalPages = ceil(
                    response.data.total.toDouble() / 10
                ).toInt()
                LogUtils.e("FollowListPagingSource totalPages = $totalPages")
            }
            // An empty or null item list is thrown and caught below, so it surfaces as an Error
            // rather than an empty Page.
            if (response.data.items.isNullOrEmpty()) {
                throw NoDataError()
            } else {
                // With 3 pages, page 2 gets next key 3 and page 3 gets null, which stops
                // appending.
                LoadResult.Page(
                    data = response.data.items,
                    prevKey = null,
                    if (page == totalPages) null else page + 1
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes a refresh start again at page 1 through params.key ?: 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FollowingItem>): Int? = null
}
