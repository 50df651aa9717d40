/*
 * Stand-in for the native renderer of Mapbox Maps 9 (com.mapbox.mapboxsdk 9.2.1, libmapbox-gl), which cannot
 * load on the Robolectric host: a Robolectric shadow of the library's NativeMapView, the peer that its MapView
 * and MapboxMap drive. The served library's Java code runs as it is; this plain stand-in answers its native
 * calls (test class path, hence stubs/test; listed under `shadows` in robolectric.properties). It draws nothing.
 *
 * Once the map view has a size its surface counts as made: the renderer reports it, so the MapView builds its
 * MapboxMap and getMapAsync answers. A style set (URL or JSON) loads on the main looper, the newest one only;
 * sources, layers, images, markers, polylines and their icons are kept as given. The camera (centre, zoom,
 * bearing, tilt, padding) moves at once and reports its change, an animated move when its duration has passed;
 * screen points are Web Mercator ones (512 px tiles) around the padded centre, with the bearing turning them.
 * A snapshot is a blank picture of the view's size.
 */
package com.melnevel.stubs.map

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Image
import com.mapbox.mapboxsdk.maps.renderer.MapRenderer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import java.nio.ByteBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
class ShadowNativeMapView {
    @field:RealObject
    private lateinit var real: Any
    private val main = Handler(Looper.getMainLooper())
    private var destroyed = false

    // the view's size over the pixel ratio, as the library hands it on
    private var width = 0
    private var height = 0

    private var lat = 0.0
    private var lon = 0.0
    private var zoom = 0.0
    private var bearing = 0.0
    private var tilt = 0.0
    private var padding = DoubleArray(4) // top, left, bottom, right, as the library hands it on
    private var minZoom = 0.0
    private var maxZoom = 25.5
    private var moving: Runnable? = null

    private var styleUrl = ""
    private var styleJson = ""
    private var styleCount = 0
    private val layers = mutableListOf<Layer>()
    private val sources = mutableListOf<Source>()
    private val images = mutableMapOf<String, Image>()

    private var nextId = 0L
    private val markers = linkedMapOf<Long, Pair<LatLng, String?>>() // position, icon
    private val polylines = linkedMapOf<Long, List<LatLng>>()
    private val iconHeights = mutableMapOf<String, Double>()

    private fun ratio() = ReflectionHelpers.callInstanceMethod<Float>(real, "getPixelRatio").toDouble()
    private fun report(event: String, vararg args: ReflectionHelpers.ClassParameter<*>) = ReflectionHelpers.callInstanceMethod<Any?>(real, event, *args)
    private fun later(delayMs: Long = 0, work: () -> Unit) = Runnable { if (!destroyed) work() }.also { main.postDelayed(it, delayMs) }

    @Implementation
    fun nativeResizeView(width: Int, height: Int) {
        val first = this.width == 0 && width > 0 && height > 0
        this.width = width
        this.height = height
        if (first) {
            val renderer = ReflectionHelpers.getField<MapRenderer>(real, "mapRenderer")
            ReflectionHelpers.callInstanceMethod<Unit>(MapRenderer::class.java, renderer, "onSurfaceCreated", from(GL10::class.java, null), from(EGLConfig::class.java, null))
        }
    }

    @Implementation
    fun nativeDestroy() {
        destroyed = true
        main.removeCallbacksAndMessages(null)
    }

    // style: a new one replaces the layers, sources and images; only the newest one set reports its loading
    private fun loadStyle() {
        layers.clear(); sources.clear(); images.clear()
        val count = ++styleCount
        later { if (count == styleCount) report("onDidFinishLoadingStyle") }
    }

    @Implementation
    fun nativeSetStyleUrl(url: String) { styleUrl = url; styleJson = ""; loadStyle() }

    @Implementation
    fun nativeGetStyleUrl() = styleUrl

    @Implementation
    fun nativeSetStyleJson(json: String) { styleJson = json; styleUrl = ""; loadStyle() }

    @Implementation
    fun nativeGetStyleJson() = styleJson

    @Implementation
    fun addLayer(layer: Layer) { layers += layer }

    @Implementation
    fun nativeGetLayers() = layers.toTypedArray()

    @Implementation
    fun addSource(source: Source) { sources += source }

    @Implementation
    fun nativeGetSources() = sources.toTypedArray()

    @Implementation
    fun nativeAddImages(given: Array<Image>) = given.forEach { images[ReflectionHelpers.getField<String>(it, "name")] = it }

    @Implementation
    fun nativeGetImage(name: String): Bitmap? = images[name]?.let {
        Bitmap.createBitmap(ReflectionHelpers.getField<Int>(it, "width"), ReflectionHelpers.getField<Int>(it, "height"), Bitmap.Config.ARGB_8888)
            .apply { copyPixelsFromBuffer(ByteBuffer.wrap(ReflectionHelpers.getField<ByteArray>(it, "buffer"))) }
    }

    // camera
    @Implementation
    fun nativeGetCameraPosition(): CameraPosition = CameraPosition.Builder().target(LatLng(lat, lon)).zoom(zoom).bearing(bearing).tilt(tilt)
        .padding(padding[1] * ratio(), padding[0] * ratio(), padding[3] * ratio(), padding[2] * ratio()).build()

    @Implementation
    fun nativeGetLatLng() = LatLng(lat, lon)

    @Implementation
    fun nativeGetZoom() = zoom

    @Implementation
    fun nativeGetBearing() = bearing

    @Implementation
    fun nativeGetPitch() = tilt

    @Implementation
    fun nativeSetMinZoom(zoom: Double) { minZoom = zoom }

    @Implementation
    fun nativeGetMinZoom() = minZoom

    @Implementation
    fun nativeSetMaxZoom(zoom: Double) { maxZoom = zoom }

    @Implementation
    fun nativeGetMaxZoom() = maxZoom

    /** Moves the camera (NaN keeps a value, null the padding); an animated move reports its end after [duration] ms. */
    private fun move(bearing: Double, lat: Double, lon: Double, duration: Long, tilt: Double, zoom: Double, padding: DoubleArray?) {
        nativeCancelTransitions()
        val animated = duration > 0
        report("onCameraWillChange", from(Boolean::class.javaPrimitiveType, animated))
        if (!bearing.isNaN()) this.bearing = bearing
        if (!lat.isNaN() && !lon.isNaN()) { this.lat = lat.coerceIn(-85.051128, 85.051128); this.lon = lon }
        if (!tilt.isNaN()) this.tilt = tilt
        if (!zoom.isNaN()) this.zoom = zoom.coerceIn(minZoom, maxZoom)
        if (padding != null) this.padding = padding.copyOf()
        report("onCameraIsChanging")
        if (animated) moving = later(duration) { moving = null; report("onCameraDidChange", from(Boolean::class.javaPrimitiveType, true)) }
        else report("onCameraDidChange", from(Boolean::class.javaPrimitiveType, false))
    }

    @Implementation
    fun nativeJumpTo(bearing: Double, lat: Double, lon: Double, tilt: Double, zoom: Double, padding: DoubleArray?) =
        move(bearing, lat, lon, 0, tilt, zoom, padding)

    @Implementation
    fun nativeEaseTo(bearing: Double, lat: Double, lon: Double, duration: Long, tilt: Double, zoom: Double, padding: DoubleArray?, easing: Boolean) =
        move(bearing, lat, lon, duration, tilt, zoom, padding)

    @Implementation
    fun nativeFlyTo(bearing: Double, lat: Double, lon: Double, duration: Long, tilt: Double, zoom: Double, padding: DoubleArray?) =
        move(bearing, lat, lon, duration, tilt, zoom, padding)

    @Implementation
    fun nativeMoveBy(dx: Double, dy: Double, duration: Long) {
        val centre = centrePoint()
        val to = latLngAt(centre.first - dx, centre.second - dy)
        move(Double.NaN, to.latitude, to.longitude, duration, Double.NaN, Double.NaN, null)
    }

    @Implementation
    fun nativeSetZoom(zoom: Double, x: Double, y: Double, duration: Long) {
        // the point under (x, y) stays there
        val focal = latLngAt(x, y)
        val to = zoom.coerceIn(minZoom, maxZoom)
        val (fx, fy) = world(focal.latitude, focal.longitude, to)
        val (wx, wy) = turned(x - centrePoint().first, y - centrePoint().second, bearing)
        val centre = fromWorld(fx - wx, fy - wy, to)
        move(Double.NaN, centre.latitude, centre.longitude, duration, Double.NaN, to, null)
    }

    @Implementation
    fun nativeCancelTransitions() {
        moving?.let { main.removeCallbacks(it); it.run() }
    }

    @Implementation
    fun nativeGetCameraForLatLngBounds(bounds: LatLngBounds, top: Double, left: Double, bottom: Double, right: Double, bearing: Double, tilt: Double): CameraPosition {
        val (westX, northY) = world(bounds.latNorth, bounds.lonWest, 0.0)
        val (eastX, southY) = world(bounds.latSouth, bounds.lonEast, 0.0)
        val scale = min((width - left - right) / (eastX - westX), (height - top - bottom) / (southY - northY))
        val zoom = if (scale > 0) (ln(scale) / ln(2.0)).coerceIn(minZoom, maxZoom) else this.zoom
        return CameraPosition.Builder().target(fromWorld((westX + eastX) / 2, (northY + southY) / 2, 0.0)).zoom(zoom).bearing(bearing).tilt(tilt)
            .padding(left * ratio(), top * ratio(), right * ratio(), bottom * ratio()).build()
    }

    // Web Mercator, 512 px tiles; screen points turn with the bearing around the padded centre
    private fun world(lat: Double, lon: Double, zoom: Double = this.zoom): Pair<Double, Double> {
        val size = 512.0 * 2.0.pow(zoom)
        return (lon + 180.0) / 360.0 * size to (1.0 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2.0 * size
    }

    private fun fromWorld(x: Double, y: Double, zoom: Double = this.zoom): LatLng {
        val size = 512.0 * 2.0.pow(zoom)
        return LatLng(Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / size))) - PI / 2), x / size * 360.0 - 180.0)
    }

    private fun turned(x: Double, y: Double, degrees: Double): Pair<Double, Double> {
        val a = Math.toRadians(degrees)
        return x * cos(a) - y * sin(a) to x * sin(a) + y * cos(a)
    }

    private fun centrePoint() = padding[1] + (width - padding[1] - padding[3]) / 2 to padding[0] + (height - padding[0] - padding[2]) / 2

    private fun pixelOf(at: LatLng): PointF {
        val (x, y) = world(at.latitude, at.longitude)
        val (cx, cy) = world(lat, lon)
        val (sx, sy) = turned(x - cx, y - cy, -bearing)
        return PointF((centrePoint().first + sx).toFloat(), (centrePoint().second + sy).toFloat())
    }

    private fun latLngAt(x: Double, y: Double): LatLng {
        val (cx, cy) = world(lat, lon)
        val (wx, wy) = turned(x - centrePoint().first, y - centrePoint().second, bearing)
        return fromWorld(cx + wx, cy + wy)
    }

    @Implementation
    fun nativePixelForLatLng(lat: Double, lon: Double) = pixelOf(LatLng(lat, lon))

    @Implementation
    fun nativeLatLngForPixel(x: Float, y: Float) = latLngAt(x.toDouble(), y.toDouble())

    // annotations
    @Implementation
    fun nativeAddMarkers(given: Array<Marker>) = LongArray(given.size) { i -> nextId++.also { markers[it] = given[i].position to given[i].icon?.id } }

    @Implementation
    fun nativeUpdateMarker(id: Long, lat: Double, lon: Double, icon: String?) { markers[id] = LatLng(lat, lon) to icon }

    @Implementation
    fun nativeAddPolylines(given: Array<Polyline>) = LongArray(given.size) { i -> nextId++.also { polylines[it] = given[i].points.toList() } }

    @Implementation
    fun nativeUpdatePolyline(id: Long, polyline: Polyline) { polylines[id] = polyline.points.toList() }

    @Implementation
    fun nativeRemoveAnnotations(ids: LongArray) = ids.forEach { markers.remove(it); polylines.remove(it) }

    @Implementation
    fun nativeAddAnnotationIcon(name: String, width: Int, height: Int, scale: Float, pixels: ByteArray) { iconHeights[name] = height / scale.toDouble() }

    @Implementation
    fun nativeRemoveAnnotationIcon(name: String) { iconHeights.remove(name) }

    @Implementation
    fun nativeGetTopOffsetPixelsForAnnotationSymbol(name: String) = -(iconHeights[name] ?: 0.0) / 2

    @Implementation
    fun nativeQueryPointAnnotations(area: RectF) = markers.filterValues { pixelOf(it.first).let { p -> area.contains(p.x, p.y) } }.keys.toLongArray()

    @Implementation
    fun nativeQueryShapeAnnotations(area: RectF) = polylines.filterValues { line -> line.map(::pixelOf).zipWithNext().any { (a, b) -> crosses(area, a, b) } }.keys.toLongArray()

    /** Whether the stretch from [a] to [b] runs through [area] (Liang-Barsky clipping). */
    private fun crosses(area: RectF, a: PointF, b: PointF): Boolean {
        var from = 0f
        var to = 1f
        val dx = b.x - a.x
        val dy = b.y - a.y
        for ((p, q) in listOf(-dx to a.x - area.left, dx to area.right - a.x, -dy to a.y - area.top, dy to area.bottom - a.y)) {
            if (p == 0f) { if (q < 0) return false } else if (p < 0) from = max(from, q / p) else to = min(to, q / p)
        }
        return from <= to
    }

    // a blank picture of the view's size
    @Implementation
    fun nativeTakeSnapshot() {
        later {
            val picture = Bitmap.createBitmap((width * ratio()).roundToInt(), (height * ratio()).roundToInt(), Bitmap.Config.ARGB_8888)
            report("onSnapshotReady", from(Bitmap::class.java, picture))
        }
    }
}
