/*
 * Pushes each edited description into the Compose text state and into the focused marker's detail.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

internal class DescriptionChangeHandler(
    private val activity: PointOfInterestingDetailActivity,
    private val descriptionDelegate: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        descriptionDelegate.value = it
        // Does nothing on the marker when nothing is focused or the map has no entry for it.
        activity.viewModel.markers[activity.viewModel.focusedMarker]?.description = it
    }
}
