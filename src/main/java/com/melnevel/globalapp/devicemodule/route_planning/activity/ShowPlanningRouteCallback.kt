/*
 * Opens the route planning screen on the GaoDeAMap layer when that map is available, and otherwise
 * falls back to the activity's create dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity

internal class ShowPlanningRouteCallback(
    private val isGaoDeMapAvailable: Boolean,
    private val activity: RoadBookAndSegmentActivity
) : () -> Unit {

    override fun invoke() {
        if (isGaoDeMapAvailable) PlanningRouteActivity.showActivity(activity, mapLayerType = "GaoDeAMap")
        else activity.showCreateDialog()
    }
}
