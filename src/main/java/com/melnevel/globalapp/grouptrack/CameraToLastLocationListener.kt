package com.melnevel.globalapp.grouptrack

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style

class CameraToLastLocationListener(val activity: GroupTrackActivity) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are considered. If none is enabled, getBestProvider returns null
        // and the camera is left where it is.
        val provider = locationManager.getBestProvider(Criteria(), true) ?: return
        // getLastKnownLocation and requestSingleUpdate need location permission. Without fine or
        // coarse permission the camera is left where it is.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
        // A null last location means there is no cached fix yet, so this falls back to a single
        // update.
        if (lastKnownLocation != null) {
            val point = Point.fromLngLat(
                lastKnownLocation.longitude,
                lastKnownLocation.latitude
            )
            val camera = CameraOptions.Builder()
                .center(point)
                .zoom(13.0)
                .build()
            activity.mMap.setCamera(camera)
        } else {
            // No cached fix: wait for one update, then center the camera on it
            locationManager.requestSingleUpdate(provider, { location ->
                val point = Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
                val camera = CameraOptions.Builder()
                    .center(point)
                    .zoom(13.0)
                    .build()
                activity.mMap.setCamera(camera)
            }, Looper.getMainLooper())
        }
    }

}
