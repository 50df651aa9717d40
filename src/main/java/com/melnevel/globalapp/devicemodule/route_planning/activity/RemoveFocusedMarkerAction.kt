/*
 * Deletes the focused marker from the map and from the view model's marker table, then clears both
 * focus fields.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.model.MarkerDetail
import com.mapbox.mapboxsdk.annotations.Marker

internal class RemoveFocusedMarkerAction(
    private val activity: PointOfInterestingDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.focusedMarker?.remove()
        (activity.viewModel.markers as MutableMap<Marker?, MarkerDetail>).remove(activity.viewModel.focusedMarker)
        // This is cleared only after the table removal, which still needs the old focusedMarker as
        // its key.
        activity.viewModel.focusedMarker = null
        activity.viewModel.focusModel = -1
    }
}
