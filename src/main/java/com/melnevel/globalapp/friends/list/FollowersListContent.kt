/*
 * Shows the followers screen as a lazy column fed by paged follow items, and keeps the
 * swipe-to-refresh indicator matched to the paging refresh state. FollowersListContent is the
 * composable entry point. Each time it composes, it copies the loading flag into the shared
 * SwipeRefreshState and hands the column's content to FollowersListItems. FollowersListItems reads
 * the refresh and append load states to choose what to show: placeholder rows, loaded user rows, a
 * no-friends placeholder, or a network error item with a retry button.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.friends.add.noFriendsPlaceholder
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

internal class FollowersListContent(
    private val swipeRefreshState: SwipeRefreshState,
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity
) {

    @Composable
    operator fun invoke() {
        //设置加载状态
        val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
        // Set on every composition, so the indicator shows exactly while the refresh is loading
        // and hides once it succeeds or fails.
        swipeRefreshState.isRefreshing = isRefreshing

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            content = FollowersListItems(lazyPagingItems,activity)
        )
    }
}

/**
 * A function object passed straight in as LazyColumn content. Its invoke receives the column's
 * LazyListScope and declares every row.
 */
class FollowersListItems(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        LogUtils.e("lazySize:${lazyPagingItems.itemCount}")
        // The refresh state makes the first split. The append state is checked only when refresh
        // is not loading.
        when (lazyPagingItems.loadState.refresh) {
            is LoadState.Loading -> {
                // During a first load with 0 items and no follower list cached on disk, a single
                // item holding 10 empty user rows takes the place of the list.
                if (lazyPagingItems.itemCount == 0) {
                    if (AppCacheDiskManager.getInstance().isFollowersListNull()) {
                        // placeholder rows while nothing is cached yet
                        lazyColumn.item {
                            repeat(10) {
                                activity.UserItem(null)
                            }
                        }
                    }
                }
                // Rows loaded before this refresh stay visible while it runs. With 0 items this
                // adds nothing, and a slot that is still null draws no row.
                lazyColumn.items(lazyPagingItems.itemCount) { index -> val item = lazyPagingItems[index]
                    item?.let {
                        activity.UserItem(it)
                    }
                }
            }
            else -> {
                // append,表示从尾部再扩展一页数据；即“下加载”
                if (lazyPagingItems.loadState.append is LoadState.Loading) {
                    lazyColumn.items(lazyPagingItems.itemCount) { index -> val item = lazyPagingItems[index]
                        item?.let {
                            activity.UserItem(it)
                        }
                    }
                } else if (lazyPagingItems.loadState.refresh is LoadState.Error) {//首次加载为空
                    // At this point the refresh has failed and no append is loading. Its cause is
                    // printed before the code picks what to show.
                    val error = (lazyPagingItems.loadState.refresh as LoadState.Error).error
                    error.printStackTrace()
                    // A NoDataError stands for an empty follower list. It shows the no-friends
                    // placeholder and returns early, so the error item below is never added.
                    if (error is NoDataError && lazyPagingItems.loadState.refresh is LoadState.Error) {
                        // 空数据的时候显示
                        lazyColumn.item(content = noFriendsPlaceholder)
                        return
                    }

                    // Any other failure fills the column's viewport with a poor-network message
                    // and a reload button.
                    lazyColumn.item {
                        Box(
                            modifier = Modifier.fillParentMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ErrorWithButtonItem(
                                activity.getString(R.string.poor_network),
                                activity.getString(R.string.reload_content),
                                errorImageResourceID = R.mipmap.ic_no_network
                            ) {
                                // Reruns the paging refresh, which puts refresh back into Loading
                                // and shows the indicator again.
                                lazyPagingItems.refresh()
                            }
                        }
                    }
                } else {
                    // The refresh succeeded and nothing is appending, so every item loaded so far
                    // is listed and null slots are skipped.
                    lazyColumn.items(lazyPagingItems.itemCount) { index -> val item = lazyPagingItems[index]
                        item?.let {
                            activity.UserItem(it)
                        }
                    }
                }

            }
        }
    }
}
