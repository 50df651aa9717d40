/*
 * Adapts AMap's input-tips service to PlaceSearchLayer. searchPlace first refreshes the shared
 * city field from an optional location, then turns the listener-based Inputtips request into a
 * suspend call that returns raw Tip objects, or null on any non-success code. Callers pass those
 * Tip objects back to getPlaceName for display text and to getPlaceInformation for coordinates, so
 * the untyped results only work when they came from searchPlace.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AMapSearchImplement(val context: Context) : PlaceSearchLayer {
    /**
     * City used to scope tip queries; it is kept between calls, so later searches without a
     * location reuse the last resolved name.
     */
    var city: String = ""

    private fun toLocation(point: LatLonPoint): Location {
        return Location(point.latitude, point.longitude)
    }

    private fun decrypt(location: Location): Location {
        // GpsMath returns an array that is read as latitude at index 0 and longitude at index 1.
        val d = GpsMath.gcj_decrypt(location.latitude, location.longitude)
        return Location(d[0], d[1])
    }

    private fun encrypt(location: Location): Location {
        val d = GpsMath.gcj_encrypt(location.latitude, location.longitude)
        return Location(d[0], d[1])
    }

    override suspend fun searchPlace(location: Location?, place: String): List<Any>? {
        // Keep the previous city when no location is given or the lookup yields nothing
        city = (if(location != null) AmapMap(context).requestCityName(location) else null) ?: city
        val query = InputtipsQuery(place, city)
        val inputTips = Inputtips(context, query)
        // The listener is set before the async request starts, so the callback cannot fire before
        // it is observed.
        return suspendCoroutine { continuation ->
            inputTips.setInputtipsListener { p0, p1 ->
                // 1000 is the AMap success code
                if (p1 == 1000) {
                    continuation.resume(p0)
                }else{
                    continuation.resume(null)
                }
            }
            inputTips.requestInputtipsAsyn()
        }
    }

    override fun getPlaceName(searchResult: Any): Pair<String, String> {
        // Throws ClassCastException unless it is given a Tip.
        val tip = searchResult as Tip
        return Pair(tip.name, tip.district + tip.address)
    }

    override suspend fun getPlaceInformation(place: Any): Location? = when(place){
        is Tip -> {
            if(place.point != null)  toLocation(place.point!!)
            else null
        }
        else -> null
    }


}
