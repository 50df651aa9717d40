/*
 * Coroutine body that loads the collected routes for a search key and feeds each resulting
 * PagingData to the adapter through PagingDataSubmitCollector.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import kotlinx.coroutines.CoroutineScope

internal class RoutesLoader(
    private val activity: RoadBookSearchActivity, 
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The distance, ascent, exercise type, road book type and sort filters are read from the
        // activity once, when the task runs. Changing them later needs a new load.
        val collectedRoutes = activity.viewModel.getCollectedRoutes(key, activity.minDistance1, activity.maxDistance1, activity.minAscent1, activity.maxAscent1, activity.exerciseType1, activity.roadBookType1, activity.sortType1)
        collectedRoutes.collect(PagingDataSubmitCollector(activity))
    }
}
