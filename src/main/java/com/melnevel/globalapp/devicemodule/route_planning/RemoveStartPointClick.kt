/*
 * Removes the route's start point in a lifecycle-scoped coroutine, then resets the focus marker,
 * rechecks display status and finally clears tempStartEndLocation.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class RemoveStartPointClick(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.let {
            scope.launch {
                it.viewModel.removeStartPoint()
                it.resetCurrentFocusMarker()
                it.checkCurrentDisplayStatus()
                // Nulled only after checkCurrentDisplayStatus, so that call still runs with the
                // previous value set.
                it.tempStartEndLocation = null
            }
        }
    }
}
