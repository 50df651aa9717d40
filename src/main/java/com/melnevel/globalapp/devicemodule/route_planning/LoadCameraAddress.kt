/*
 * Fetches an address for the activity's current camera location into a Compose state, clearing it
 * first so observers see null while loading.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class LoadCameraAddress(
    private val activity: PlanningRouteActivity,
    private val addressState: MutableState<String?>
) {
    suspend fun run() {
        addressState.value = null
        // Waits 500 ms before the lookup; if the calling coroutine is cancelled during this wait,
        // no request is made.
        delay(500)
        val address = activity.viewModel.mapInterface.requestLocationInformation(activity.currentCameraLocation!!)
        // A null lookup result is shown as "Unknown".
        addressState.value = address ?: "Unknown"
    }
}
