/*
 * Receives a result from the location engine started by PermissionRequestCallback. When a fix is
 * present, it caches the coordinates, stops location requests and refreshes the list. On failure
 * it refreshes without caching. Both paths clear the view model's requesting flag with postValue,
 * which works from a non-main thread.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.location.Location

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.util.LocationUtil
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult

class LocationResultCallback internal constructor(
    private val fragment: HotRoadBookFragment
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
        val location: Location? = result?.lastLocation
        val lat = location?.latitude
        val lng = location?.longitude
        LogUtils.d("推荐路书-----onSuccess LatLng: $lat,$lng  ${Thread.currentThread().name}")
        // If the result has no location, nothing happens here. There is no refresh, the request is
        // not removed, and the requesting flag stays true.
        if (lat != null && lng != null) {
            // Coordinates are stored through Double.toString, so a latitude of 31.2 is saved as
            // "31.2".
            LocalCacheManager.getInstance().saveUserLatLng(lat.toString(), lng.toString())
            fragment.binding.refreshLayout.autoRefresh()
            LocationUtil.removeRequestLocation()
            fragment.viewModel.isRequesting().postValue(false)
        }
    }

    override fun onFailure(exception: Exception) {
        LogUtils.d("推荐路书-----onFailure exception: ${exception.stackTraceToString()}")
        fragment.binding.refreshLayout.autoRefresh()
        fragment.viewModel.isRequesting().postValue(false)
    }

}
