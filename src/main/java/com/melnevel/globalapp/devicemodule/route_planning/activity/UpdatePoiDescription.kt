/*
 * Copies the focused marker's description from the markers map into the given state; with no
 * focused marker the state is left unchanged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

fun updatePoiDescription(activity: PointOfInterestingDetailActivity, descriptionState: MutableState<String>) {
    if (activity.viewModel.focusedMarker != null) {
        descriptionState.value =
            activity.viewModel.markers[activity.viewModel.focusedMarker]!!.description
    }
}
