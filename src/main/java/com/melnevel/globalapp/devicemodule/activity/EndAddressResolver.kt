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
    /**
     * getFromLocation returns its result directly, so only the view update is posted to the UI
     * thread.
     */
    override fun invoke() {
        // Throws NoSuchElementException when the route has no track points.
        val track = detail.tracks.last()
        val tmpVal1 = GpsMath.gcj_encrypt(track.latitude, track.longitute)
        val latLonPoint1 = LatLng(tmpVal1[0], tmpVal1[1])
        // Search radius is 500 metres; "autonavi" marks the point as already in the map's own
        // coordinates.
        val regeoQuery1 = RegeocodeQuery(
            AMapUtil.convertToLatLonPoint(latLonPoint1),
            500f,
            "autonavi"
        )

        // Throws if geocodeSearch was never set.
        val addressModel1 = activity.geocodeSearch!!.getFromLocation(regeoQuery1)

        activity.runOnUiThread {
            activity.findViewById<TextView>(R.id.tv_end_address).text =
                addressModel1.formatAddress
        }
    }
}
