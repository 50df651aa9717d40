/*
 * Loads user search results for a paging list, ten per page, by encrypted uid and search key. The
 * page-1 load fixes totalPages, and later loads end paging at that page.
 */
package com.melnevel.globalapp.friends.add

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SearchedUser
import kotlin.math.ceil

class SearchUsersPagingSource(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val key: String
) : PagingSource<Int, SearchedUser>() {

    var totalPages = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchedUser> {
        return try {
            val page = params.key ?: 1
            val resp = apiService.getSearchUsers(uidEncrypted, key, page, 10)
            val totalCount = resp.data.total.toDouble()
            val count = 10.0
            if (page == 1) {
                // For example, a total of 23 gives ceil(2.3) = 3, so loading page 3 returns a null
                // nextKey.
                totalPages = ceil(totalCount/count).toInt()
                LogUtils.e("SearchUsersPagingSource totalPages = $totalPages")
            }
            // A null or empty item list is reported as a load error, not as an empty page.
            if (resp.data.items.isNullOrEmpty()) throw Exception()
            return PagingSource.LoadResult.Page(
                data = resp.data.items,
                null,
                nextKey = if (page == totalPages) null else page+1
            )
        }catch (t: Exception) {
            return PagingSource.LoadResult.Error(t)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchedUser>): Int? {
        // A null refresh key means a refresh restarts from page 1.
        return null
    }
}
