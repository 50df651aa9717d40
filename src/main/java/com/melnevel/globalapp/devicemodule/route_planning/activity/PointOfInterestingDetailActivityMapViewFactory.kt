/*
 * Builds the map view for the point-of-interest detail screen and wires up its interactions.
 * invoke creates the view and stores it on the activity. Once the map is ready, mapReady loads the
 * style, draws the route line with start and finish markers, frames the camera, and adds one
 * marker per road-book auxiliary point, recording each one in viewModel.markers. The listeners
 * then share the viewModel's focusedMarker, focusModel and markers. A marker tap passes focus to
 * the activity, a camera move drags the focused marker to the map centre, a map tap clears focus,
 * and a long press clears focus and adds a new "ViaPoint" marker.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.model.MarkerDetail
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/**
 * Usable wherever a (Context) -> MapView function is expected. A null list means no route. pxValue
 * is the marker icon size in pixels, and cameraPosition receives the camera target on every move.
 */
internal class PointOfInterestingDetailActivityMapViewFactory(
    private val activity: PointOfInterestingDetailActivity,
    private val list: List<LatLng>?,
    private val pxValue: Float,
    private val cameraPosition: MutableState<LatLng>
) :
    Function1<Context, MapView> {

    /**
     * The map content is filled in asynchronously, so the returned view stays empty until the
     * getMapAsync callback runs mapReady. activity.mapView is assigned first, so the activity
     * holds the same instance that is returned.
     */
    override fun invoke(context: Context): MapView {
        activity.mapView = MapView(context).apply {
            getMapAsync { mapboxMap ->
                mapReady(context, list, pxValue, cameraPosition, mapboxMap)
            }
        }
        return activity.mapView
    }

    private fun mapReady(
        context: Context,
        list: List<LatLng>?,
        pxValue: Float,
        cameraPosition: MutableState<LatLng>,
        mapboxMap: MapboxMap
    ) {
        mapboxMap.setStyle(
            Style.Builder().fromUri("asset://tdt_style.json")
        )
        // With a null list, no polyline, start or finish marker, camera framing or auxiliary-point
        // marker is added, but the four listeners below are still registered.
        if (list != null) {
            mapboxMap.addPolyline(
                PolylineOptions()
                    .addAll(list)
                    .color(ContextCompat.getColor(context, R.color.map_polyline_color))
                    .width(3f)
            )

            val startPoint = list.firstOrNull()
            startPoint?.let {
                val icon: Icon = IconFactory.getInstance(context)
                    .fromResource(R.drawable.track_start_marker)
                mapboxMap.addMarker(
                    MarkerOptions()
                        .position(it)
                        .icon(icon)
                )
            }

            // For a one-point list, firstOrNull and lastOrNull return the same point, so the start
            // and finish markers are stacked on it.
            val finishPoint = list.lastOrNull()
            finishPoint?.let {
                val icon = IconFactory.getInstance(context)
                    .fromResource(R.drawable.track_finish_marker)
                mapboxMap.addMarker(
                    MarkerOptions()
                        .position(it)
                        .icon(icon)
                )
            }
            // Skipped for fewer than two points, because the bounds builder needs at least two
            // points to build from.
            // The bottom padding of 800 keeps the route out of the lower part of the map, and the
            // 1 ms duration makes the move effectively instant.
            if (list.size > 1) {
                val boundsBuilder = LatLngBounds.Builder()
                for (point in list) {
                    boundsBuilder.include(point)
                }
                mapboxMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        /* bounds = */ boundsBuilder.build(),
                        /* left = */ 150,
                        /* top = */ 150,
                        /* right = */ 150,
                        /* bottom = */ 800
                    ), 1
                )
            }

            // The position in roadBookAuxiliaryPoint becomes the MarkerDetail index, and a null
            // name is stored as "". The first element of the typeMap entry for the point's type
            // gives the drawable, and an unknown type falls back to waypoint_point.
            activity.viewModel.lineDetailsInfoState?.roadBookAuxiliaryPoint?.forEachIndexed { index, it ->
                val icon = IconFactory.getInstance(context)
                val originalBitmap = BitmapFactory.decodeResource(
                    context.resources,
                    typeMap[it.auxiliaryPointType]?.first ?: R.mipmap.waypoint_point
                )
                // pxValue is truncated by toInt, so 48.7 gives a 48 by 48 icon. A pxValue below 1
                // gives 0, which createScaledBitmap rejects with IllegalArgumentException. Passing
                // false for the filter skips bilinear filtering.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    originalBitmap,
                    pxValue.toInt(),
                    pxValue.toInt(),
                    false
                )
                // The scaled icon is drawn into the top half of a bitmap twice as tall
                val resizedBitmap = Bitmap.createBitmap(
                    pxValue.toInt(),
                    pxValue.toInt() * 2,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resizedBitmap)
                canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
                mapboxMap.addMarker(
                    MarkerOptions()
                        .position(com.mapbox.mapboxsdk.geometry.LatLng(it.latitude, it.longitude))
                        .icon(icon.fromBitmap(resizedBitmap))
                ).apply {
                    // The returned Marker itself is the key. onMapClick and onMapLongClick later
                    // look up the focused marker's type through this entry.
                    activity.viewModel.markers[this] =
                        MarkerDetail(index, it.auxiliaryPointType, it.auxiliaryPointName ?: "")
                }
            }
        }
        // Returning true from onMarkerClick marks the tap as handled, so the map's default marker
        // behaviour, such as an info window, does not run.
        mapboxMap.setOnMarkerClickListener {
            onMarkerClick(it, pxValue)
        }
        mapboxMap.addOnCameraMoveListener {
            onCameraMove(mapboxMap, cameraPosition)
        }

        mapboxMap.addOnMapClickListener {
            onMapClick(context, pxValue, it)
        }
        mapboxMap.addOnMapLongClickListener {
            onMapLongClick(context, pxValue, mapboxMap, it)
        }
    }

    private fun onMarkerClick(
        marker: Marker,
        pxValue: Float
    ): Boolean {
        activity.focusMarker(marker, pxValue.toInt())
        return true
    }

    private fun onCameraMove(mapboxMap: MapboxMap, cameraPosition: MutableState<LatLng>) {
        // Each pan or zoom step publishes the new centre to cameraPosition and moves any focused
        // marker to that centre, so the marker follows the map while it is dragged.
        cameraPosition.value = mapboxMap.cameraPosition.target
        activity.viewModel.focusedMarker?.position = mapboxMap.cameraPosition.target
    }

    private fun onMapClick(context: Context, pxValue: Float, latLng: LatLng): Boolean {
        // Tapping the map restores the focused marker's normal icon and clears the focus. The
        // marker must be in viewModel.markers, or the !! operator throws. A type missing from
        // typeMap falls back to the waypoint_point icon.
        if (activity.viewModel.focusedMarker != null) {
            val icon = IconFactory.getInstance(context)
            val originalBitmap = BitmapFactory.decodeResource(
                context.resources,
                typeMap[activity.viewModel.markers[activity.viewModel.focusedMarker]?.type!!]?.first ?: R.mipmap.waypoint_point
            )
            val scaledBitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                pxValue.toInt(),
                pxValue.toInt(),
                false
            )
            val resizedBitmap = Bitmap.createBitmap(
                pxValue.toInt(),
                pxValue.toInt() * 2,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resizedBitmap)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
            // The normal icon is rebuilt with the same pxValue-square-in-double-height layout used
            // in mapReady, so the unfocused marker looks the same as when it was first added.
            activity.viewModel.focusedMarker?.icon = icon.fromBitmap(resizedBitmap)
            activity.viewModel.focusedMarker = null
            activity.viewModel.focusModel = -1
        }

        // Returns true on every tap, whether or not a marker was focused, which marks the click as
        // consumed.
        return true
    }

    /**
     * Every long press sends the analytics event and sets isEdited. It then unfocuses any focused
     * marker exactly as onMapClick does, and finally adds a new waypoint marker at the pressed
     * point.
     */
    private fun onMapLongClick(
        context: Context,
        pxValue: Float,
        mapboxMap: MapboxMap,
        latLng: LatLng
    ): Boolean {
        FirebaseAnalyticsUtils.collectRoutePlanInfo(
            FirebaseAnalyticsUtils.RouteEventType.CreatedAdjunctRouteFromAdjunctRoutePlan,
            activity.mUid.toString()
        )
        activity.viewModel.isEdited = true
        if (activity.viewModel.focusedMarker != null) {
            val icon = IconFactory.getInstance(context)
            val originalBitmap = BitmapFactory.decodeResource(
                context.resources,
                typeMap[activity.viewModel.markers[activity.viewModel.focusedMarker]?.type!!]?.first ?: R.mipmap.waypoint_point
            )
            val scaledBitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                pxValue.toInt(),
                pxValue.toInt(),
                false
            )
            val resizedBitmap = Bitmap.createBitmap(
                pxValue.toInt(),
                pxValue.toInt() * 2,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resizedBitmap)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
            activity.viewModel.focusedMarker?.icon = icon.fromBitmap(resizedBitmap)
            activity.viewModel.focusedMarker = null
            activity.viewModel.focusModel = -1
        }
        // The new marker always uses the waypoint_point icon; typeMap is not consulted here.
        val icon = IconFactory.getInstance(context)
        val originalBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.waypoint_point
        )
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            pxValue.toInt(),
            pxValue.toInt(),
            false
        )
        val resizedBitmap = Bitmap.createBitmap(
            pxValue.toInt(),
            pxValue.toInt() * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resizedBitmap)
        canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
        mapboxMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(icon.fromBitmap(resizedBitmap))
        ).apply {
            // The arguments are evaluated before the entry is inserted. With 5 markers of which 2
            // are ViaPoint, the new entry gets index 5 and the name of the localized waypoint
            // string followed by 3.
            activity.viewModel.markers[this] =
                MarkerDetail(
                    activity.viewModel.markers.size,
                    "ViaPoint",
                    "${activity.getString(R.string.waypoint)}${activity.viewModel.markers.filterValues { it.type == "ViaPoint" }.size + 1}"
                )
        }

        return true
    }
}
