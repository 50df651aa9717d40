/*
 * Returns a callback that centers the map on the user's own marker at zoom 13.
 */
package com.melnevel.globalapp.grouptrack

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

fun groupTrackCenterOnSelf(activity: GroupTrackActivity): () -> Unit = {
    val marker = activity.mPassPointPositionMarkerMap.values.firstOrNull { it.isOneself }
    if (marker != null) {
        val cameraOptions =
            CameraOptions.Builder().center(Point.fromLngLat(marker.lng, marker.lat)).zoom(13.0)
                .build()
        activity.mMap.setCamera(cameraOptions)
    }
}
