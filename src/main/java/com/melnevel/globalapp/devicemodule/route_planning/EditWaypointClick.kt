/*
 * Replaces the waypoint captured at construction with the current camera location inside a
 * lifecycle-scoped coroutine, then resets the focus marker and rechecks display status.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

class EditWaypointClick(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity,
    private val location: Location,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch {
            // originalWaypoint selects which waypoint to replace; a null camera location throws
            // here.
            activity.viewModel.editWaypoint(originalWaypoint = location, location = activity.currentCameraLocation!!)
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
        }
    }
}
