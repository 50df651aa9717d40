/*
 * Implements MapViewAbstractLayer on a Mapbox MapView. It forwards map, camera, marker and
 * location-puck events to an optional MapEventsCallback, and it offers drawing, camera moves,
 * routing, reverse geocoding and style switching to the route planner. Construction builds the
 * MapView with a token chosen by Util.isGlobal(). It also creates two point annotation managers,
 * whose layers "top_point" and "points" keep top markers above ordinary ones, plus a polyline
 * manager, a MapboxNavigation instance and a reverse geocoding engine. Route lines are style
 * layers fed by the GeoJSON sources "arrow-source" and "segment-source", and each draw puts the
 * marker layers back on top. Suspending methods turn SDK callbacks into null or false on failure.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineScaleValue
import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.MapboxNavigationProvider
import com.mapbox.search.MapboxSearchSdk
import com.mapbox.search.ResponseInfo
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.ReverseGeocodingSearchEngine
import com.mapbox.search.SearchCallback
import com.mapbox.search.result.SearchResult
import kotlin.coroutines.suspendCoroutine

/**
 * Border width scaling from buildScalingExpression: one stop at zoom 16.5 with width 13.5 × 1.0.
 * With a single stop, the interpolation yields 13.5 at every zoom.
 */
val routeLineBorderExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.5f, 13.5f, 1.0f)
    )
)
/**
 * Built the same way for the route line itself: one stop at zoom 16, giving 8.0 × 1.0 = 8.0 at
 * every zoom.
 */
val routeLineExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.0f, 8.0f, 1.0f)
    )
)

/**
 * Linear zoom interpolation with a single stop at zoom 10 that outputs 0.4, so the arrow size
 * stays 0.4 at every zoom.
 */
val arrowSizeExpression: Expression = Expression.interpolate {
    linear()
    zoom()
    stop {
        literal(10.0)
        literal(0.4)
    }
}

/**
 * Produces ["interpolate", ["exponential", 1.5], ["zoom"], stop, ["*", multiplier, scale], ...]
 * with one stop pair per list entry. Entries must come in ascending scaleStop order, because
 * interpolate stops have to increase.
 */
fun buildScalingExpression(scalingValues: List<RouteLineScaleValue>): Expression {
    return Expression.ExpressionBuilder("interpolate").apply {
        addArgument(Expression.exponential { literal(1.5) })
        zoom()
        for (scaleValue in scalingValues) {
            stop {
                literal(scaleValue.scaleStop)
                product {
                    literal(scaleValue.scaleMultiplier)
                    literal(scaleValue.scale)
                }
            }
        }
    }.build()
}

/**
 * 抽象图层操作接口的子实现，此为Mapbox地图的实现
 * */
open class MapboxMapImplement(
    val context: Context,
    val callback: MapEventsCallback?= null,
) : MapViewAbstractLayer(callback),
    OnCameraChangeListener, OnMapLongClickListener,
    OnPointAnnotationClickListener, OnMapClickListener, OnIndicatorPositionChangedListener {

    /**
     * Taken from mapView in init; all styling, camera and listener calls go through it.
     */
    protected var mapboxMap: MapboxMap
    /**
     * One token, chosen by Util.isGlobal(), is shared by the map, navigation and search SDKs set
     * up in init.
     */
    private val mapboxKey = if (Util.isGlobal()) {
        "YOUR_MAPBOX_ACCESS_TOKEN_GLOBAL"
    } else {
        "YOUR_MAPBOX_ACCESS_TOKEN_CN"
    }
    /**
     * Holds markers added with isTop = true. Its "top_point" layer is the one the ordinary marker
     * layer is placed below.
     */
    private lateinit var topPointAnnotationManager: PointAnnotationManager
    /**
     * Holds ordinary and numbered waypoint markers. Only this manager has the click listener, so
     * only its markers reach onAnnotationClick.
     */
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var lineAnnotationManager: PolylineAnnotationManager
    /**
     * Used by requestCalculateDirection to fetch routes.
     */
    private val mapboxNavigation: MapboxNavigation
    /**
     * Used by requestLocationInformation to turn a coordinate into a place name.
     */
    private val reverseEngine: ReverseGeocodingSearchEngine
    var mapView: MapView
    /**
     * Order matters here: mapboxMap and every annotation manager come from mapView, so mapView
     * must be created first. The "top_point" manager is created before the "points" manager, which
     * is configured to sit below it.
     */
    init {
        val mapInitOptions =
            MapInitOptions(context, resourceOptions = ResourceOptions.Builder().accessToken(mapboxKey).build())
        mapView = MapView(context, mapInitOptions)
        mapView.gestures.rotateEnabled = true
        mapView.scalebar.enabled = false
        mapboxMap = mapView.getMapboxMap()
        // configuration.locale is the view's primary locale. Labels are localized once, in the
        // style that is current when it finishes loading.
        val locale = mapView.resources.configuration.locale
        mapboxMap.getStyle {s ->
            s.localizeLabels(locale)
        }
        topPointAnnotationManager = mapView.annotations.createPointAnnotationManager(
            annotationConfig = AnnotationConfig(
                layerId = "top_point"
            )
        )
        pointAnnotationManager = mapView.annotations.createPointAnnotationManager(
            annotationConfig = AnnotationConfig(
                belowLayerId = "top_point",
                layerId = "points"
            )
        )
        lineAnnotationManager = mapView.annotations.createPolylineAnnotationManager()

        // This instance is the listener for clicks, long clicks and camera changes, and each
        // handler forwards to callback.
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMapLongClickListener(this)
        mapboxMap.addOnCameraChangeListener(this)
        pointAnnotationManager.addClickListener(this)
        // The navigation instance is built with the same token as the map.
        mapboxNavigation = MapboxNavigationProvider.create(
            NavigationOptions.Builder(mapView.context)
                .accessToken(mapboxKey)
                .build()
        )
        // The process-wide search token is set before the reverse geocoding engine is fetched.
        MapboxSearchSdk.setAccessToken(mapboxKey)
        reverseEngine = MapboxSearchSdk.getReverseGeocodingSearchEngine()


    }

    /**
     * Converts to GeoJSON order, longitude first, while Location takes latitude first.
     */
    fun Location.toPoint(): Point = Point.fromLngLat(this.longitude, this.latitude)

    /**
     * Inverse of toPoint: turns a GeoJSON point back into a latitude-first Location.
     */
    private fun Point.toLocation(): Location = Location(this.latitude(), this.longitude())

    /**
     * 获取MapView本体
     * */
    override val view: MapView get() = mapView

    /**
     * 添加marker
     * */
    override fun addMarker(location: Location, bitmap: Bitmap, isTop: Boolean): Any {
        // The icon is scaled 1.3×. The returned PointAnnotation is the handle that removeMarker
        // and moveMarker expect.
        val markerOptions =
            PointAnnotationOptions().withPoint(location.toPoint()).withIconImage(bitmap)
                .withIconSize(1.3)
        // isTop picks the manager, and so the layer, that draws the marker.
        return if (isTop) {
            topPointAnnotationManager.create(markerOptions)
        } else {
            pointAnnotationManager.create(markerOptions)
        }
    }

    /**
     * 添加marker
     * */
    override fun addMarker(location: Location, index: Int): Any {
        // Numbered waypoint marker: the waypoint icon with index drawn on it in white text, so
        // index 3 shows "3". It always goes in the ordinary layer.
        val markerOptions =
            PointAnnotationOptions().withPoint(location.toPoint())
                .withIconImage(BitmapFactory.decodeResource(context.resources, R.mipmap.waypoint_mark))
                .withTextField(index.toString()).withTextColor("#FFFFFF").withIconSize(1.3)
        return pointAnnotationManager.create(markerOptions)
    }

    /**
     * The owning manager is not recorded, so the delete goes to both managers. The cast throws
     * ClassCastException if marker is not a PointAnnotation.
     */
    override fun removeMarker(marker: Any) {
        topPointAnnotationManager.delete(marker as PointAnnotation)
        pointAnnotationManager.delete(marker)
    }

    /**
     * Clears both marker layers. Route lines are separate style layers and are left in place.
     */
    override fun removeAllMarkers() {
        topPointAnnotationManager.deleteAll()
        pointAnnotationManager.deleteAll()
    }

    /**
     * 绘制带方向箭头的路线
     * */
    override fun drawLine(locations: List<Location>, color: String) {
        // getStyle with a callback runs the block once the style has loaded, so calls made earlier
        // wait for it.
        mapboxMap.getStyle {
            // Registers the bitmap under "arrow-image", the id the "arrow" symbol layer points to.
            it.addImage("arrow-image", BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow))
            // The locations become one LineString in the order given. GeoJSON needs at least two
            // positions to form a line.
            val feature = Feature.fromGeometry(
                LineString.fromLngLats(
                    locations.map { location ->
                        location.toPoint()
                    }
                )
            )
            // Reusing an existing source replaces only its geometry. drawBackgroundLine writes to
            // the same "arrow-source", so whichever of the two runs last sets the shape.
            if (it.styleSourceExists("arrow-source")) {
                it.getSourceAs<GeoJsonSource>("arrow-source")
                    ?.feature(feature)
            } else {
                val source = geoJsonSource("arrow-source") {
                    // lineMetrics adds line-progress data to the source.
                    lineMetrics(true)
                    feature(feature)
                }
                source.bindTo(it)
            }
            // The layers are created only when "route" is missing, so color takes effect only
            // then, for example on the first call after deleteLine. Later calls update the
            // geometry and keep the earlier color.
            if (!it.styleLayerExists("route")) {
                // The white "border" layer is bound first, so it sits under "route". Because it is
                // 5.5 wide against 5.0, it shows a 0.25-pixel outline on each side.
                val lineLayer = lineLayer("border", "arrow-source") {
                    if (it.styleLayerExists("border")) {
                        it.removeStyleLayer("border")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.5)
                    lineColor("#FFFFFF")
                    lineOpacity(1.0)
                }
                lineLayer.bindTo(it)
                val lineLayer2 = lineLayer("route", "arrow-source") {
                    if (it.styleLayerExists("route")) {
                        it.removeStyleLayer("route")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor(color)
                    lineOpacity(1.0)
                }
                lineLayer2.bindTo(it)
            }
            // Arrows are placed along the line every 100 pixels and rotated 90°. They may overlap
            // other symbols, so none are dropped for collisions.
            if (!it.styleLayerExists("arrow")) {
                symbolLayer("arrow", "arrow-source") {
                    symbolPlacement(SymbolPlacement.LINE)
                    iconImage("arrow-image")
                    iconAllowOverlap(true)
                    iconRotate(90.0)
                    symbolSpacing(100.0)
                    iconSize(0.2)
                }.bindTo(it)
            }
            // 标记图层保持在线路之上
            it.moveStyleLayer("points", LayerPosition("arrow", null, null))
            // The first LayerPosition argument means "above", so the stack from bottom to top
            // becomes route, arrow, points, top_point.
            it.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }

    /**
     * 绘制灰色的背景线
     * */
    override fun drawBackgroundLine(locations: List<Location>) {

        // Same layer setup as drawLine, but gray and with no arrow image or arrow layer. It writes
        // to the same "arrow-source", so drawLine and this method replace each other's geometry.
        mapboxMap.getStyle {

            val feature = Feature.fromGeometry(
                LineString.fromLngLats(
                    locations.map { location ->
                        location.toPoint()
                    }
                )
            )
            if (it.styleSourceExists("arrow-source")) {
                it.getSourceAs<GeoJsonSource>("arrow-source")
                    ?.feature(feature)
            } else {
                val source = geoJsonSource("arrow-source") {
                    lineMetrics(true)
                    feature(feature)
                }
                source.bindTo(it)
            }
            // "route" is shared with drawLine, so the gray color applies only if neither method
            // has created the layers yet. Otherwise only the geometry changes and the earlier
            // color stays.
            if (!it.styleLayerExists("route")) {
                val lineLayer = lineLayer("border", "arrow-source") {
                    if (it.styleLayerExists("border")) {
                        it.removeStyleLayer("border")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.5)
                    lineColor("#FFFFFF")
                    lineOpacity(1.0)
                }
                lineLayer.bindTo(it)
                val lineLayer2 = lineLayer("route", "arrow-source") {
                    if (it.styleLayerExists("route")) {
                        it.removeStyleLayer("route")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor("#9c9c9c")
                    lineOpacity(1.0)
                }
                lineLayer2.bindTo(it)
            }
            it.moveStyleLayer("points", LayerPosition("arrow", null, null))
            it.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }

    /**
     * Draws a red (#ff3c1f) line from its own "segment-source", so it can appear beside the main
     * route without replacing that route's geometry.
     */
    override fun drawSegmentLine(locations: List<Location>) {
        mapboxMap.getStyle {
            it.addImage("arrow-image", BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow))
            val feature = Feature.fromGeometry(
                LineString.fromLngLats(
                    locations.map { location ->
                        location.toPoint()
                    }
                )
            )
            if (it.styleSourceExists("segment-source")) {
                it.getSourceAs<GeoJsonSource>("segment-source")
                    ?.feature(feature)
            } else {
                val source = geoJsonSource("segment-source") {
                    lineMetrics(true)
                    feature(feature)
                }
                source.bindTo(it)
            }
            if (!it.styleLayerExists("segment")) {
                val lineLayer2 = lineLayer("segment", "segment-source") {
                    if (it.styleLayerExists("segment")) {
                        it.removeStyleLayer("segment")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor("#ff3c1f")
                    lineOpacity(1.0)
                }
                lineLayer2.bindTo(it)
            }
            // The "arrow" layer is shared. If drawLine created it first, it stays bound to
            // "arrow-source" and the segment gets no arrows. If this method runs first, the arrows
            // follow the segment.
            if (!it.styleLayerExists("arrow")) {
                symbolLayer("arrow", "segment-source") {
                    symbolPlacement(SymbolPlacement.LINE)
                    iconImage("arrow-image")
                    iconAllowOverlap(true)
                    iconRotate(90.0)
                    symbolSpacing(100.0)
                    iconSize(0.2)
                }.bindTo(it)
            }
            it.moveStyleLayer("points", LayerPosition("arrow", null, null))
            it.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }


    /**
     * Removes the three main route layers but keeps both sources and the "segment" layer. The next
     * drawLine or drawBackgroundLine recreates the layers in its own color.
     */
    override fun deleteLine() {
        // getStyle() without a callback returns null while no style is loaded, and then nothing is
        // removed.
        mapboxMap.getStyle()?.let {
            if (it.styleLayerExists("route")) {
                it.removeStyleLayer("route")
            }
            if (it.styleLayerExists("border")) {
                it.removeStyleLayer("border")
            }
            if (it.styleLayerExists("arrow")) {
                it.removeStyleLayer("arrow")
            }
        }
    }

    /**
     * 将相机飞行移动到目的地
     * */
    override fun moveCameraTo(location: Location, zoom: Double?) {
        // A null zoom keeps the current zoom level. The one-second flight starts once the style is
        // loaded.
        mapboxMap.getStyle {
            mapboxMap.flyTo(
                CameraOptions.Builder().center(location.toPoint())
                    .apply {
                        zoom?.let {
                            zoom(it)
                        }
                    }.build(),
                MapAnimationOptions.mapAnimationOptions {
                    duration(1000L)
                }
            )
        }
    }

    /**
     * 动画移动相机至目的地，过程中不可拖拽移动地图
     * */
    override fun animateCameraTo(location: Location, zoom: Double?, onFinish: (() -> Unit)?) {
        // Panning is disabled for the 500 ms flight and re-enabled in onAnimationEnd, after
        // onFinish runs.
        mapboxMap.getStyle{
            mapView.gestures.scrollEnabled = false
            mapboxMap.flyTo(
                CameraOptions.Builder().center(location.toPoint())
                    .apply {
                        zoom?.let {
                            zoom(it)
                        }
                    }.build(),
                MapAnimationOptions.mapAnimationOptions {
                    duration(500)
                    animatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Android's Animator also calls onAnimationEnd after a cancel, so
                        // scrolling is restored in that case too.
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish?.invoke()
                            mapView.gestures.scrollEnabled = true
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                }
            )
        }
    }

    /**
     * The locations form one polygon ring. cameraForGeometry fits it inside the view minus the
     * padding, and setCamera jumps there without animation. EdgeInsets takes top, left, bottom,
     * right, so start maps to left and end to right.
     */
    override fun moveCameraToBound(locations: List<Location>, top: Double, bottom: Double, start: Double, end: Double) {
        mapboxMap.getStyle {
            val polygon =
                Polygon.fromLngLats(listOf(locations.map { l -> l.toPoint() }))
            val cameraForGeometry =
                mapboxMap.cameraForGeometry(polygon, EdgeInsets(top, start, bottom, end))
            mapboxMap.setCamera(cameraForGeometry)
        }
    }

    /**
     * Same fit as moveCameraToBound, but flown over duration milliseconds. Panning stays off until
     * the animation ends, and onFinish runs before it is turned back on.
     */
    override fun animateCameraToBound(locations: List<Location>, top: Double, bottom: Double, start: Double, end: Double, duration: Long, onFinish: (() -> Unit)?) {
        mapboxMap.getStyle {
            val polygon =
                Polygon.fromLngLats(listOf(locations.map { l -> l.toPoint() }))
            val cameraForGeometry =
                mapboxMap.cameraForGeometry(polygon, EdgeInsets(top, start, bottom, end))
            mapView.gestures.scrollEnabled = false
            mapboxMap.flyTo(cameraForGeometry, MapAnimationOptions.mapAnimationOptions {
                this.duration(duration)
                animatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onFinish?.invoke()
                        mapView.gestures.scrollEnabled = true
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            )
        }
    }



    /**
     * Sets the compass top margin to margin, applied once the style has loaded.
     */
    override fun setCompressMargin(margin: Float) {
        mapboxMap.getStyle {
            mapView.compass.updateSettings {
                marginTop = margin
            }
        }

    }

    /**
     * 请求计算线路
     * */
    override suspend fun requestCalculateDirection(locations: List<Location>, routeMethod: String): DirectionInformation? = suspendCoroutine {
        // Maps the planner's route mode to a Mapbox profile. "FAST" uses driving, "CUSTOM" uses
        // walking, and "BICYCLE" or any other value uses cycling.
        val method = when (routeMethod) {
            "FAST" -> DirectionsCriteria.PROFILE_DRIVING
            "BICYCLE" -> DirectionsCriteria.PROFILE_CYCLING
            "CUSTOM" -> DirectionsCriteria.PROFILE_WALKING
            else -> DirectionsCriteria.PROFILE_CYCLING
        }
        // polyline6 geometry and steps are requested because the result below is rebuilt from each
        // step's encoded geometry, decoded at precision 6.
        mapboxNavigation.requestRoutes(
            RouteOptions.builder()
                .coordinatesList(locations.map { it.toPoint() })
                .profile(method)
                .geometries(DirectionsCriteria.GEOMETRY_POLYLINE6)
                .steps(true)
                .build(),
            object : RouterCallback {
                // Cancellation and failure both resume with null, so callers cannot tell them
                // apart.
                override fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin) {
                    it.resumeWith(kotlin.Result.success(null))
                }

                override fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions) {
                    it.resumeWith(kotlin.Result.success(null))
                }

                override fun onRoutesReady(routes: List<DirectionsRoute>, routerOrigin: RouterOrigin) {
                    // Uses only the first route. It joins the decoded points of every step of
                    // every leg, in order, and pairs them with the route's total distance. For
                    // example, two steps decoding to 3 and 4 points give a 7-point list.
                    val directionInformation = DirectionInformation(
                        routes.first().legs()?.flatMap {
                                leg -> leg.steps()!! }?.flatMap {
                                    step ->
                            LineString.fromPolyline(step.geometry() ?: "", 6).coordinates()
                        }?.map {
                            Location(it.latitude(), it.longitude())
                        },
                        routes.first().distance()
                    )
                    it.resumeWith(kotlin.Result.success(directionInformation))
                }

            })
    }




    /**
     * 根据经纬度获取地点
     * */
    override suspend fun requestLocationInformation(location: Location): String? = suspendCoroutine {
        // Only the first result is used. The name returned is the most specific field present:
        // street, then locality, then district, then country. It is null only if there is no
        // result or all four fields are missing.
        reverseEngine.search(
            ReverseGeoOptions(
                location.toPoint(),
            ),
            object : SearchCallback {
                override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
                    val address = results.firstOrNull()?.address
                    if (address != null) {
                        Log.e("address", address.toString())
                        val location = address.street ?: address.locality ?: address.district ?: address.country
                        it.resumeWith(kotlin.Result.success(location))
                    } else {
                        it.resumeWith(kotlin.Result.success(null))

                    }
                }
                // Errors resume with null, just like an empty result.
                override fun onError(e: Exception) {
                    e.printStackTrace()
                    it.resumeWith(kotlin.Result.success(null))

                }
            })
    }

    /**
     * Returns a new two-entry list on each call: the streets and satellite-streets style URIs,
     * each with its icon resource.
     */
    override suspend fun getAllMapStyleList(): List<MapStyleBean> {
        val list = arrayListOf<MapStyleBean>()
        list.add(
            MapStyleBean(
                "mapbox://styles/mapbox/streets-v11",
                null,
                "Streets",
                R.mipmap.ic_map_style_streets
            )
        )
        list.add(
            MapStyleBean(
                "mapbox://styles/mapbox/satellite-streets-v11",
                null,
                "Satellite Streets",
                R.mipmap.ic_map_style_satellit
            )
        )
        return list
    }

    /**
     * Suspends until the new style has loaded, then returns true, or false if loading fails.
     */
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean = suspendCoroutine { continuation ->
        var resumed = false
        // The resumed flag makes sure the continuation is resumed only once, even if both
        // listeners fire or one fires again. Resuming a continuation twice throws.
        mapboxMap.loadStyleUri(mapStyleBean.style, onStyleLoaded = {
            if (!resumed) {
                resumed = true
                continuation.resumeWith(kotlin.Result.success(true))
            }
        }, onMapLoadErrorListener = {
            if (!resumed) {
                resumed = true
                continuation.resumeWith(kotlin.Result.success(false))
            }
        })
    }

    //Map
    /**
     * Map事件监听，长按
     * */
    override fun onMapLongClick(point: Point): Boolean {
        // Returning true marks the long click as handled.
        callback?.let {
            it.onMapLongClick(point.toLocation())
        }
        return true
    }

    /**
     * Reports the camera center on every camera change, so it fires many times during gestures and
     * flights.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        callback?.let {
            it.onCameraMove(mapboxMap.cameraState.center.toLocation())
        }
    }

    //Marker
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        // Passes the annotation itself as the marker handle, the same object addMarker returned.
        callback?.let {
            it.onMarkerClick(annotation, annotation.point.toLocation())
        }
        return true
    }

    override fun changeMarkerType(marker: Any, markerType: MarkerType) {
    }

    //Click
    override fun onMapClick(point: Point): Boolean {
        // Returning true marks the click as handled.
        callback?.let {
            it.onMapClick(Location(point.latitude(), point.longitude()))
        }

        return true
    }

    //位置移动事件
    override fun onIndicatorPositionChanged(point: Point) {
        callback?.let {
            it.onIndicatorPositionChanged(point.toLocation())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Removing the listener before adding it keeps repeated calls from registering it twice, which
     * would report each position twice. The puck shows a pulse and a bearing taken from the device
     * heading.
     */
    override fun showUserLocation() {
        mapboxMap.getStyle {
            mapView.location.removeOnIndicatorPositionChangedListener(this)
            mapView.location.updateSettings {
                enabled = true
                pulsingEnabled = true
            }
            mapView.location2.puckBearingEnabled = true
            mapView.location2.puckBearingSource = PuckBearingSource.HEADING
            mapView.location.addOnIndicatorPositionChangedListener(this)
        }
    }

    /**
     * The marker's manager is not recorded, so both managers are asked to update it after the new
     * point is set on the object.
     */
    override fun moveMarker(marker: Any, location: Location) {
        (marker as PointAnnotation).point = location.toPoint()
        pointAnnotationManager.update(marker)
        topPointAnnotationManager.update(marker)
    }

}
