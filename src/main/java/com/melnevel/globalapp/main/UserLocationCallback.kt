/*
 * Receives a location result, caches the latitude and longitude locally as strings, uploads them
 * to the server and then calls LocationUtil.removeRequestLocation. Failures are only logged.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean
import com.melnevel.globalapp.util.LocationUtil
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import kotlinx.coroutines.launch

/**
 * 设置用户位置回调
 *
 * This class is responsible for handling location updates and failures.
 *
 */
class UserLocationCallback(private val activity: MainActivity) :
    LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
        val location = result?.lastLocation
        val lat = location?.latitude
        val lng = location?.longitude
        LogUtils.d("-----onSuccess LatLng: $lat,$lng")
        // Both coordinates must be present; a null result or missing location skips caching,
        // upload and removal alike.
        if (lat != null && lng != null) {
            LocalCacheManager.instance.saveUserLat(lat.toString())
            LocalCacheManager.instance.saveUserLng(lng.toString())
            activity.lifecycleScope.launch {
                // Upload errors are captured and discarded, so removeRequestLocation still runs
                // afterwards.
                runCatching {
                    NewApiService.create().updateCollectBasicInfo(
                        UpdateCollectBasicInfoRequestBean(
                            latitude = lat,
                            longitude = lng
                        )
                    )
                }
                // This is reached only after a located result, so a failed or empty fix leaves the
                // request in place.
                LocationUtil.removeRequestLocation()
            }
        }
    }

    /**
     * Failure only logs; coordinates cached from earlier fixes stay as they were.
     */
    override fun onFailure(exception: Exception) {
        LogUtils.d("-----onFailure : ${exception.message}")

    }

}
