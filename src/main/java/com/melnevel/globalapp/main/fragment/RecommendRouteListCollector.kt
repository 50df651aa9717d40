package com.melnevel.globalapp.main.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class RecommendRouteListCollector(private val fragment: HomeFragment) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        // The refresh indicator is cleared first because submitData suspends while this PagingData
        // is in use.
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.mAdapter.submitData(value)
    }
}
