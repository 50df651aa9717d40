/*
 * Callback that removes the end point through the view model in a lifecycle coroutine, then
 * refreshes the focus marker and display status.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class RemoveEndPointLauncher(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            activity.viewModel.removeEndPoint()
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
            // Cleared last, after the view model and display updates.
            activity.tempStartEndLocation = null
        }
    }
}
