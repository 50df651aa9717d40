/*
 * Reverse-geocodes the first track point and shows the address in the activity's start text view.
 * The request is awaited on the calling thread, so only the view update is posted to the UI
 * thread, and failures are only logged.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.TextView

import com.google.maps.GeocodingApi
import com.google.maps.model.LatLng
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.Track

import java.net.SocketTimeoutException

import javax.net.ssl.SSLHandshakeException

/**
 * 反向地理编码轨迹起点，并显示在起点文本上
 */
class GeocodeFirstTrack(private val activity: LinePlanningDetailActivity, private val tracks: List<Track>) :
    () -> Unit {

    override fun invoke() {
        try {
            // An empty track list makes first() throw, and the generic catch below logs it.
            val results =
                GeocodingApi.reverseGeocode(
                    activity.geoApiContext,
                    LatLng(tracks.first().latitude, tracks.first().longitute)
                ).await()

            // With no results the start text stays unchanged; otherwise the first result's
            // formatted address is used.
            if (results.isNotEmpty()) {
                activity.runOnUiThread {
                    activity.findViewById<TextView?>(R.id.startTextView)?.text =
                        results.first().formattedAddress
                }
            }
        } catch (e: SocketTimeoutException) {
            LogUtils.e("onResult error3 = $e")
        } catch (e: SSLHandshakeException) {
            LogUtils.e("onResult error33 = $e")
        } catch (e: Exception) {
            LogUtils.e("onResult error = $e")
        }
    }
}
