package com.melnevel.globalapp.lineplan

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo

class RoutePlanSource( val apiService: NewApiService, val uidEncrypted: String, val isCollective: Int = 0) :
    PagingSource<Int, RouteInfo>() {
    var totalSize = 0
    /**
     * Running count of items loaded by this instance; nothing here resets it.
     */
    var currentSize = 0;

    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        try {
            // Start refresh at page 1 if undefined.
            val nextPage = params.key ?: 1
            val response = apiService.requestMyRoutePlanListSuspend(uidEncrypted, nextPage, isCollective)
            // A null or empty item list becomes LoadResult.Error rather than an empty page.
            if (response.data.items==null || !response.data.items.isNotEmpty()){
                throw Exception()
            }
            totalSize = response.data.total
            currentSize = currentSize + response.data.items.size

            // Both keys stay set until the running count reaches total. With total 25 and pages of
            // 10, page 2 leaves 20 and points to page 3. Page 3 reaches 25 and ends paging. Page 1
            // gets no prevKey.
            return LoadResult.Page(
                data = response.data.items,
                prevKey = if(currentSize < totalSize && nextPage > 1) nextPage - 1 else null,
                nextKey = if(currentSize < totalSize) nextPage + 1 else null
            )
        } catch (e: Exception) {
            // Handle errors in this block and return LoadResult.Error if it is an
            // expected error (such as a network failure).
            return LoadResult.Error(e)
        }
    }

}
