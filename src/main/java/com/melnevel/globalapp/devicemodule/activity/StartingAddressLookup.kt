/*
 * Turns a location into an address and shows it in blue as the starting address on the activity.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeQuery
import com.melnevel.globalapp.R

internal class StartingAddressLookup(private val location: AMapLocation, private val activity: CreateRoadActivityCn) :
    () -> Unit {
    override fun invoke() {
        val latLonPoint = LatLonPoint(location.latitude, location.longitude)
        val query = RegeocodeQuery(latLonPoint, 500f, "autonavi")
        // getFromLocation is AMap's synchronous lookup, so the view change is posted to the UI
        // thread.
        val address = activity.geocodeSearch!!.getFromLocation(query)
        activity.runOnUiThread {
            activity.tvStartingAddress!!.text = address.formatAddress
            activity.tvStartingAddress!!.setTextColor(activity.resources.getColor(R.color.blue))
        }
    }
}
