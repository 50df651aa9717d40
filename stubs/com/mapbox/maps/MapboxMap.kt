// Stand-in for Mapbox Maps SDK v10's MapboxMap (com.mapbox.maps), not served by the registry: the
// camera and the style of a map that draws nothing. Styles load at once (a map view starts with
// the streets style); camera changes are reported to the camera-change and idle listeners.
package com.mapbox.maps

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class MapboxMap internal constructor(private val mapView: MapView) : MapPluginExtensionsDelegate {

    private var style: Style? = null
    private val pendingStyleCallbacks = mutableListOf<Style.OnStyleLoaded>()
    private val cameraChangeListeners = mutableListOf<OnCameraChangeListener>()
    private val idleListeners = mutableListOf<OnMapIdleListener>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    override val gesturesPlugin: GesturesPlugin
        get() = mapView.plugin(GesturesPlugin::class.java)

    /**
     * The error listener is never called and the style is set at once, synchronously; the library
     * loads styles asynchronously and reports failures to this listener.
     */
    fun loadStyleUri(
        styleUri: String,
        onStyleLoaded: Style.OnStyleLoaded? = null,
        onMapLoadErrorListener: OnMapLoadErrorListener? = null,
    ) = load(Style(styleUri), onStyleLoaded)

    fun loadStyleJson(styleJson: String, onStyleLoaded: Style.OnStyleLoaded? = null) =
        load(Style(styleJson), onStyleLoaded)

    private fun load(loaded: Style, onStyleLoaded: Style.OnStyleLoaded?) {
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        val waiting = pendingStyleCallbacks.toList()
        pendingStyleCallbacks.clear()
        waiting.forEach { it.onStyleLoaded(loaded) }
    }

    /** The loaded style, or null while none is. */
    fun getStyle(): Style? = style

    /** Calls back with the style once it is loaded (at once if it is). */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) } ?: pendingStyleCallbacks.add(onStyleLoaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(cameraOptions.center ?: cameraState.center, cameraOptions.zoom ?: cameraState.zoom)
        val now = System.currentTimeMillis()
        cameraChangeListeners.toList().forEach { it.onCameraChanged(CameraChangedEventData(now, null)) }
        // Idle is reported right after each camera change; the library reports it only once
        // rendering has settled.
        idleListeners.toList().forEach { it.onMapIdle(MapIdleEventData(now, null)) }
    }

    /** The camera that shows the whole geometry inside the padding. */
    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets): CameraOptions {
        val points = when (geometry) {
            is Point -> listOf(geometry)
            is LineString -> geometry.coordinates()
            is MultiPoint -> geometry.coordinates()
            is Polygon -> geometry.coordinates().flatten()
            else -> emptyList()
        }
        if (points.isEmpty()) return CameraOptions.Builder().build()
        val west = points.minOf { it.longitude() }
        val east = points.maxOf { it.longitude() }
        val south = points.minOf { it.latitude() }
        val north = points.maxOf { it.latitude() }
        val width = max(1.0, mapView.width - padding.left - padding.right)
        val height = max(1.0, mapView.height - padding.top - padding.bottom)
        val span = max(abs(east - west) / width, abs(north - south) / height)
        // Span is degrees per pixel on both axes, without Mercator latitude stretching, so the
        // zoom can differ from the library's fit away from the equator.
        val zoom = if (span == 0.0) 16.0 else min(22.0, max(0.0, ln(360.0 / 512.0 / span) / ln(2.0)))
        return CameraOptions.Builder().center(Point.fromLngLat((west + east) / 2, (south + north) / 2)).zoom(zoom).build()
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.add(listener)
    }

    fun addOnMapIdleListener(listener: OnMapIdleListener) {
        idleListeners.add(listener)
    }
}
