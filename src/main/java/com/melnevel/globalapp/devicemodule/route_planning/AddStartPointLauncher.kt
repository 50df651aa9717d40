package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * A launcher that adds a start point based on the current camera location.
 *
 * It launches a coroutine using the provided [scope], extracts the current camera location from the
 * [activity], adds the start point via the activity's view model, and finally resets the temporary marker.
 *
 * @property scope The coroutine scope used for launching asynchronous operations.
 * @property activity The [PlanningRouteActivity] instance containing necessary states and view model.
 */
class AddStartPointLauncher(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The camera location is read when the coroutine runs, not when invoke is called, and
            // the !! throws if no camera position is set yet.
            activity.viewModel.addStartPoint(activity.currentCameraLocation!!)
            // This runs only after addStartPoint returns, so an exception there leaves the
            // temporary marker in place.
            activity.resetTempMarker()
        }
    }
}
