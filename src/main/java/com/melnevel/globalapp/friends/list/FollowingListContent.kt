/*
 * Shows the following list as a full-size white LazyColumn and keeps the swipe-refresh indicator
 * in step with Paging's refresh state. The rows come from FollowingListItems, built from the same
 * paging items and activity.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melnevel.globalapp.core.FollowingItem

internal class FollowingListContent(
    private val swipeRefreshState: SwipeRefreshState,
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity
) {

    @Composable
    operator fun invoke() {
        //设置加载状态
        val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
        // This is set on every recomposition, so the indicator shows exactly while a refresh load
        // runs. It stops once the load ends or fails.
        swipeRefreshState.isRefreshing = isRefreshing

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            content = FollowingListItems(lazyPagingItems,activity)
        )
    }
}
