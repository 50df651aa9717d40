/*
 * Draws one riding leg on an AMap map and removes it again. addToMap builds the line and markers
 * and records them in polyline and markers. removeFromMap removes exactly those objects, and
 * zoomToSpan only moves the camera. setNodeIconVisibility takes effect at the next addToMap.
 */
package com.melnevel.globalapp.devicemodule.overlay

import android.content.Context
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.melnevel.globalapp.R

/**
 * One computed riding leg on the AMap map of the route editor: the path's line, its start and end
 * markers and, when node icons are on, a marker at the start of each step.
 */
class RideRouteOverlay(
    private val context: Context,
    private val aMap: AMap,
    private val ridePath: RidePath,
    private val startPoint: LatLonPoint,
    private val endPoint: LatLonPoint,
) {
    /**
     * Read only by addToMap; changing it leaves markers already drawn untouched.
     */
    private var nodeIconVisible = true
    private var polyline: Polyline? = null
    /**
     * Holds every marker added, so removeFromMap can take all of them off the map.
     */
    private val markers = mutableListOf<Marker>()

    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)

    fun setNodeIconVisibility(visible: Boolean) {
        nodeIconVisible = visible
    }

    fun addToMap() {
        // Clears the previous drawing first, so calling addToMap twice leaves no duplicate line or
        // markers.
        removeFromMap()
        // Line order is start, then each step's points in step order, then end. Two steps of three
        // points give eight points.
        val points = mutableListOf(startPoint.toLatLng())
        ridePath.steps.forEach { step -> step.polyline.forEach { points.add(it.toLatLng()) } }
        points.add(endPoint.toLatLng())
        polyline = aMap.addPolyline(
            PolylineOptions().addAll(points).width(12f).color(ContextCompat.getColor(context, R.color.colorPrimary))
        )
        markers.add(aMap.addMarker(MarkerOptions().position(startPoint.toLatLng()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start_dot))))
        markers.add(aMap.addMarker(MarkerOptions().position(endPoint.toLatLng()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_mark))))
        if (nodeIconVisible) {
            // One marker at the first point of each step. A step with an empty polyline gets none.
            ridePath.steps.mapNotNull { it.polyline.firstOrNull() }.forEach {
                markers.add(aMap.addMarker(MarkerOptions().position(it.toLatLng()).title(null)))
            }
        }
    }

    /** Moves the camera so the whole leg, start to end, is in view. */
    fun zoomToSpan() {
        val bounds = LatLngBounds.Builder().include(startPoint.toLatLng()).include(endPoint.toLatLng())
        ridePath.steps.forEach { step -> step.polyline.forEach { bounds.include(it.toLatLng()) } }
        // The bounds cover the start, the end and every step point, with 100 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }

    fun removeFromMap() {
        // Nulling the line and clearing the list make a second removeFromMap do nothing.
        polyline?.remove()
        polyline = null
        markers.forEach { it.remove() }
        markers.clear()
    }
}
