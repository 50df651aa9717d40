/*
 * Reverse-geocodes the last track point and shows the address in the activity's end text view. It
 * waits for the response on the calling thread and posts only the text update to the UI thread,
 * and errors are just logged.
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
 * 反向地理编码轨迹终点，并显示在终点文本上
 */
class GeocodeLastTrack(private val activity: LinePlanningDetailActivity, private val tracks: List<Track>) :
    () -> Unit {

    override fun invoke() {
        try {
            // last() throws on an empty track list, and the generic catch handles that case.
            val results =
                GeocodingApi.reverseGeocode(
                    activity.geoApiContext,
                    LatLng(tracks.last().latitude, tracks.last().longitute)
                ).await()

            if (results.isNotEmpty()) {
                activity.runOnUiThread {
                    // If findViewById returns null, the safe call skips the update instead of
                    // failing.
                    activity.findViewById<TextView?>(R.id.endTextView)?.text =
                        results.first().formattedAddress
                }
            }
        } catch (e: SocketTimeoutException) {
            LogUtils.e("onResult error4 = $e")
        } catch (e: SSLHandshakeException) {
            LogUtils.e("onResult error44 = $e")
        } catch (e: Exception) {
            LogUtils.e("onResult error = $e")
        }
    }
}
