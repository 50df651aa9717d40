// Stand-in for Mapbox Maps SDK v10's MapView (com.mapbox.maps), not served by the registry: a plain
// view holding a MapboxMap and its plugins; it renders no map. A tap or long press is reported to
// the map click listeners at the point under the finger, and a drag moves the camera.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), MapPluginProviderDelegate {

    /**
     * mapInitOptions is ignored, so its access token is never read, unlike the library, which sets
     * up the map from these options.
     */
    constructor(context: Context, mapInitOptions: MapInitOptions) : this(context, null as AttributeSet?)

    private val mapboxMap = MapboxMap(this)
    private val plugins = mutableMapOf<Class<*>, Any>()
    private var moving = false

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xDC))
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v11")
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> plugin(type: Class<T>): T =
        plugins.getOrPut(type) { type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance() } as T

    // Web Mercator: world size in pixels at the camera's zoom, 512 px per tile
    private fun worldSize() = 512.0 * 2.0.pow(mapboxMap.cameraState.zoom)
    private fun xOf(lng: Double) = (lng + 180.0) / 360.0 * worldSize()
    private fun yOf(lat: Double) = (1.0 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2.0 * worldSize()
    private fun lngOf(x: Double) = x / worldSize() * 360.0 - 180.0
    private fun latOf(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / worldSize()))) - PI / 2)

    private fun pointAt(px: Float, py: Float): Point {
        val center = mapboxMap.cameraState.center
        return Point.fromLngLat(
            lngOf(xOf(center.longitude()) + px - width / 2.0),
            latOf(yOf(center.latitude()) + py - height / 2.0),
        )
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val point = pointAt(e.x, e.y)
            // Every click listener is called; the library stops at the first listener that returns
            // true.
            plugin(GesturesPlugin::class.java).clickListeners.toList().forEach { it.onMapClick(point) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val point = pointAt(e.x, e.y)
            plugin(GesturesPlugin::class.java).longClickListeners.toList().forEach { it.onMapLongClick(point) }
        }

        // A one-finger drag is the only camera gesture here: there is no pinch or double-tap zoom,
        // rotation or fling, which the library supports.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val gestures = plugin(GesturesPlugin::class.java)
            if (!gestures.scrollEnabled) return false
            if (!moving) {
                moving = true
                gestures.moveListeners.toList().forEach { it.onMoveBegin(gestures.moveDetector(context)) }
            }
            mapboxMap.setCamera(CameraOptions.Builder().center(pointAt(width / 2f + distanceX, height / 2f + distanceY)).build())
            gestures.moveListeners.toList().forEach { it.onMove(gestures.moveDetector(context)) }
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestures = plugin(GesturesPlugin::class.java)
        val handled = detector.onTouchEvent(event)
        if (moving && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)) {
            moving = false
            gestures.moveListeners.toList().forEach { it.onMoveEnd(gestures.moveDetector(context)) }
        }
        return handled || super.onTouchEvent(event)
    }
}
