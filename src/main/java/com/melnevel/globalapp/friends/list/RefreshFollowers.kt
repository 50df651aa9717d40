/*
 * A no-argument function object whose call restarts the paging load of the follower items from the
 * start.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.core.FollowingItem

class RefreshFollowers(private val lazyPagingItems: LazyPagingItems<FollowingItem>) :
    () -> Unit {
    override fun invoke() {
        lazyPagingItems.refresh()
    }
}
