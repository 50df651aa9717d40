package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import kotlinx.coroutines.launch

/**
 * Handles the selection of a [MarkerType] and performs the corresponding action from the activity.
 *
 * @property activity The PlanningRouteActivity containing necessary state and view model.
 * @property scope The coroutine scope used for launching asynchronous operations.
 */
class MarkerTypeSelectedHandler(
    private val activity: PlanningRouteActivity,
    private val scope: LifecycleCoroutineScope
) : (MarkerType) -> Unit {

    /**
     * Invoked when a marker type is selected.
     *
     * @param markerType The selected [MarkerType] to handle.
     */
    override fun invoke(markerType: MarkerType) {
        // This is set before the coroutine starts, even for marker types that add no point.
        activity.viewModel.lastMarkerType = markerType
        scope.launch {
            when (markerType) {
                MarkerType.WayPoint -> activity.viewModel.addWaypoint(activity.currentCameraLocation!!)
                // Unlike AddEndPointLauncher, this passes only the camera location.
                MarkerType.EndPoint -> activity.viewModel.addEndPoint(activity.currentCameraLocation!!)
                else -> {}
            }
            // The reset runs for every marker type, including the ones the else branch ignores.
            activity.resetTempMarker()
        }
    }
}
