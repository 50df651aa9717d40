/*
 * Loads a paged follower list for Paging 3 in the same way as the following list, ten items per
 * page from page 1. It uses getFollowerList and the followers disk cache instead. Its cache branch
 * needs key to be exactly null, so an empty string goes straight to the API.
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

class FollowerListPagingSource(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val key: String? = null,
    private val isGetCache: Boolean = false
) : PagingSource<Int, FollowingItem>() {
    /**
     * Filled only when page 1 loads; until then it is 0, which no page number matches.
     */
    var totalPages = 0
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowingItem> {
        return try {
            val page = params.key ?: 1
            // Page 1 of a load without a key stores a successful response, then reads the followers back from the disk
            // cache; a null cache result throws at !! and is returned as LoadResult.Error.
            val response = if (page == 1 && key == null) {
                val result = apiService.runCatching {
                    getFollowerList(key, page, uidEncrypted, 10)
                }
                result.onSuccess {
                    AppCacheDiskManager.getInstance().putFollowersList(it)
                }
                // Pauses 50 ms after the cache write before getFollowersList reads it.
                delay(50)
                val list = AppCacheDiskManager.getInstance().getFollowersList()
                list.getOrNull()!!
            } else {
                apiService.getFollowerList(key, page, uidEncrypted, 10)
            }
            if (page == 1) {
                // Rounds up, so a total of 11 followers gives 2 pages and a total of 10 gives 1.
                totalPages = ceil(
                    response.data.total.toDouble() / 10
                ).toInt()
                LogUtils.e("FollowerListPagingSource totalPages = $totalPages")
            }
            // No items become NoDataError, which the catch returns as LoadResult.Error.
            if (response.data.items.isNullOrEmpty()) {
                throw NoDataError()
            } else {
                // Next key is null on the last page, for example page 2 of 2, and page + 1
                // otherwise.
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
     * Returning null makes refreshes restart at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FollowingItem>): Int? = null

}
