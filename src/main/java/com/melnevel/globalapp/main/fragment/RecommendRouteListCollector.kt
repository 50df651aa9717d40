/*
 * Ends pull-to-refresh on each PagingData emission, then passes the data to mAdapter.
 */
package com.melnevel.globalapp.main.fragment

import androidx.paging.PagingData
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.FlowCollector

class RecommendRouteListCollector(private val fragment: HomeFragment) : FlowCollector<PagingData<RouteInfo>> {
    override suspend fun emit(value: PagingData<RouteInfo>) {
        // This is turned off first because submitData suspends while this data stays current.
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.mAdapter.submitData(value)
    }
}
