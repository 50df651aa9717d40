/*
 * Keeps the latest location from the location service in a shared reference that the weather
 * fetchers read; status and provider changes are ignored.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import kotlin.jvm.internal.Ref

class WeatherLocationListener(private val mLocation: Ref.ObjectRef<Location?>) : LocationListener {
    override fun onLocationChanged(location: Location) {
        mLocation.element = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }
}
