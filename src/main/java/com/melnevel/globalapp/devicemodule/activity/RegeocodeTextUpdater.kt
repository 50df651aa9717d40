/*
 * Looks up a street address for a map marker's point and writes it into a TextView. invoke blocks
 * on the geocoder call, then posts the text change through runOnUiThread. Any exception, including
 * a null geocodeSearch, is caught and printed, and the text is left unchanged.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class RegeocodeTextUpdater(
    private val innerMarker:PointAnnotation,
    private val global:CreateRoadActivityGlobal,
    private val innerTextView:TextView?
): () -> Unit {

    override fun invoke() {
        try {
            val latLonPoint = LatLonPoint(
                innerMarker.point.latitude(),
                innerMarker.point.longitude()
            )
            // The search radius is 500 meters, and the GPS type marks the marker's point as GPS
            // coordinates.
            val regeocodeQuery = RegeocodeQuery(
                latLonPoint,
                500f,
                GeocodeSearch.GPS
            )
            val regeocodeAddress = global.geocodeSearch!!.getFromLocation(regeocodeQuery)
            global.runOnUiThread {
                // A null innerTextView makes this a no-op.
                innerTextView?.text = regeocodeAddress.formatAddress
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
