/*
 * Moves the route's start point to the current camera location in a lifecycle-scoped coroutine,
 * then resets the focus marker and rechecks display status once the edit returns.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class EditStartPointClick(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.let {
            scope.launch {
                // The !! throws inside the coroutine if no camera location is known.
                it.viewModel.editStartPoint(it.currentCameraLocation!!)
                it.resetCurrentFocusMarker()
                it.checkCurrentDisplayStatus()
            }
        }
    }
}
