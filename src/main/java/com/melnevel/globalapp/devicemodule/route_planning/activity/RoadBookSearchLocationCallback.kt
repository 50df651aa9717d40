/*
 * Mapbox location callback that copies the last fix's latitude and longitude into the activity's
 * fields; a null result or null last location leaves them unchanged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult

class RoadBookSearchLocationCallback(private val activity:RoadBookSearchActivity):LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
        result?.lastLocation?.apply {
            activity.latitude = latitude
            activity.longitude = longitude
        }
    }

    /**
     * Failures are ignored, so the activity keeps its previous coordinates.
     */
    override fun onFailure(exception: Exception) {

    }
}
