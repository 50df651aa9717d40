/*
 * Adapts an AMap MapView to the app's MapViewAbstractLayer, so shared route-planning code can
 * place markers, draw a route line, move the camera, run route and reverse-geocode searches and
 * switch map styles without touching AMap types. The constructor builds the MapView and, in the
 * same initializer, the map object and search clients, and registers this class as the map's
 * click, marker, camera and location listener. Those events are converted to Location values and
 * passed to the optional MapEventsCallback. Markers and the two route polylines are kept in fields
 * so later calls can remove or replace them. Callback-based searches are wrapped into suspend
 * functions with suspendCoroutine, and the chosen style is stored and applied again once the map
 * has loaded.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Marker handles returned as Any are AMap Marker objects; removeMarker and moveMarker cast them
 * back, so only values returned by addMarker may be passed in.
 */
class AmapMap(
    val context: Context,
    val callback: MapEventsCallback? = null,
) : MapViewAbstractLayer(callback),
    AMap.OnMapLongClickListener,
    AMap.OnMapClickListener,
    AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener {
    /**
     * aMap, geocodeSearch and routeSearch are assigned inside the mapView initializer below rather
     * than here, so that initializer must stay the place that sets them.
     */
    private val aMap: AMap
    /**
     * Holds markers added through either addMarker overload; onMarkerClick forwards clicks only
     * for markers in this list, and removeAllMarkers removes and clears them.
     */
    private val markerLists = mutableListOf<Marker>()
    private val geocodeSearch: GeocodeSearch
    /**
     * Shared by every requestCalculateDirection call; each call sets its own listener on it,
     * replacing the listener set by the previous call.
     */
    private val routeSearch: RouteSearch

    /**
     * Inside this apply block, this.context is the MapView's own context, and this.map is the AMap
     * instance that every other method draws on.
     */
    var mapView = MapView(context).apply {
        geocodeSearch = GeocodeSearch(this.context)
        routeSearch = RouteSearch(this.context)
        aMap = this.map.apply {
            uiSettings.apply {
                logoPosition = 0
                setLogoBottomMargin(-50)
            }
            setOnMapLongClickListener(this@AmapMap)
            setOnMapClickListener(this@AmapMap)
            setOnMarkerClickListener(this@AmapMap)
            setOnCameraChangeListener(this@AmapMap)
            setOnMyLocationChangeListener(this@AmapMap)
            // On map load, applies again the style stored by an earlier setMapStyle call;
            // setMapStyle is a suspend function, so it is launched in GlobalScope. If no style was
            // set, nothing happens.
            addOnMapLoadedListener {
                currentMapStyle?.let {
                    GlobalScope.launch {
                        /** 加载地图的时候调用一次*/
                        setMapStyle(it)
                    }
                }

            }
        }
    }

    /**
     * The abstract layer hosts this view; MapView's lifecycle starts through the onCreate forward
     * below.
     */
    override val view: MapView get() = mapView

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    private fun toLatLng(location: Location) = LatLng(location.latitude, location.longitude)

    private fun toLatLonPoint(location: Location) = LatLonPoint(location.latitude, location.longitude)

    /**
     * Scales the given bitmap by 1.3 in both directions, so 40 x 40 px becomes 52 x 52, and
     * centers it on the location as a flat, non-draggable marker. The marker is recorded in
     * markerLists so its clicks reach the callback.
     */
    override fun addMarker(location: Location, bitmap: Bitmap, isTop: Boolean): Any{
        val markerOptions = MarkerOptions()
        markerOptions.position(toLatLng(location))
        markerOptions.draggable(false)
        val none: Bitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * 1.3).toInt(), (bitmap.height * 1.3).toInt(), false
        )
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(none))
        markerOptions.anchor(0.5F, 0.5F)
        markerOptions.setFlat(true)
        val marker = aMap.addMarker(markerOptions)
        markerLists.add(marker)
        return marker
    }

    /**
     * Renders the marker_amap_point layout with index as its text into a bitmap. The view is
     * measured without limits, laid out as a square whose side is its measured height, captured
     * through the drawing cache, then scaled by 1.3 like the bitmap overload; a 30 px tall view
     * gives a 39 x 39 px icon.
     */
    override fun addMarker(location: Location, index: Int): Any {
        val markerOptions = MarkerOptions()
        markerOptions.position(toLatLng(location))
        markerOptions.draggable(false)
        val markerView = LayoutInflater.from(context).inflate(R.layout.marker_amap_point, null) as FrameLayout
        val tvMileage: TextView = markerView.findViewById(R.id.tvMileage)
        tvMileage.text = index.toString()
        markerView.isDrawingCacheEnabled = true
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Width is taken from measuredHeight too, so the captured image is square.
        markerView.layout(0, 0, markerView.measuredHeight, markerView.measuredHeight)
        tvMileage.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        tvMileage.layout(
            (markerView.measuredHeight - tvMileage.width) / 2,
            0,
            markerView.measuredHeight,
            tvMileage.measuredHeight
        )
        // The drawing cache has no bitmap for a view with zero size, so the measure and layout
        // calls above must come first.
        markerView.buildDrawingCache(true)
        val bmp = markerView.drawingCache
        val none: Bitmap = Bitmap.createScaledBitmap(
            bmp,
            (bmp.width * 1.3).toInt(), (bmp.height * 1.3).toInt(), false
        )
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(none))
        markerOptions.anchor(0.5F, 0.5F)
        markerOptions.setFlat(true)
        val marker = aMap.addMarker(markerOptions)
        markerLists.add(marker)
        return marker
    }

    /**
     * Removes the marker from the map only; its entry stays in markerLists until removeAllMarkers,
     * which calls remove on it again.
     */
    override fun removeMarker(marker: Any){
        (marker as Marker).remove()
    }

    /**
     * The list is cleared after the loop, not during it, so it is not changed while being
     * iterated.
     */
    override fun removeAllMarkers() {
        for (marker in markerLists){
            marker.remove()
        }
        markerLists.clear()
    }

    private fun toLocation(latLng: LatLng) = Location(latLng.latitude, latLng.longitude, null)

    private fun toLocation(location: android.location.Location) = Location(location.latitude, location.longitude)

    private fun toLocation(point: LatLonPoint) = Location(point.latitude, point.longitude)

    /**
     * The route is drawn as two polylines on the same points: polylineBack, a 30 px white line,
     * and polyline, a 22 px colored line, leaving a white edge of (30 - 22) / 2 = 4 px on each
     * side. Both are kept so the next draw call can remove them.
     */
    private var polylineBack: Polyline? = null
    private var polyline: Polyline? = null
    /**
     * Replaces both lines. Color.parseColor throws IllegalArgumentException for text it cannot
     * parse, such as a value without '#'. That happens after the new white line is added and the
     * old colored one removed.
     */
    override fun drawLine(locations: List<Location>, color: String){
        polylineBack?.remove()
        val lineOptionsBack = PolylineOptions().apply {
            addAll(locations.map { toLatLng(it) })
            color(Color.WHITE)
            width(30f)
            lineCapType(PolylineOptions.LineCapType.LineCapButt)
            lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            aboveMaskLayer(true)
        }

        polylineBack = aMap.addPolyline(lineOptionsBack)

        polyline?.remove()
        val lineOptions = PolylineOptions().apply {
            addAll(locations.map { toLatLng(it) })
            color(Color.parseColor(color))
            width(22f)
            lineCapType(PolylineOptions.LineCapType.LineCapButt)
            lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            aboveMaskLayer(true)
        }
        polyline = aMap.addPolyline(lineOptions)
    }

    /**
     * Replaces only the white background line and leaves any colored line in place, so the outline
     * and the colored segment can be updated separately.
     */
    override fun drawBackgroundLine(locations: List<Location>) {
        polylineBack?.remove()
        val lineOptionsBack = PolylineOptions().apply {
            addAll(locations.map { toLatLng(it) })
            color(Color.WHITE)
            width(30f)
            lineCapType(PolylineOptions.LineCapType.LineCapButt)
            lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            aboveMaskLayer(true)
        }

        polylineBack = aMap.addPolyline(lineOptionsBack)
    }

    /**
     * Replaces only the colored line, always in the fixed color #FF3C1F rather than a color the
     * caller gives.
     */
    override fun drawSegmentLine(locations: List<Location>) {
        polyline?.remove()
        val lineOptions = PolylineOptions().apply {
            addAll(locations.map { toLatLng(it) })
            color(Color.parseColor("#FF3C1F"))
            width(22f)
            lineCapType(PolylineOptions.LineCapType.LineCapButt)
            lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            aboveMaskLayer(true)
        }
        polyline = aMap.addPolyline(lineOptions)
    }

    /**
     * Both fields are set to null so a later draw call does not remove an already removed line
     * again.
     */
    override fun deleteLine() {
        if(polyline != null) {
            polyline?.remove()
            polyline = null
        }
        if(polylineBack != null) {
            polylineBack?.remove()
            polylineBack = null
        }
    }

    /**
     * Jumps without animation; a null zoom keeps the current camera zoom, and a given zoom is
     * narrowed to Float.
     */
    override fun moveCameraTo(location: Location, zoom: Double?) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                toLatLng(location), zoom?.toFloat() ?: aMap.cameraPosition.zoom))
        aMap.moveCamera(cameraUpdate)
    }

    /**
     * Fits all locations into the view. Padding values are truncated to whole pixels, so 12.7
     * becomes 12, and are passed as left = start, right = end, then top and bottom, the order
     * newLatLngBoundsRect takes.
     */
    override fun moveCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double
    ) {
        // 构造地理区域
        val latLngBoundsBuilder = LatLngBounds.builder().apply {
            for (point in locations) {
                include(toLatLng(point))
            }
        }
        val latLngBounds = latLngBoundsBuilder.build()

        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
            start.toInt(), end.toInt(),
            top.toInt(),
            bottom.toInt()
        )
        aMap.moveCamera(cameraUpdate)
    }

    /**
     * Animates over a fixed 100 ms. onFinish runs only when the animation completes; if it is
     * cancelled, onCancel does nothing and onFinish is never called.
     */
    override fun animateCameraTo(location: Location, zoom: Double?, onFinish: (() -> Unit)?) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                toLatLng(location), zoom?.toFloat() ?: aMap.cameraPosition.zoom))
        aMap.animateCamera(cameraUpdate, 100L, object: AMap.CancelableCallback {

            override fun onFinish() {
                onFinish?.invoke()
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * Builds the same bounds and padding as moveCameraToBound and animates over 200 ms; onFinish
     * is called only on completion, not on cancellation.
     */
    override fun animateCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double,
        duration: Long,
        onFinish: (() -> Unit)?
    ) {
        // 构造地理区域
        val latLngBoundsBuilder = LatLngBounds.builder().apply {
            for (point in locations) {
                include(toLatLng(point))
            }
        }
        val latLngBounds = latLngBoundsBuilder.build()

        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
            start.toInt(), end.toInt(),
            top.toInt(),
            bottom.toInt()
        )
        aMap.animateCamera(cameraUpdate, 200, object: AMap.CancelableCallback {

            override fun onFinish() {
                onFinish?.invoke()
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * Searches a route between the first and last locations only; points in between are not sent.
     * routeMethod selects the search: "FAST" driving, "BICYCLE" riding, "CUSTOM" walking. Each
     * handler resumes with null when rCode is not 1000, when result or its paths are null, or when
     * paths is empty. Otherwise it takes the first path, joins the polyline points of all its
     * steps in order into one list, and uses the path distance as the weight.
     */
    override suspend fun requestCalculateDirection(locations: List<Location>, routeMethod: String): DirectionInformation? {
        // Copied so removeFirst and removeLast do not change the caller's list. At least two
        // locations are needed: with one, removeFirst empties the copy and removeLast throws
        // NoSuchElementException.
        val points = locations.toMutableList()
        return suspendCoroutine { continuation ->
            routeSearch.setRouteSearchListener(object: RouteSearch.OnRouteSearchListener {
                override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {
                    TODO("Not yet implemented")
                }

                override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
                    if(rCode != 1000) {
                        continuation.resume(null)
                        return
                    }
                    // When a first path exists, resume returns Unit, so the elvis branch does not
                    // run and the continuation is resumed once; an empty paths list makes the
                    // chain null and resumes with null.
                    result?.paths?.let { paths ->
                        paths.firstOrNull()?.let { path ->
                            var direction: List<Location>? = null
                            // If the path has no steps, direction stays null and the result still
                            // carries the distance. Steps with 3 and 4 points give a 7-point list;
                            // points repeated where steps meet are not removed.
                            path.steps?.let waySteps@{ steps ->
                                /** 拼接源路径*/
                                direction = buildList {
                                    for (step in steps) {
                                        // 构造2点形成线
                                        step.polyline.map {
                                            this.add(toLocation(it))
                                        }
                                    }
                                }
                            }
                            val weight = path.distance.toDouble()
                            continuation.resume(DirectionInformation(direction, weight))
                        }
                    } ?: continuation.resume(null)
                }

                // Same handling as the driving handler, applied to walking results, which "CUSTOM"
                // requests.
                override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {
                    if(rCode != 1000) {
                        continuation.resume(null)
                        return
                    }
                    result?.paths?.let { paths ->
                        paths.firstOrNull()?.let { path ->
                            var direction: List<Location>? = null
                            path.steps?.let waySteps@{ steps ->
                                /** 拼接源路径*/
                                direction = buildList {
                                    for (step in steps) {
                                        // 构造2点形成线
                                        step.polyline.map {
                                            this.add(toLocation(it))
                                        }
                                    }
                                }
                            }
                            val weight = path.distance.toDouble()
                            continuation.resume(DirectionInformation(direction, weight))
                        }
                    } ?: continuation.resume(null)
                }

                // Same handling as the driving handler, applied to riding results, which "BICYCLE"
                // requests.
                override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {
                    if(rCode != 1000) {
                        continuation.resume(null)
                        return
                    }
                    result?.paths?.let { paths ->
                        paths.firstOrNull()?.let { path ->
                            var direction: List<Location>? = null
                            path.steps?.let waySteps@{ steps ->
                                /** 拼接源路径*/
                                direction = buildList {
                                    for (step in steps) {
                                        // 构造2点形成线
                                        step.polyline.map {
                                            this.add(toLocation(it))
                                        }
                                    }
                                }
                            }
                            val weight = path.distance.toDouble()
                            continuation.resume(DirectionInformation(direction, weight))
                        }
                    } ?: continuation.resume(null)
                }

            })
            // An unknown routeMethod starts no search.
            when(routeMethod) {
                "FAST" -> {
                    // removeFirst is evaluated before removeLast, so the start is the first
                    // location and the end the last.
                    val query = RouteSearch.DriveRouteQuery(
                        RouteSearch.FromAndTo(toLatLonPoint(points.removeFirst()), toLatLonPoint(points.removeLast())),
                        1,
                        null,
                        null,
                        "")
                    routeSearch.calculateDriveRouteAsyn(query)
                }
                "BICYCLE" -> {
                    val query = RouteSearch.RideRouteQuery(RouteSearch.FromAndTo(toLatLonPoint(points.removeFirst()), toLatLonPoint(points.removeLast())))
                    routeSearch.calculateRideRouteAsyn(query)
                }
                "CUSTOM" -> {
                    val query = RouteSearch.WalkRouteQuery(RouteSearch.FromAndTo(toLatLonPoint(points.removeFirst()), toLatLonPoint(points.removeLast())))
                    routeSearch.calculateWalkRouteAsyn(query)
                }
                else -> Unit
            }
        }
    }

    /**
     * Reverse-geocodes within a 500 m radius. The name falls back from the first road to district,
     * city, then country. If the result or its address is null, the coroutine resumes with
     * null.
     */
    override suspend fun requestLocationInformation(location: Location): String? {
        val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude),
            500f, GeocodeSearch.AMAP)
        // geocodeSearch is shared, so each call replaces the listener of any earlier call still
        // waiting for its result.
        return suspendCoroutine { continuation ->
            geocodeSearch.setOnGeocodeSearchListener(object: GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    result?.let { result ->
                        result.regeocodeAddress?.let { address ->
                            val name = address.roads?.firstOrNull()?.name
                                ?: address.district
                                ?: address.city
                                ?: address.country
                            // If road, district, city and country are all null, this resumes with
                            // null.
                            continuation.resume(name)
                        }
                    } ?: continuation.resume(null)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
            })
            geocodeSearch.getFromLocationAsyn(query)
        }
    }

    /**
     * Same reverse-geocode query, but returns only the city. It uses its own GeocodeSearch, so
     * its listener does not replace requestLocationInformation's.
     */
    suspend fun requestCityName(location: Location): String? {
        val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude),
            500f, GeocodeSearch.AMAP)
        // A new client is made for each call, so concurrent city lookups do not share a listener
        // either.
        val citySearch = GeocodeSearch(context)
        return suspendCoroutine { continuation ->
            citySearch.setOnGeocodeSearchListener(object: GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    result?.let { result ->
                        result.regeocodeAddress?.let { address ->
                            val name = address.city
                            continuation.resume(name)
                        }
                    } ?: continuation.resume(null)
                }
                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
            })
            citySearch.getFromLocationAsyn(query)
        }
    }

    /**
     * Both entries load the same two asset files and differ only in display name and icon;
     * setMapStyle tells them apart by the name "卫星", which switches to the satellite map type.
     */
    override suspend fun getAllMapStyleList(): List<MapStyleBean> {
        val list = ArrayList<MapStyleBean>()
        list.add(MapStyleBean("amap_standard_style.data", "amap_standard_style_extra.data", "标准", R.mipmap.ic_amap_standard))
        list.add(MapStyleBean("amap_standard_style.data", "amap_standard_style_extra.data", "卫星", R.mipmap.ic_amap_satellite))
        return list
    }

    /**
     * Set by setMapStyle before the assets are loaded, so even a style that fails to load is kept
     * and tried again by the map-loaded listener.
     */
    var currentMapStyle: MapStyleBean? = null
    /**
     * Reads both asset files, applies them as a custom style, then sets the map type. Any failure,
     * such as a missing asset or a null styleExtra reaching !!, returns false instead of throwing,
     * with currentMapStyle already replaced.
     */
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean {
        currentMapStyle = mapStyleBean
        return try {
            val isSatellite = mapStyleBean.styleName == "卫星"
            val data = context.assets?.open(mapStyleBean.style)?.use { it.readBytes() }
            val data2 = context.assets?.open(mapStyleBean.styleExtra!!)?.use { it.readBytes() }
            aMap.setCustomMapStyle(
                CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleData(data)
                    .setStyleExtraData(data2)
            )
            if(isSatellite) {
                aMap.mapType = AMap.MAP_TYPE_SATELLITE
            } else {
                aMap.mapType = AMap.MAP_TYPE_NORMAL
            }
            true
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Turns on the location indicator with a transparent accuracy circle and the current_location
     * image as its icon. Scaling by 1.0 keeps the original size, so a 48 x 48 image stays 48 x 48.
     * Position updates then arrive in onMyLocationChange.
     */
    override fun showUserLocation() {
        //定位风格设置
        val myLocationStyle = MyLocationStyle()
        //连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER)

        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0f)
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)

        myLocationStyle.showMyLocation(true)

        val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.current_location)
        val none: Bitmap = Bitmap.createScaledBitmap(
            bmp,
            (bmp.width * 1.0).toInt(), (bmp.height * 1.0).toInt(), false
        )
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(none))

        aMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        aMap.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * Moves an existing marker in place; a value not returned by addMarker fails the cast with
     * ClassCastException.
     */
    override fun moveMarker(marker: Any, location: Location) {
        (marker as Marker).position = toLatLng(location)
    }

    override fun changeMarkerType(marker: Any, markerType: MarkerType) {

    }
    override fun onMapLongClick(p0: LatLng?) { p0?.let { callback?.onMapLongClick(toLocation(it)) } }
    override fun onMapClick(p0: LatLng?) { p0?.let { callback?.onMapClick(toLocation(it)) } }
    /**
     * Returns true in every case, which consumes the click. Clicks on markers not in markerLists
     * are ignored instead of being forwarded.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        if(!markerLists.contains(p0)) {
            return true
        }
        p0?.let { callback?.onMarkerClick(it, toLocation(it.position)) }
        return true
    }
    /**
     * Both the ongoing change and its end report onCameraMove with the camera target, so the
     * callback receives the final position as well as positions during the move.
     */
    override fun onCameraChange(p0: CameraPosition?) {
        p0?.let { callback?.onCameraMove(toLocation(it.target)) }
    }
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        p0?.let { callback?.onCameraMove(toLocation(it.target)) }
    }
    /**
     * Forwards each reported device position as a Location to onIndicatorPositionChanged.
     */
    override fun onMyLocationChange(p0: android.location.Location?) {
        p0?.let { callback?.onIndicatorPositionChanged(toLocation(it)) }
    }

    override fun setCompressMargin(margin: Float) {

    }
}
