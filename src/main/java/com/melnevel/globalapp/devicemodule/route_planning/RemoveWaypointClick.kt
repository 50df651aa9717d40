/*
 * Deletes the waypoint given at construction in a lifecycle-scoped coroutine, then resets the
 * focus marker, rechecks display status and clears tempStartEndLocation.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

class RemoveWaypointClick(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity,
    private val location: Location,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch {
            // The waypoint is matched by the Location captured when this handler was built, not by
            // the camera position.
            activity.viewModel.removeWaypoint(location = location)
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
            activity.tempStartEndLocation = null
        }
    }
}
