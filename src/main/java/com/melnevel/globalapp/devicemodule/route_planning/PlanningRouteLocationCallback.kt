/*
 * Receives the device location result for the route planning screen and either records the first
 * fix or, on failure, moves the map camera to a fallback place. A success fills
 * activity.currentLocation only while it is still null and then stops location requests, so later
 * results change nothing. A failure acts only when the activity has no roadId. In that case it
 * prefers the latitude, longitude and zoom passed in, and otherwise uses the user's city name.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.LocationUtil
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import kotlinx.coroutines.launch

/**
 * 获取最后一次定位
 */
class PlanningRouteLocationCallback(
    private val activity: PlanningRouteActivity,
    private val latitude: Double,
    private val longitude: Double,
    private val zoomValue: Double,
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
        // The LocationEngineCallback interface's method which fires when the device's location has changed.
        val lastLocation = result?.lastLocation ?: return
        if (activity.currentLocation.value == null) {
            activity.currentLocation.value = Location(lastLocation.latitude, lastLocation.longitude)
            //获取最后一次位置成功后关闭监听
            LocationUtil.removeRequestLocation()
        }
    }

    override fun onFailure(exception: java.lang.Exception) {
        // The LocationEngineCallback interface's method which fires when the device's location can not be captured
        if (activity.roadId == null) {
            // A latitude of exactly 0.0 is treated as no stored coordinates, so the city-name
            // lookup is used instead.
            if (latitude != 0.0) {
                // runCatching discards any exception thrown while moving the camera.
                runCatching {
                    activity.viewModel.mapInterface.moveCameraTo(
                        Location(
                            latitude,
                            longitude
                        ), zoomValue
                    )
                }
            } else {
                val cityName =
                    UserIdentity().getUserInformation().cityName ?: return
                activity.lifecycleScope.launch {
                    activity.moveCameraToPlaceOnFailure(cityName)
                }
            }
        }
    }
}
