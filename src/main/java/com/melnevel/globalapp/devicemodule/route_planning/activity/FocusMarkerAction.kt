/*
 * Delegates focusing to the activity for the marker half of the given pair, passing the pixel size
 * truncated to an Int, so 47.9 becomes 47.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.model.MarkerDetail
import com.mapbox.mapboxsdk.annotations.Marker

internal class FocusMarkerAction(
    private val activity: PointOfInterestingDetailActivity,
    private val pair: Pair<Marker, MarkerDetail>,
    private val pxValue: Float
) : Function0<Unit> {
    override fun invoke() {
        activity.focusMarker(pair.first, pxValue.toInt())
    }
}
