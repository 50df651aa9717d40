/*
 * Keeps one process-wide location subscription on the Mapbox engine. requestLocation registers a
 * caller's callback for high-accuracy updates delivered on the main looper, and
 * removeRequestLocation unregisters it. The engine and callback are shared state, so removal
 * targets whichever callback was registered last. The object also checks whether the GPS provider
 * is on and opens the system location settings screen.
 */
package com.melnevel.globalapp.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult

@SuppressLint("MissingPermission")
object LocationUtil {
    private const val DEFAULT_INTERVAL = 5_000L // 5 sec
    private const val DEFAULT_MAX_WAIT_TIME: Long = DEFAULT_INTERVAL * 2 // 10 sec
    private const val DEFAULT_FASTEST_INTERVAL: Long = 2_000L // 2 sec
    private const val DEFAULT_DISPLACEMENT: Float = 5f

    private var mLocationEngine: LocationEngine? = null

    // 定位回调，结束定位时使用
    private var mLocationEngineCallback: LocationEngineCallback<LocationEngineResult>? = null
    /**
     * Built once, on first use. Updates are requested every 5 s, arrive no closer than 2 s apart,
     * may be batched for up to 10 s, and need a displacement of at least 5 metres.
     */
    private val mLocationEngineRequest by lazy {
        LocationEngineRequest.Builder(DEFAULT_INTERVAL)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setDisplacement(DEFAULT_DISPLACEMENT)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
            .setFastestInterval(DEFAULT_FASTEST_INTERVAL)
            .build()
    }

    fun requestLocation(locationEngineCallback: LocationEngineCallback<LocationEngineResult>) {
        LogUtils.d("----------请求定位")
        // Kept so removeRequestLocation can unregister it. A later request unregisters and
        // replaces the earlier one.
        mLocationEngineCallback?.let { mLocationEngine?.removeLocationUpdates(it) }
        mLocationEngineCallback = locationEngineCallback
        // A new engine is looked up on each request. If the provider returns null, mLocationEngine
        // becomes null and no updates are requested.
        mLocationEngine =
            LocationEngineProvider.getBestLocationEngine(Utils.getApp())?.also {
                it.requestLocationUpdates(
                    mLocationEngineRequest,
                    mLocationEngineCallback!!,
                    Utils.getApp().mainLooper
                )
            }
    }

    fun removeRequestLocation() {
        LogUtils.d("----------结束请求位置")
        // Removing before any request finds no engine and does nothing. The callback is assigned
        // before the engine, so a non-null engine means the callback is non-null too. The fields
        // are not cleared here.
        if (mLocationEngine != null) {
            mLocationEngine?.removeLocationUpdates(mLocationEngineCallback!!)
        }
    }

    fun isGpsEnabled(): Boolean {
        // Any failure while reaching the location service counts as GPS being off.
        return kotlin.runCatching {
            val service = Utils.getApp()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            service.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }.getOrDefault(false)
    }

    fun openGpsSettings() {
        val intent = Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS
        )
        // The application context has no activity task, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
