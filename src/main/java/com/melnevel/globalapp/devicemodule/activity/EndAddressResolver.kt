/*
 * Runs a reverse-geocoding lookup on the last track point of a route detail and shows the
 * resulting formatted address in the activity's end-address view.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.RegeocodeQuery
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteDetail
import com.melnevel.globalapp.util.AMapUtil

/**
 * 线路终点逆向地址解析
 */
class EndAddressResolver(
    private val detail: RouteDetail,
    private val activity: LinePlanningDetailActivityCn
) : () -> Unit {
    override fun invoke() {
        // last() throws if the route has no track points.
        val track = detail.tracks.last()
        // Index 0 of the converted pair is used as latitude and index 1 as longitude.
        val tmpVal = GpsMath.gcj_encrypt(track.latitude, track.longitute)
        val latLonPoint = LatLng(tmpVal[0], tmpVal[1])
        // The query uses a search radius of 500 and the autonavi coordinate type, matching the
        // converted point.
        val regeoQuery = RegeocodeQuery(
            AMapUtil.convertToLatLonPoint(latLonPoint),
            500f,
            "autonavi"
        )

        // Requires the activity's geocodeSearch to be set before invoke runs, otherwise the
        // non-null assertion throws.
        val addressModel = activity.geocodeSearch!!.getFromLocation(regeoQuery)

        // The view update is posted with runOnUiThread because views may only be changed on the
        // main thread.
        activity.runOnUiThread {
            activity.findViewById<TextView>(R.id.tv_end_address).text =
                addressModel.formatAddress
        }
    }
}
