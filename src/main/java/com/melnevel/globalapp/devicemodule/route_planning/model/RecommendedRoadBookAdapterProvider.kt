/*
 * Acts as a zero-argument function, and each call constructs a separate
 * RecommendedRoadBookAdapter, so callers must keep the instance they want to share.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.main.adapter.RecommendedRoadBookAdapter

/**
 * Creates the [RecommendedRoadBookAdapter] for RoadBookAndSegmentViewModel.
 */
internal object RecommendedRoadBookAdapterProvider : () -> RecommendedRoadBookAdapter {
    override fun invoke(): RecommendedRoadBookAdapter = RecommendedRoadBookAdapter()
}
