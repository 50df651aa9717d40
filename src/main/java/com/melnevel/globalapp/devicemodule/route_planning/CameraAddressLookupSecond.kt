package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * A handler class to process address lookups based on the current camera location.
 *
 * This class waits for 500ms and then initiates an asynchronous request to retrieve location
 * information using the camera's position. If the lookup returns a null result, it defaults to
 * "Unknown". Finally, it updates the provided [addressState] with the retrieved address.
 *
 * @property activity The PlanningRouteActivity containing the current state and view-model logic.
 * @property addressState A mutable state that holds the address string to be updated.
 */
class CameraAddressLookupSecond(
    private val activity: PlanningRouteActivity,
    private val addressState: MutableState<String>
) {

    /**
     * Invoked to perform the address lookup and update [addressState].
     *
     * The function waits for 500ms, then requests address information for the current camera location
     * asynchronously. Upon receiving the information, it stores the address, or "Unknown" when there is
     * none, in [addressState].
     */
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling during this wait skips the lookup and leaves
        // addressState unchanged.
        delay(500)
        // The camera location is read after the wait, so the lookup uses the position at that
        // moment, and a null position throws here.
        val addressResult = activity.viewModel.mapInterface.requestLocationInformation(activity.currentCameraLocation!!)
        // A null result is shown as "Unknown", so the state always gets a new value once the
        // lookup returns.
        addressState.value = addressResult ?: "Unknown"
    }
}
