/*
 * Function object that, when called, makes the paged route list reload its data from the first
 * page.
 */
package com.melnevel.globalapp.lineplan

import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.core.RouteInfo

class RouteListRefreshAction(
    private val lazyPagingItems: LazyPagingItems<RouteInfo>
) : () -> Unit {
    override fun invoke() {
        lazyPagingItems.refresh()
    }
}
