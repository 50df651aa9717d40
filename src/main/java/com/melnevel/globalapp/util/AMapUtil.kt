package com.melnevel.globalapp.util

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * AMap helpers: a map position as the search services' point (geocoding and route searches take LatLonPoint).
 */
object AMapUtil {
    @JvmStatic
    fun convertToLatLonPoint(latLng: LatLng): LatLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
}
