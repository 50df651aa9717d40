/*
 * Wraps a paging reload as a no-argument callback, so it fits anywhere a () -> Unit is expected.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.core.FollowingItem

internal class FollowingListRefresh(private val lazyPagingItems: LazyPagingItems<FollowingItem>) :
    () -> Unit {
    override fun invoke() {
        lazyPagingItems.refresh()
    }

}
