package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * A launcher that adds an end point based on the current camera location and the current location.
 *
 * It launches a coroutine using the provided [scope], retrieves the current camera location and the current
 * location from the [activity], and then adds the end point via the activity's view model. Finally, it resets
 * the temporary marker.
 *
 * @property scope The coroutine scope used for launching asynchronous operations.
 * @property activity The [PlanningRouteActivity] instance containing required states and view model.
 */
class AddEndPointLauncher(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The current location is passed along with the camera location. Both are read when
            // the coroutine runs, and a null camera location throws.
            activity.viewModel.addEndPoint(
                activity.currentCameraLocation!!, activity.currentLocation.value
            )
            // The reset is skipped if addEndPoint throws.
            activity.resetTempMarker()
        }
    }
}
