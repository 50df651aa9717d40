/*
 * Keeps the Mapbox-based map behaviour of MapboxMapImplement and replaces three parts: address
 * lookup, the style list and style loading. Address lookup serializes the coordinates into an
 * InnerLocation JSON string and sends it through NewApiService.getTdtAddress. It then reads the
 * point-of-interest text from the reply. Style loading turns the map's success and error callbacks
 * into one suspended Boolean result.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TdtMapImplement(tdtContext: Context, tdtCallback: MapEventsCallback? = null) : MapboxMapImplement(tdtContext,tdtCallback) {

    override suspend fun requestLocationInformation(location: Location): String? {
        // Any failure in the request or in reading the reply returns null instead of throwing.
        return try {
            val tdtResponse = NewApiService.getInstance()
                    .getTdtAddress(
                        GsonUtils.toJson(
                            InnerLocation(location.latitude, location.longitude, 1)
                        )
                    )
            tdtResponse.result.addressComponent.poi
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getAllMapStyleList(): List<MapStyleBean> {
        // Both styles are local asset JSON files, and the list is rebuilt on every call.
        val allMapStyleList: MutableList<MapStyleBean> = ArrayList<MapStyleBean>()
        allMapStyleList.add(MapStyleBean("asset://tdt_style.json", null, "标准", R.mipmap.ic_map_style_streets))
        allMapStyleList.add(MapStyleBean("asset://tdt_style_satellite.json", null, "卫星", R.mipmap.ic_map_style_satellit))
        return allMapStyleList
    }

    /**
     * Suspends until the style has loaded, then resumes with true, or with false if loading fails.
     */
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean) = suspendCoroutine<Boolean> { continuation ->
        var resumed = false
        // The flag lets the continuation resume only once. A second resume from a repeated or
        // later callback would throw.
        mapboxMap.loadStyleUri(mapStyleBean.style, onStyleLoaded = {
            if (!resumed) {
                resumed = true
                continuation.resume(true)
            }
        }, {
            if (!resumed) {
                resumed = true
                continuation.resume(false)
            }
        })
    }
}
