/*
 * Flow collector for paged route data. Each emitted PagingData is stored in the activity's
 * mPagingData and then submitted to mAdapter, so the activity holds the latest stream.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.paging.PagingData
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.FlowCollector

class PagingDataAssigningCollector(private val activity: RoadBookSearchActivity) : FlowCollector<PagingData<RouteInfo>> {
    override suspend fun emit(value: PagingData<RouteInfo>) {
        val it = value
        // The assignment comes first because submitData suspends while this PagingData stays
        // current, so an assignment placed after it would be delayed.
        activity.mPagingData = it
        activity.mAdapter.submitData(it)
    }
}
