/*
 * Exposes following lists as paged flows, with each page loaded through one shared API service
 * instance.
 */
package com.melnevel.globalapp.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melnevel.globalapp.dialog.FollowListPagingSource
import kotlinx.coroutines.flow.Flow

object Repository {

    private val apiService: NewApiService = NewApiService.create()

    /**
     * The factory builds a new paging source for each invalidation, reusing uidEncrypted and key.
     */
    fun getFollowingList(uidEncrypted: String, key: String? = null): Flow<PagingData<FollowingItem>> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { FollowListPagingSource(apiService, uidEncrypted, key) }
        ).flow
    }

    const val PAGE_SIZE = 10

}
