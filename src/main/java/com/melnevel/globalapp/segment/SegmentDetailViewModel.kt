/*
 * Builds paged rank and activity lists for one segment and exposes them as Compose state for the
 * UI to read. initPager must run before the rank pager fields hold values. It creates three pagers
 * of 20 items each over SegmentRankDataSource that differ only in the second argument (null, 1 or
 * 0). It then, in a coroutine, makes the total pager current and fetches the user's own record.
 * initActivitiesPager separately replaces the activities pager.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.launch

class SegmentDetailViewModel : BaseViewModel() {
    var totalRankPager: Pager<Int, SegmentRecord>? = null
    var menRankPager: Pager<Int, SegmentRecord>? = null
    var womenRankPager: Pager<Int, SegmentRecord>? = null

    /**
     * Backed by Compose state, so readers recompose when it is reassigned, whereas the three pager
     * fields above are plain vars that notify no one.
     */
    var currentRankPager by mutableStateOf<Pager<Int, SegmentRecord>?>(null)

    var currentActivitiesPager by mutableStateOf<Pager<Int, SegmentActivityRecord>?>(null)

    var selfSegmentRecord by mutableStateOf<SegmentRecord?>(null)

    fun initPager(id: String) {
        totalRankPager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { SegmentRankDataSource(id, null) }
        )
        menRankPager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { SegmentRankDataSource(id, 1) }
        )
        womenRankPager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { SegmentRankDataSource(id, 0) }
        )

        viewModelScope.launch {
            currentRankPager = totalRankPager
            selfSegmentRecord = getSelfSegmentRecord(id)
        }
    }

    /**
     * Any exception from the call, or a null data field, yields null instead of propagating, so
     * callers cannot tell a failure from a missing record.
     */
    suspend fun getSelfSegmentRecord(id: String, gender: Int? = null): SegmentRecord? {
        return runCatching {
            NewApiService.getInstance().getSegmentPersonalRecord(id, gender).data
        }.getOrNull()
    }

    fun initActivitiesPager(id: String) {
        this.currentActivitiesPager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { SegmentActivitiesDataSource(id) }
        )
    }
}
