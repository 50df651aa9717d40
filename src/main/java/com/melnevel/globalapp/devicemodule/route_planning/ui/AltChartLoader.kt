/*
 * Computes the altitude chart data for the given tracks on a background dispatcher, then hands it
 * to the activity to draw back in the caller's context.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.core.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AltChartLoader(
    private val activity: PlanningRouteDetailActivity,
    private val tracks: List<Track>,
) {
    suspend fun load() {
        val heightChartData = withContext(Dispatchers.Default) {
            activity.viewModel.getHeightChartData(tracks)
        }
        activity.drawAltLineChart(heightChartData)
    }
}
