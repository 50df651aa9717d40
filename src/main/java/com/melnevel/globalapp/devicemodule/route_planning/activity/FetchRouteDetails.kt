/*
 * Loads route details for the activity's current road id from the network, then, on the main
 * thread, stores them in the view model and draws them on the Mapbox map. Only the request runs
 * inside runCatching, so a failed request is printed and returned as a failure, while drawing
 * happens in onSuccess. Drawing waits for getMapAsync, sets the style, adds the track polyline
 * with start and end markers, fits the camera to the track and adds one marker per auxiliary
 * point. Each of those markers is recorded in viewModel.markers for later focus and description
 * lookups. When the map view does not exist yet, only the stored state is updated.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ScreenUnit
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.activity.globalMapStyleJson
import com.melnevel.globalapp.devicemodule.model.MarkerDetail
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A success can still hold null details; the state is then set to null and nothing is drawn.
 */
internal suspend fun fetchRouteDetails(activity: PointOfInterestingDetailActivity): Result<RouteDetailsV2?> {
    val result = runCatching {
        // roadId must already be set: a null value throws here and, like a request error, becomes
        // a failed Result instead of a crash.
        val id = activity.viewModel.roadId.value!!
        val detail =
            NewApiService.getInstance().requestRouteDetailsV2(id).data
        detail
    }

    // onSuccess is inline, so the suspending withContext is allowed inside it; anything thrown
    // while drawing is outside runCatching and reaches the caller.
    return result.onSuccess { it ->
        withContext(Dispatchers.Main) {
            // Stored first, on the main thread, so the state is current whether or not the map is
            // drawn now.
            activity.viewModel.lineDetailsInfoState = it
            // Before Compose has made the map view, its factory draws the stored route and points.
            if (!activity.isMapViewMade) return@withContext
            val mapView = activity.mapView
            // The callback runs once the map is ready, which may be after this coroutine has
            // returned.
            mapView.getMapAsync { map ->
                val iconSize = ScreenUnit.dp2px(activity, 24)
                // When Util.isGlobal() is true the style comes from the inline JSON; otherwise it
                // comes from the bundled asset.
                if (Util.isGlobal()) {
                    map.setStyle(
                        Style.Builder().fromJson(
                            globalMapStyleJson
                        )
                    )
                } else {
                    map.setStyle(
                        Style.Builder().fromUri(
                            "asset://tdt_style.json"
                        )
                    )
                }
                // Reads the state back from the view model, not the captured result, so drawing
                // uses whatever it holds once the map is ready.
                activity.viewModel.lineDetailsInfoState?.let {
                    // Everything below, auxiliary points included, is drawn only when the route
                    // has a track list; with null tracks the map shows only the style.
                    it.routeInfo?.tracks?.let { points ->
                        val latLngList = points.map { trackPoint ->
                            LatLng(
                                trackPoint.latitude,
                                trackPoint.longitute
                            )
                        }
                        // Polyline参数
                        val polylineColor =
                            ContextCompat.getColor(
                                mapView.context,
                                R.color.map_polyline_color
                            )
                        val polylineWidth = 5f
                        val polyline = PolylineOptions()
                            .addAll(latLngList)
                            .color(polylineColor)
                            .width(polylineWidth)
                        map.addPolyline(polyline)

                        val startMarkerBitmap =
                            BitmapFactory.decodeResource(
                                mapView.context.resources,
                                R.mipmap.start_green
                            )
                        val endMarkerBitmap =
                            BitmapFactory.decodeResource(
                                mapView.context.resources,
                                R.mipmap.end_mark
                            )
                        // A one-point track puts the start and end markers on the same spot, and
                        // an empty track adds neither.
                        latLngList.firstOrNull()
                            ?.let { start ->
                                map.addMarker(
                                    MarkerOptions().position(start)
                                        .icon(
                                            IconFactory.getInstance(mapView.context)
                                                .fromBitmap(
                                                    startMarkerBitmap
                                                )
                                        )
                                )
                            }
                        latLngList.lastOrNull()?.let { end ->
                            map.addMarker(
                                MarkerOptions().position(end)
                                    .icon(
                                        IconFactory.getInstance(mapView.context)
                                            .fromBitmap(endMarkerBitmap)
                                    )
                            )
                        }

                        // 计算包含所有点的范围
                        if (latLngList.size > 1) {
                            // Only reached with two or more points, so a one-point track leaves
                            // the camera where it was.
                            val boundsBuilder = LatLngBounds.Builder()
                            latLngList.forEach { boundsBuilder.include(it) }

                            val padding = 150 // 边距
                            val durationMs = 1L // 动画时间（毫秒）
                            // The padding is 150 px on the left, top and right and 800 px at the
                            // bottom, which keeps the track clear of the lower part of the view; a
                            // 1 ms duration makes the move effectively immediate.
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    boundsBuilder.build(),
                                    padding,
                                    padding,
                                    padding,
                                    800
                                ),
                                durationMs.toInt()
                            )
                        }
                        // forEachIndexed supplies each point's position in roadBookAuxiliaryPoint,
                        // and that position is kept in the marker's detail; a null list adds no
                        // markers.
                        activity.viewModel.lineDetailsInfoState?.let {
                            (
                                it.roadBookAuxiliaryPoint?.forEachIndexed
                                { index, point ->
                                    mapView.context.let { context ->
                                        val iconFactory =
                                            IconFactory.getInstance(
                                                context
                                            )
                                        val resources =
                                            mapView.context.resources
                                        // typeMap pairs two icon resources per point type, and
                                        // only the first is used here; an unknown type falls back
                                        // to waypoint_point.
                                        val iconRes = typeMap[point.auxiliaryPointType]
                                            ?: (R.mipmap.waypoint_point to
                                                R.mipmap.waypoint_point)
                                        val drawable =
                                            BitmapFactory.decodeResource(
                                                resources,
                                                iconRes.first
                                            )
                                        val drawableScaled =
                                            Bitmap.createScaledBitmap(
                                                drawable,
                                                iconSize,
                                                iconSize,
                                                false
                                            )
                                        // The bitmap is twice as tall as the icon and the icon is
                                        // drawn at its top, leaving the lower half transparent:
                                        // for an iconSize of 72 px the bitmap is 72 by 144, with
                                        // the icon in rows 0 to 71.
                                        val bitmap =
                                            Bitmap.createBitmap(
                                                iconSize,
                                                iconSize * 2,
                                                Bitmap.Config.ARGB_8888
                                            )
                                        val canvas = Canvas(bitmap)
                                        canvas.drawBitmap(
                                            drawableScaled,
                                            0f,
                                            0f,
                                            null
                                        )
                                        val icon = iconFactory.fromBitmap(bitmap)
                                        // The returned Marker becomes the key in
                                        // viewModel.markers, which FocusMarkerCallback and
                                        // updatePoiDescription read later; a null
                                        // auxiliaryPointName is stored as an empty string.
                                        map.addMarker(
                                            MarkerOptions()
                                                .position(
                                                    LatLng(
                                                        point.latitude,
                                                        point.longitude
                                                    )
                                                )
                                                .icon(icon)
                                        ).let { marker ->
                                            activity.viewModel.markers[marker] = MarkerDetail(
                                                index,
                                                point.auxiliaryPointType,
                                                point.auxiliaryPointName ?: ""
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }
    }.onFailure { it.printStackTrace() }
}
