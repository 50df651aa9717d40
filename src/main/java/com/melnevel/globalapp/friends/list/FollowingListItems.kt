/*
 * Builds the list rows from Paging load state. During a refresh, ten placeholder user rows appear
 * only when nothing is loaded and the disk cache check reports no following list. A refresh error
 * while no append is loading shows either the no-friends placeholder or a reload item, and nothing
 * else. In every other case, including a refresh with data present, each loaded item becomes a
 * user row.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.friends.add.noFriendsPlaceholder
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

internal class FollowingListItems(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val lazySize = lazyPagingItems.itemCount
        LogUtils.e("lazySize:$lazySize")
        when {
            lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                //加载状态为加载中并且没有缓存数据时候显示列表骨架屏
                if (lazyPagingItems.itemCount == 0 && AppCacheDiskManager.instance.isFollowingListNull()) {
                    // All ten skeleton rows sit inside one list item, so they scroll as a single
                    // block.
                    lazyColumn.item { ->
                        repeat(10) {
                            activity.UserItem(null)
                        }
                    }
                }
            }
            // If an append is still loading, this branch is skipped and the loaded rows stay
            // visible.
            lazyPagingItems.loadState.append !is LoadState.Loading &&
                    lazyPagingItems.loadState.refresh is LoadState.Error -> {
                (lazyPagingItems.loadState.refresh as LoadState.Error).error.printStackTrace()
                //加载状态为错误
                val isLoadStateError = (lazyPagingItems.loadState.refresh as LoadState.Error).error is NoDataError &&
                        lazyPagingItems.loadState.refresh is LoadState.Error

                if (isLoadStateError)
                    lazyColumn.item(content = noFriendsPlaceholder)
                else
                    lazyColumn.item {
                        // fillParentMaxSize makes the error item take the whole visible list area
                        // instead of a single row.
                        Box(modifier = Modifier.fillParentMaxSize()) {
                            ErrorWithButtonItem(
                                errorMessage = activity.getString(R.string.poor_network),
                                buttonMessage = activity.getString(R.string.reload_content),
                                errorImageResourceID = R.mipmap.ic_no_network
                            ) {
                                lazyPagingItems.refresh()
                            }
                        }
                    }
                // Returning here skips the item rows, so no stale pages appear under the error.
                return
            }
        }
        lazyColumn.items(lazyPagingItems.itemCount) { index -> val item = lazyPagingItems[index]
            // Null entries are pages not yet loaded, so they are skipped rather than drawn.
            if (item != null) {
                activity.UserItem(item)
            }
        }
    }

}
