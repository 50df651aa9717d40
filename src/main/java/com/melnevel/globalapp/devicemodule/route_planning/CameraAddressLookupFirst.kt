package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * A handler class to process address lookups based on the camera position.
 *
 * This class executes after a 500ms delay and performs an asynchronous request
 * to retrieve location information for the current camera position.
 * It then stores the result, or "Unknown" when there is none, in the address state.
 *
 * @property activity The PlanningRouteActivity instance containing the current state and view-model.
 * @property addressState A mutable state that holds the address string, updated once the lookup completes.
 */
class CameraAddressLookupFirst(
    private val activity: PlanningRouteActivity,
    private val addressState: MutableState<String>
) {

    /**
     * Invoked to perform the address lookup and update the provided [addressState].
     *
     * This method waits 500ms before starting the asynchronous lookup. Upon completion, it sets the
     * [addressState] to the address result, or "Unknown" when the lookup returns null.
     */
    suspend operator fun invoke() {
        // Wait 500 ms before looking up the address
        delay(500)

        // Request location information asynchronously using the current camera location.
        val addressResult = activity.viewModel.mapInterface.requestLocationInformation(
            activity.currentCameraLocation!!
        )

        // Update the state with the address, falling back to "Unknown".
        addressState.value = addressResult ?: "Unknown"
    }
}
