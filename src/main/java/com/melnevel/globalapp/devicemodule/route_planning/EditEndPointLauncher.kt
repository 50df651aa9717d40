/*
 * Callback that moves the end point to the activity's camera location in a lifecycle coroutine,
 * then refreshes focus and display.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class EditEndPointLauncher(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // currentCameraLocation must be non-null when this runs, or !! throws.
            activity.viewModel.editEndPoint(activity.currentCameraLocation!!)
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
        }
    }
}
