package com.melnevel.globalapp.dialog

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.NewApiService

import kotlin.math.ceil

class FollowListPagingSource(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val key: String? = null
): PagingSource<Int, FollowingItem>() {

    var totalPages: Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowingItem> {
        try {
            val nextPage = params.key ?: 1
            val response = apiService.getFollowList(key, nextPage, uidEncrypted)

            if (nextPage == 1) {
                // Assumes 10 items per page, so a total of 25 gives 3 pages. Set only on page 1,
                // so later pages reuse it.
                totalPages = ceil(response.data.total / 10.0).toInt()
                LogUtils.e("FollowListPagingSource totalPages = $totalPages")
            }

            // A null or empty page of the unfiltered list ends the load as an error, which shows the
            // no-friends panel; a search with no matches ends as an empty page, which clears the list.
            if (response.data.items == null || response.data.items.isEmpty()) {
                if (key == null) throw Exception()
                return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            }

            return LoadResult.Page(
                data = response.data.items,
                prevKey = null,
                nextKey = if (nextPage == totalPages) null else nextPage + 1
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Null makes a refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FollowingItem>): Int? {
        return null
    }
}
