/*
 * Flow collector that passes each emitted PagingData of routes straight to the activity's
 * mAdapter. It keeps no reference to the data on the activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.paging.PagingData
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.FlowCollector

class PagingDataSubmitCollector(private val activity: RoadBookSearchActivity) : FlowCollector<PagingData<RouteInfo>> {
    override suspend fun emit(value: PagingData<RouteInfo>) {
        val data = value
        activity.mAdapter.submitData(data)
    }
}
