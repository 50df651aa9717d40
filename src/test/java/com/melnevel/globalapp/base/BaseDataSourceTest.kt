package com.melnevel.globalapp.base

import androidx.paging.PageKeyedDataSource
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.AttentionFriendBean
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older paged lists: a first page that brings nothing still ends the initial load, with the status item
 * standing in for the list.
 */
@RunWith(RobolectricTestRunner::class)
class BaseDataSourceTest {

    @Test
    fun aFirstPageWithoutABodyEndsTheInitialLoadWithTheStatusItem() {
        StandInServer.shared // the server stand-in has no older follow list: its answer carries no body
        val status = AttentionFriendBean("", 0, 0, "", "", 0, -1)
        val source = BaseDataSource(ApiService.create()::getFollowList, 0, listOf("000+sQ==", ""), status to status.copy(Status = -2))
        var shown: List<AttentionFriendBean>? = null
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), object : PageKeyedDataSource.LoadInitialCallback<Int, AttentionFriendBean>() {
            override fun onResult(data: List<AttentionFriendBean>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) { shown = data }
            override fun onResult(data: List<AttentionFriendBean>, previousPageKey: Int?, nextPageKey: Int?) { shown = data }
        })
        assertEquals(listOf(status), shown)
    }
}
