/*
 * Builds a walking route on a Mapbox map from a start marker, an end marker and draggable
 * waypoints, then packages it as a Route bean for upload. Tapping the start, end or add-waypoint
 * row places a marker at the current camera center. Each marker is paired with a TextView, through
 * the view's tag or mPassPointPositionMarkerMap, and that view shows the marker's reverse-geocoded
 * address and is highlighted while selected. mLastSelectedMarker and mLastSelectedTextView hold
 * the shared selection: panning moves the selected marker to the map center, and a drop, pan end
 * or search hit calls requireCalculateRoad, which draws the walking route and its distance. The
 * title-bar action makes a final request with steps that fills finalRoadBean, and
 * toPreviewActivity submits that bean through CreateRouteCoroutine.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Criteria
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.amap.api.services.geocoder.GeocodeSearch
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.maps.model.ElevationResult
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.bean.model.Instruction
import com.melnevel.globalapp.devicemodule.bean.model.Route
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.utils.BitmapUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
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

import kotlin.concurrent.thread
import kotlin.math.round
import kotlinx.coroutines.launch

/**
 * The activity registers itself for camera, idle, annotation click, annotation drag and move
 * callbacks, so map events arrive directly in the override methods below.
 */
@Deprecated("废弃")
class CreateRoadActivityGlobal : BaseActivity(), OnCameraChangeListener,
    OnMapIdleListener,
    com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener,
    com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener,
    OnMoveListener {

    /**
     * Read only when building finalRoadBean, for its langValue.
     */
    private var melnevelApp: MelnevelApp? = null
    /**
     * toPreviewActivity shows this dialog and dismisses it again when no route bean exists yet.
     */
    var mLoadingDialog: LoadingDialog? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Maps each waypoint marker to the TextView in its row. mutableMapOf keeps insertion order, so
     * waypoints appear in the route request and in the POI numbering in the order they were added.
     */
    private val mPassPointPositionMarkerMap = mutableMapOf<PointAnnotation, TextView>()
    /**
     * Null until the start row is first tapped. requireCalculateRoad does nothing while this or
     * mEndMarker is null.
     */
    private var mStartMarker: PointAnnotation? = null
    private var mEndMarker: PointAnnotation? = null
    /**
     * Both annotation managers are created in onCreate before any listener or click handler uses
     * them.
     */
    private lateinit var lineAnnotationManager : PolylineAnnotationManager
    private lateinit var pointAnnotationManager : PointAnnotationManager
    private lateinit var reverseEngine: ReverseGeocodingSearchEngine
    private lateinit var mapboxNavigation: MapboxNavigation

    /**
     * Taken from the INIT_LINE_NUMBER extra that show puts in the intent, and 0 when the extra is
     * absent.
     */
    private var mInitLineNumber = 0

    override fun onMoveBegin(detector: MoveGestureDetector) {
    }

    /**
     * While the map is panned, the selected marker is moved to the camera center so it stays under
     * the middle of the screen. Returning false leaves the pan itself to the map.
     */
    override fun onMove(detector: MoveGestureDetector): Boolean {
        mLastSelectedMarker?.let {
            val geoPoint = mMap.cameraState.center
            it.point = geoPoint
            pointAnnotationManager.update(it)
        }
        return false
    }

    /**
     * When the pan ends, the selected marker's address is looked up and the route is recalculated.
     * The selection is still set at this point, so requireCalculateRoad does not return early.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        isAnimateCamera = false
        mLastSelectedMarker?.let {
            setLastSelectMarkerAndTextView(it, null, true,false)
            requireCalculateRoad()
            isSearchResult = false
        }
    }


    /**
     * The single drawn route line. It is deleted before each new route is drawn, so at most one is
     * on the map.
     */
    private var mRoadPolyLine: PolylineAnnotation? = null
    /**
     * Holds the router's last list of routes, stored even when that list is empty.
     */
    private var mLastDirectionResult: List<DirectionsRoute>? = null
    /**
     * Set only by upload requests. toPreviewActivity refuses to continue while it is null.
     */
    private var finalRoadBean: Route? = null
    var geocodeSearch: GeocodeSearch? = null
    /**
     * Set while a search hit from onActivityResult is applied, and cleared once the selected
     * marker has been moved.
     */
    private var isSearchResult = false
    /**
     * Together with mLastSelectedTextView, this is the current selection. requireCalculateRoad
     * treats both being null as a plain map move and skips routing.
     */
    private var mLastSelectedMarker : PointAnnotation? = null
    private var mLastSelectedTextView : TextView? = null
    /**
     * Set to true when the camera is recentered on a marker and back to false when a pan ends.
     */
    private var isAnimateCamera = false

    private lateinit var mMap : MapboxMap
    /**
     * Written by requireCalculateRoad on every non-final call, even when it then returns early.
     */
    private var mCameraZoomLevel = 0.0
    var uidEncrypted = ""

    /**
     * A tap clears the old highlight, then selects the tapped marker, recenters the camera and
     * highlights its row, without a new address lookup. Returning true marks the click as handled.
     */
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        LogUtils.i("onMarkerClick  Clicked")
        clearFocus()
        setLastSelectMarkerAndTextView(annotation,null,false, true, true)
        return true
    }

    /**
     * During a drag the marker stays selected. There is no camera move or lookup on every drag
     * frame.
     */
    override fun onAnnotationDrag(annotation: Annotation<*>) {
        setLastSelectMarkerAndTextView(annotation as PointAnnotation,null,false,false)
    }

    /**
     * On drop, the address is refreshed and the route recalculated while the marker is still
     * selected. clearFocus runs last because requireCalculateRoad returns early when the selection
     * is empty.
     */
    override fun onAnnotationDragFinished(annotation: Annotation<*>) {
        setLastSelectMarkerAndTextView(annotation as PointAnnotation,null,true,false)
        requireCalculateRoad()
        clearFocus()
    }

    /**
     * Highlights the dragged marker's row without moving the camera, so the map does not shift
     * under the finger.
     */
    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
        clearFocus()
        setLastSelectMarkerAndTextView(annotation as PointAnnotation,null,false,false, true)
    }

    /**
     * Resets the selection and repaints the start, end and every waypoint text in the default
     * grey. It undoes the primary-colour highlight set by setLastSelectMarkerAndTextView.
     */
    private fun clearFocus(){
        mLastSelectedTextView = null
        mLastSelectedMarker = null
        findViewById<TextView>(R.id.startTextView).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.endTextView).setTextColor(Color.parseColor("#333333"))

        val passPointLayout = findViewById<LinearLayout>(R.id.passPointLayout)
        val childCount = passPointLayout.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val wayPointView = passPointLayout.getChildAt(index)
                wayPointView.findViewById<TextView>(R.id.wayPointTextView).setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resetWayPointNumber(){
        val passPointLayout = findViewById<LinearLayout>(R.id.passPointLayout)
        val childCount = passPointLayout.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {

            }
        }
    }

    /**
     * Takes either a marker or a text view and finds the other. For a marker, the start and end
     * markers map by identity to their fixed text views, and any other marker is looked up in
     * mPassPointPositionMarkerMap, which may give null. For a text view, its tag must hold the
     * PointAnnotation set when the row was created. For example, tapping a waypoint row passes
     * only the text view, and the tag gives back that row's marker.
     */
    @SuppressLint("SetTextI18n")
    private fun setLastSelectMarkerAndTextView(marker: PointAnnotation? = null, textView: TextView? = null, isUpdateMarkerAddress: Boolean = false, isMoveCamera: Boolean = true, isFocus : Boolean = false) {
        if (marker == null && textView == null) return
        val newMarker: PointAnnotation
        val newTextView: TextView?
        if (marker != null) {
            newMarker = marker
            newTextView = textView ?: if (marker == mStartMarker) {
                findViewById<TextView>(R.id.startTextView)
            }else if (marker == mEndMarker) {
                findViewById<TextView>(R.id.endTextView)
            }else {
                mPassPointPositionMarkerMap[marker]
            }
        } else {
            newTextView = textView!!
            newMarker = textView.tag as PointAnnotation
        }
        mLastSelectedMarker = newMarker
        mLastSelectedTextView = newTextView

        // Recenters the camera on the marker and keeps the current zoom.
        if (isMoveCamera) {
            isAnimateCamera = isMoveCamera
            val cameraOption = CameraOptions.Builder()
                .center(newMarker.point)
                .build()
            mMap.setCamera(cameraOption)
        }

        // Shows the loading text first, then replaces it when the reverse geocoding result
        // arrives.
        if (isUpdateMarkerAddress) {
            newTextView?.text = resources.getText(R.string.loading)
            if ("global" != "cn") {
                reverseEngine.search(ReverseGeoOptions(newMarker.point), object : SearchCallback {
                    override fun onError(e: Exception) {
                        e.printStackTrace()
                        "Network Error".toast()
                    }

                    // The text joins region, place and locality, with missing parts as empty
                    // strings, and then the result name. If the name parses as an integer, for
                    // example "12345", parseInt succeeds and nothing is appended. A name such as
                    // "Park" throws, and the catch appends it.
                    override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
                        results.firstOrNull()?.let { firstResult ->
                            newTextView?.text =
                                "${firstResult.address?.region ?: ""}${firstResult.address?.place ?: ""}${firstResult.address?.locality ?: ""}" + try {
                                    //去除纯数字（坐标）
                                    Integer.parseInt(firstResult.name)
                                    ""
                                } catch (e: Exception) {
                                    firstResult.name
                                }
                        }
                    }
                })
            } else {
                thread(block = RegeocodeTextUpdater(newMarker, this, newTextView))
            }

        }
        // The highlight stays until clearFocus paints the rows grey again.
        if (isFocus && newTextView != null){
            newTextView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary ))
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_road_map)
        // Any read of INIT_LINE_NUMBER happens after setContentView, in the same order as the rest
        // of setup.
        mInitLineNumber = intent.getIntExtra(INIT_LINE_NUMBER, 0)

        melnevelApp = application as MelnevelApp
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        mLoadingDialog = LoadingDialog.showDialog(this@CreateRoadActivityGlobal)
        if ("global" == "cn") {
            geocodeSearch = GeocodeSearch(this@CreateRoadActivityGlobal)
        }

        // The scale bar is disabled. The style-loaded callback gets a localizer built from the
        // device locale.
        mMap = findViewById<MapView>(R.id.mapBoxView).getMapboxMap()
        (findViewById<MapView>(R.id.mapBoxView) as MapPluginProviderDelegate).scalebar.enabled = false
        val locale = resources.configuration.locale
        mMap.getStyle (StyleLoadedLocalizer(locale))
        mMap.addOnCameraChangeListener(this)
        mMap.addOnMapIdleListener(this)
        (mMap as MapPluginExtensionsDelegate).addOnMoveListener(this)
        (findViewById<MapView>(R.id.mapBoxView) as MapPluginProviderDelegate).annotations.apply {
            // Both managers come from the same MapView annotations plugin. Click and drag
            // listeners are added only to the point manager, because only markers are interactive.
            pointAnnotationManager = createPointAnnotationManager()
            lineAnnotationManager = createPolylineAnnotationManager()
        }
        pointAnnotationManager.addClickListener(this)
        pointAnnotationManager.addDragListener(this)

        reverseEngine = MapboxSearchSdk.getReverseGeocodingSearchEngine()
        // The navigation instance that serves every route request. onDestroy destroys the provider
        // again.
        mapboxNavigation = MapboxNavigationProvider.create(
            NavigationOptions.Builder(this@CreateRoadActivityGlobal)
                .accessToken(getString(R.string.map_token))
                .build()
        )

        // Once the custom style JSON is loaded, the camera moves to the device location at zoom 13
        // when one is available.
        mMap.loadStyleJson(globalMapStyleJson, object : Style.OnStyleLoaded {
            override fun onStyleLoaded(style: Style) {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val criteria = Criteria()
                // getBestProvider with enabledOnly set returns null when no provider is enabled.
                // The camera then stays where the style left it.
                val provider = locationManager.getBestProvider(criteria, true) ?: return

                // Either fine or coarse permission is enough to go on.
                if (ActivityCompat.checkSelfPermission(this@CreateRoadActivityGlobal, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this@CreateRoadActivityGlobal, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                val lastKnownLocation = locationManager.getLastKnownLocation(provider)

                // Without a location permission the camera stays where the style left it. The last
                // known fix is used first; without one, a single update is requested.
                if (lastKnownLocation != null) {
                    val cameraPosition = CameraOptions.Builder()
                        .center(Point.fromLngLat(lastKnownLocation.longitude, lastKnownLocation.latitude)).zoom(13.0)
                        .build()
                    mMap.setCamera(cameraPosition)
                } else {
                    // Updates are delivered on the main looper, so setCamera runs on the UI
                    // thread.
                    locationManager.requestSingleUpdate(provider,{ location ->
                        val cameraPosition = CameraOptions.Builder()
                            .center(Point.fromLngLat(location.longitude, location.latitude)).zoom(13.0)
                            .build()
                        mMap.setCamera(cameraPosition)
                    }, Looper.getMainLooper())
                }
            }
        })

        // Opens the place search with request code 100. onActivityResult handles the reply by
        // checking for resultCode 100.
        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            startActivityForResult(
                Intent(
                    this@CreateRoadActivityGlobal,
                    MapboxInputTipsActivity::class.java
                ), 100
            )
        }

        // A second tap on an already selected start row only clears the selection. Otherwise the
        // old highlight is cleared before the start row is selected.
        findViewById<LinearLayout>(R.id.startTextViewLayout).setOnClickListener {
            if (it.findViewById<TextView>(R.id.startTextView) == mLastSelectedTextView) {
                //同一个点击事件重复点击
                clearFocus()
                return@setOnClickListener
            }
            clearFocus()
            val view = it.findViewById<TextView>(R.id.startTextView)
            // The first tap creates a draggable start marker at the camera center, stores it in
            // the row's tag, looks up its address and highlights the row. Later taps just reselect
            // it and recenter the camera on it.
            if (mStartMarker == null) {
                val geoPoint = mMap.cameraState.center
                val markers = PointAnnotationOptions()
                    .withPoint(geoPoint)
                val source = BitmapUtils.getBitmapFromDrawable(
                    BitmapUtils.getDrawableFromRes(this, R.mipmap.start_dot)
                )
                val option = markers
                    .withIconImage(source!!)
                    .withDraggable(true)
                mStartMarker = pointAnnotationManager.create(option)
                view.tag = mStartMarker
                setLastSelectMarkerAndTextView(mStartMarker,view, true, true, true)
            }else{
                setLastSelectMarkerAndTextView(mStartMarker,view, isMoveCamera = true, isFocus = true)
            }

        }

        // Works the same way as the start row, with the end marker and the finale_dot icon.
        findViewById<LinearLayout>(R.id.endTextViewLayout).setOnClickListener {
            if (it.findViewById<TextView>(R.id.endTextView) == mLastSelectedTextView) {
                //同一个点击事件重复点击
                clearFocus()
                return@setOnClickListener
            }
            clearFocus()
            val view = it.findViewById<TextView>(R.id.endTextView)
            if (mEndMarker == null) {
                val geoPoint = mMap.cameraState.center
                val markers = PointAnnotationOptions()
                    .withPoint(geoPoint)
                val source = BitmapUtils.getBitmapFromDrawable(
                    BitmapUtils.getDrawableFromRes(this, R.mipmap.finale_dot)
                )
                val option = markers
                    .withIconImage(source!!)
                    .withDraggable(true)
                mEndMarker = pointAnnotationManager.create(option)
                view.tag = mEndMarker
                setLastSelectMarkerAndTextView(mEndMarker,view, true, true, true)
            }else{
                setLastSelectMarkerAndTextView(mEndMarker,view, isMoveCamera = true, isFocus = true)
            }
        }

        // Each tap adds a draggable waypoint marker at the camera center and inflates a row for
        // it. The row's text view gets the marker as its tag and becomes the marker's value in
        // mPassPointPositionMarkerMap.
        findViewById<TextView>(R.id.addPassPointTextView).setOnClickListener {
            clearFocus()
            val geoPoint = mMap.cameraState.center
            val markers = PointAnnotationOptions()
                .withPoint(geoPoint)
            val source = BitmapUtils.getBitmapFromDrawable(
               BitmapUtils.getDrawableFromRes(this, R.drawable.waypoint_marker)
            )
            val option = markers
                .withIconImage(source!!)
                .withDraggable(true)
            val passPointMarker = pointAnnotationManager.create(option)

            val wayPointLayout = layoutInflater.inflate(R.layout.waypoint_item_layout, null)
            wayPointLayout.findViewById<TextView>(R.id.wayPointTextView).text = resources.getText(R.string.loading)
            wayPointLayout.findViewById<TextView>(R.id.wayPointTextView).tag = passPointMarker
            mPassPointPositionMarkerMap[passPointMarker] =
                wayPointLayout.findViewById(R.id.wayPointTextView)
            // The camera is not moved because the marker was just placed at the current center.
            // The address lookup fills the row's loading text.
            setLastSelectMarkerAndTextView(passPointMarker,wayPointLayout.findViewById(R.id.wayPointTextView), isUpdateMarkerAddress = true, isMoveCamera = false, isFocus = true)

            // Deleting removes the marker from the map, then its map entry, then the row, so the
            // next route request no longer includes it. It also clears the selection before
            // requireCalculateRoad runs.
            wayPointLayout.findViewById<Button>(R.id.btnDelete).setOnClickListener {
                pointAnnotationManager.delete(passPointMarker)
                mPassPointPositionMarkerMap.remove(passPointMarker)
                (wayPointLayout.parent as ViewGroup).removeView(wayPointLayout)
                resetWayPointNumber()
                clearFocus()
                requireCalculateRoad()
                checkAddWayPointLayoutVisible()
            }
            // A tap on an already selected row clears it. Otherwise the row is selected through
            // its text view's tag and the camera is recentered with the default isMoveCamera.
            wayPointLayout.findViewById<LinearLayout>(R.id.wayPointLayout).setOnClickListener {
                if (it.findViewById<TextView>(R.id.wayPointTextView) == mLastSelectedTextView) {
                    //同一个点击事件重复点击
                    clearFocus()
                    return@setOnClickListener
                }
                clearFocus()
                setLastSelectMarkerAndTextView(textView = it.findViewById<TextView>(R.id.wayPointTextView) ,isUpdateMarkerAddress = false, isFocus = true)
            }
            // The row is added after the marker is selected, so the requireCalculateRoad below
            // sees a selection and routes through the new waypoint.
            findViewById<LinearLayout>(R.id.passPointLayout).addView(wayPointLayout)
            resetWayPointNumber()
            requireCalculateRoad()
            // Re-checks the waypoint limit so the add row hides once it is reached.
            checkAddWayPointLayoutVisible()
        }

        // Toggles the panel: a collapsed scroll view (height 0) gets weight 1, and a visible one
        // gets weight 0 with zero height.
        findViewById<ImageView>(R.id.zoomButton).setOnClickListener {
            val weight = if (findViewById<NestedScrollView>(R.id.scrollView).height == 0) 1f else 0f
            findViewById<NestedScrollView>(R.id.scrollView).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        weight
                    )
            }
            findViewById<NestedScrollView>(R.id.scrollView).layoutParams =
                findViewById<NestedScrollView>(R.id.scrollView)
                    .layoutParams.apply {
                        this as LinearLayout.LayoutParams
                        // A negative top margin of dp_4 is applied on every toggle.
                        this.topMargin = -resources.getDimensionPixelSize(R.dimen.dp_4)
                    }

            // The height is read before the new layout params have been measured, so it still
            // reflects the state before the toggle. For example, a visible panel (height > 0)
            // collapses and gets ic_map_zoom_out.
            findViewById<ImageView>(R.id.zoomButton).setImageResource(
                if (findViewById<NestedScrollView>(R.id.scrollView).height != 0) R.mipmap.ic_map_zoom_out
                else R.mipmap.ic_map_zoom_in
            )
            clearFocus()
        }

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<MediumBoldTextView>(R.id.tv_title).text =
            getString(R.string.create_a_road_book)
        findViewById<RelativeLayout>(R.id.rl_function).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // This is the final request: it skips the selection check, asks
                // for steps, and builds finalRoadBean for upload.
                requireCalculateRoad(isFinalRequire = true, isUpload = true , onCalculatedSuccess = PreviewCommitAction(this@CreateRoadActivityGlobal))
            }
        }
        // Sets the starting unit label from mUnitTypeLength. Each drawn route then replaces the
        // label with its own converted unit.
        findViewById<TextView>(R.id.distanceUnitTextView) .text = if (mUnitTypeLength == UnitType.Metric) "Km" else "Mile"
    }

    /**
     * A search result moves the camera to the chosen place at zoom 13. If a marker is selected, it
     * is moved to the new center, its address is refreshed and the route is recalculated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 100) {
            data ?: return
            (data.getParcelableExtra<Parcelable>("ExtraTip") as SearchResult?)?.let { tip ->
                tip.coordinate?.let {
                    isSearchResult = true
                    val cameraPosition = CameraOptions.Builder()
                        .center(Point.fromLngLat(it.longitude(),it.latitude())).zoom(13.0)
                        .build()
                    mMap.setCamera(cameraPosition)
                    mLastSelectedMarker?.let {
                        val geoPoint = mMap.cameraState.center
                        it.point = geoPoint
                        pointAnnotationManager.update(it)
                        setLastSelectMarkerAndTextView(it,null,true,false)
                        requireCalculateRoad()
                        isSearchResult = false //searchResult is false
                    }
                }
            }
        }
    }

    /**
     * Hides the add-waypoint row once 23 waypoints exist. With the start and end markers, a
     * request then has 25 coordinates. For example, 22 waypoints keep the row visible and the 23rd
     * hides it.
     */
    private fun checkAddWayPointLayoutVisible(){
        val visible = if (mPassPointPositionMarkerMap.size >= 23) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.addPassPointLayout).visibility = visible
    }

    /**
     * Requests a walking route through start, waypoints in insertion order, and end. It draws the
     * first route and its distance. When isUpload is set, it also builds finalRoadBean and then
     * calls onCalculatedSuccess.
     */
    @SuppressLint("SetTextI18n")
    private fun requireCalculateRoad(isUpload: Boolean = false, isFinalRequire: Boolean = false , onCalculatedSuccess:(()->Unit)? = null) {
        // All calls need both end markers. Non-final calls return when nothing is selected, so plain
        // map moves do not reroute. The zoom is still recorded before that check.
        if (mStartMarker == null || mEndMarker == null ) return
        if (isFinalRequire.not()){
            val onChangedMap = mLastSelectedMarker == null && mLastSelectedTextView == null
            mCameraZoomLevel = mMap.cameraState.zoom
            if (onChangedMap) return
        }

        // The waypoints are read in map insertion order, which becomes their order in the request.
        val coordinates = mPassPointPositionMarkerMap.keys.map { marker ->
            return@map marker.point
        }
        // Steps are requested only for uploads, because only the upload branch reads each step's
        // geometry.
        val routeOptions = RouteOptions.builder()
            .coordinatesList(
                listOf(
                    mStartMarker?.point,
                    *coordinates.toTypedArray(),
                    mEndMarker?.point
                )
            )
            .profile("walking")
            .geometries("polyline6")
            .steps(isUpload)
            .build()
        mapboxNavigation.requestRoutes(routeOptions = routeOptions, callback = object : RouterCallback {
            override fun onRoutesReady(
                routes: List<DirectionsRoute>,
                routerOrigin: RouterOrigin
            ) {
                mLastDirectionResult = routes
                // The map and the views are changed on the UI thread.
                runOnUiThread {
                    if (routes.isEmpty()) {
                        Toast.makeText(this@CreateRoadActivityGlobal,"no routes",Toast.LENGTH_LONG).show()
                        return@runOnUiThread
                    }
                    //draw road
                    mRoadPolyLine?.let { lineAnnotationManager.delete(it) }
                    val geometry = routes.first().geometry()
                    val geometryLine = PolylineAnnotationOptions()
                        .withGeometry(LineString.fromPolyline( geometry?:"",6))
                        .withLineColor(ContextCompat.getColor(this@CreateRoadActivityGlobal,R.color.colorPrimary))
                        .withLineWidth(5.0)
                    mRoadPolyLine = lineAnnotationManager.create(geometryLine)
                    findViewById<TextView>(R.id.distanceTextView).typeface =
                        FontUtil.getTypeface(
                            this@CreateRoadActivityGlobal,
                            "DIN-Medium.otf"
                        )
                    val distance = routes.first().distance()
                    val final_distance: String
                    // Distances over 1000 m show the two-decimal kilometre form, and anything else
                    // shows rounded metres. For example, 1500.0 takes the km branch, while exactly
                    // 1000.0 gives an int that is not above 1000 and shows "1000" in the metre
                    // unit.
                    if (distance.toInt() > 1000) {
                        final_distance = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                            distance,
                            mUnitTypeLength
                        ).toString()
                        findViewById<TextView>(R.id.distanceUnitTextView).text =
                            ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength)
                    } else {
                        final_distance =
                            round(ValueUnitConverter.getDistanceMeter(distance, mUnitTypeLength))
                                .toInt().toString()
                        findViewById<TextView>(R.id.distanceUnitTextView).text =
                            ValueUnitConverter.getUnitDistanceMeter(0.0, mUnitTypeLength)
                    }
                    findViewById<TextView>(R.id.distanceTextView).text = final_distance
                }

                // Runs on the router callback thread, and only when at least one route was found.
                if (isUpload && routes.isNotEmpty()){
                    // Distance and duration are truncated to Long, with 0 when no first route
                    // exists.
                    val mLength = routes.firstOrNull()?.distance()?.toLong() ?: 0
                    val mTime = routes.firstOrNull()?.duration()?.toLong() ?: 0
                    val mPointes = ArrayList<Vertice>()
                    val mNavigationPOIs = ArrayList<com.melnevel.globalapp.devicemodule.bean.model.Point>()
                    val mStrokes = ArrayList<Instruction>()
                    val mVoiceRemindPointes = ArrayList<Nothing>()

                    // All legs are flattened to their steps, and every step geometry is decoded
                    // and concatenated. Each coordinate becomes one Vertice and one Instruction
                    // with the same running index, so two steps of 3 and 4 points give indices 0
                    // to 6. A leg without steps throws here.
                    routes.firstOrNull()?.legs()?.run {
                        flatMap {
                            it.steps()!!
                        }.run {
                            flatMap {
                                LineString.fromPolyline(it.geometry() ?: "",6 ).coordinates()
                            }.run {
                                forEachIndexed { index, location ->
                                    mPointes.add(
                                        Vertice(
                                            index,
                                            0.0,
                                            location.latitude(),
                                            location.longitude()
                                        )
                                    )

                                    mStrokes.add(
                                        Instruction(
                                            index,
                                            "",
                                            "",
                                            location.latitude(),
                                            location.longitude()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The POIs are numbered from 1 on the UI thread. The start is 1, waypoints
                    // follow in insertion order and the end comes last, so two waypoints give 1,
                    // 2, 3, 4.
                    runOnUiThread {
                        var pointIndex = 1
                        mStartMarker?.point!!.let {
                            mNavigationPOIs.add(
                                com.melnevel.globalapp.devicemodule.bean.model.Point(
                                    pointIndex,
                                    it.latitude() ,
                                    it.longitude()
                                )
                            )
                        }
                        mPassPointPositionMarkerMap.keys.forEach {
                            pointIndex += 1
                            mNavigationPOIs.add(
                                com.melnevel.globalapp.devicemodule.bean.model.Point(
                                    pointIndex,
                                    it.point.latitude() ,
                                    it.point.longitude()
                                )
                            )
                        }
                        pointIndex += 1
                        mEndMarker?.point!!.let {
                            mNavigationPOIs.add(
                                com.melnevel.globalapp.devicemodule.bean.model.Point(
                                    pointIndex,
                                    it.latitude() ,
                                    it.longitude()
                                )
                            )
                        }
                        val lang = melnevelApp!!.langValue
                        // The three counts are the sizes of the lists passed with them.
                        // onCalculatedSuccess is invoked only after finalRoadBean is set.
                        finalRoadBean = Route( 0, lang, mLength, mTime, 0.0, 0.0, mPointes.size, mStrokes.size, mNavigationPOIs.size, mPointes,mStrokes,mNavigationPOIs)
                        onCalculatedSuccess?.invoke()
                    }
                }
            }
            // Any routing failure only shows a toast, and the last drawn route stays on the map.
            override fun onFailure(
                reasons: List<RouterFailure>,
                routeOptions: RouteOptions
            ) {
                "Network Error".toast()
            }
            override fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin) {

            }
        })
    }

    /**
     * Runs in lifecycleScope, so the upload coroutine is tied to this activity's lifecycle. A null
     * title or description becomes an empty string.
     */
    private fun requestCreateRoute(finalRoadBean: Route, title: String?, description: String?) {
        lifecycleScope.launch {
            CreateRouteCoroutine(finalRoadBean, this@CreateRoadActivityGlobal, title ?: "", description ?: "")()
        }
    }

    /**
     * Posts to the UI thread, so search and router callbacks can call it from any thread.
     */
    fun String.toast(){
         runOnUiThread {
            Toast.makeText(this@CreateRoadActivityGlobal, this, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Shows the loading dialog, then stops with a message when no route bean exists yet. Otherwise
     * it submits the bean with the given title and description.
     */
    fun toPreviewActivity(title: String, description: String) {
        mLoadingDialog?.show()
        if (finalRoadBean == null && mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
            Toast.makeText(this, getString(R.string.the_line_does_not_exist), Toast.LENGTH_SHORT)
                .show()
            return
        }
        finalRoadBean?.let { requestCreateRoute(it, title, description) }
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {

    }

    override fun onMapIdle(eventData: MapIdleEventData) {


    }

    /**
     * Destroys the navigation instance created through MapboxNavigationProvider in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        MapboxNavigationProvider.destroy()
    }

    /**
     * Draws elevation against sample index as a filled cubic line with axes, legend and zoom
     * turned off. The index-to-LatLng map is passed to AltLineChartSelectionListener, so a
     * selected chart point can be matched to its location.
     */
    fun drawAltLineChart(elevationData: List<ElevationResult>) {
        val hashMap: MutableMap<Float, com.google.android.gms.maps.model.LatLng> = LinkedHashMap()

        val mChartView = findViewById<LineChart>(R.id.altChartView)
        mChartView.setDrawGridBackground(false)
        mChartView.setPinchZoom(false)
        mChartView.xAxis.isEnabled = false
        mChartView.axisRight.isEnabled = false
        mChartView.legend.isEnabled = false
        mChartView.isDoubleTapToZoomEnabled = false
        mChartView.description.text = ""

        val leftAxis = mChartView.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)

        val valueList: MutableList<Entry> = ArrayList()
        // The chart x value and the map key share the same float index, which keeps each entry and
        // its location paired.
        elevationData.forEachIndexed { index, elevationResult ->

            hashMap[index.toFloat()] = com.google.android.gms.maps.model.LatLng(
                elevationResult.location.lat,
                elevationResult.location.lng
            )

            val entry = Entry(
                index.toFloat(),
                elevationResult.elevation.toFloat()
            )
            valueList.add(entry)
        }

        val dataSet = LineDataSet(valueList, "")
        dataSet.color = ContextCompat.getColor(this, R.color.altitude_chart_color)
        dataSet.lineWidth = 1f
        dataSet.setDrawFilled(true)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        val lineData = LineData(dataSet)
        mChartView.setData(lineData)

        mChartView.setOnChartValueSelectedListener(AltLineChartSelectionListener(hashMap))


        // invalidate redraws the chart with the new data.
        mChartView.invalidate()
    }

    companion object {
        private const val INIT_LINE_NUMBER = "INIT_LINE_NUMBER"

        /**
         * Starts this activity with the given line number stored under INIT_LINE_NUMBER.
         */
        fun show(activity: Activity, initLineNumber : Int){
            val intent = Intent(activity, CreateRoadActivityGlobal::class.java)
            intent.putExtra(INIT_LINE_NUMBER, initLineNumber)
            activity.startActivity(intent)
        }
    }
}
