/*
 * Shows the paged route list inside a pull-to-refresh container. Each time it composes, it copies
 * the paging refresh state onto the shared SwipeRefreshState, so the spinner follows the paging
 * data rather than its own gesture state. It then lays out the items in a full-size white
 * LazyColumn whose item content comes from RouteListContent.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melnevel.globalapp.core.RouteInfo

internal class RouteListSwipeContent(private val swipeRefreshState: SwipeRefreshState, val lazyItems: LazyPagingItems<RouteInfo>,val activity: RoutePlanListActivity, val isCollected: Boolean) {
    @Composable
    operator fun invoke() {
        // Keep the pull-to-refresh indicator in sync with the paging refresh state
        swipeRefreshState.isRefreshing = lazyItems.loadState.refresh is LoadState.Loading

        // The LazyColumn takes its item content from RouteListContent, built with the same paging
        // items, activity and isCollected flag; isCollected is only passed along here.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            contentPadding = PaddingValues(vertical = 16.dp),
            content =RouteListContent( lazyItems,activity, isCollected)
        )

    }
}
