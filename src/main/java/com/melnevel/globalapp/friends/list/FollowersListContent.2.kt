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

/**
 * Hosts one paged list of FollowingItem rows inside a swipe-refresh container, with a full-size
 * white background.
 */
internal class FollowersListContent(
    private val swipeRefreshState: SwipeRefreshState,
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity
) {

    @Composable
    operator fun invoke() {
        //设置加载状态
        val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
        // Written on every recomposition, so the pull-to-refresh spinner follows the paging
        // refresh state, whether it came from a swipe or an initial load.
        swipeRefreshState.isRefreshing = isRefreshing

        // The rows are built by FollowersListItems, which receives the activity so it can call its
        // row composables.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            content = FollowersListItems(lazyPagingItems,activity)
        )
    }
}
