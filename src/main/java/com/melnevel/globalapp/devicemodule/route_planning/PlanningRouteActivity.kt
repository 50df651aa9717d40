/*
 * Runs the route-planning screen. It picks a map and a place-search implementation, loads an
 * existing route when an id is passed, and turns each RouteStep published by the view model's
 * currentStep into markers, a route line, a reorderable point list and the visibility of the
 * search bar, action menu, bottom sheet and save button. Map gestures arrive through the
 * MapEventsCallback overrides, which set selection state (isAddInitialPoint, isAddTempPoint,
 * currentFocusMarker) and then call checkCurrentDisplayStatus to hide or show controls. Points
 * chosen in MapSearchActivity come back through activityResultLauncher. They either edit the
 * list-focused point or act like a long press. The currentStep observer is the one place that
 * rebuilds markers, line and list whenever a new step is set.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RoutePointV2
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityPlanningRouteBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteWaypointListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo

import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStep
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStructure
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.yc.statusbar.bar.StateAppBar
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PlanningRouteActivity : BaseActivity<PlanningRouteViewModel>(), MapEventsCallback {

    companion object {
        /**
         * Starts this screen. A null id or mapLayerType adds no extra, so onCreate treats the
         * route as new and picks the map from Util.isGlobal. An id of -1 is also read back as
         * absent, because onCreate uses -1 as the default for the missing extra.
         */
        fun showActivity(context: Context, id: Int? = null, mapLayerType: String? = null) {
            val intent = Intent(context, PlanningRouteActivity::class.java)
            id?.let {
                intent.putExtra("id", it)
            }
            mapLayerType?.let {
                intent.putExtra("mapLayerType", it)
            }
            context.startActivity(intent)
        }

        /**
         * 判断定位服务是否开启
         *
         * @param context
         * @return true 表示开启
         */
        fun isLocServiceEnable(context: Context): Boolean {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network: Boolean =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Either provider is enough. Only when both the GPS and network providers are off does
            // requestUserLocation skip the permission request and go straight to the settings
            // dialog and fallback camera move.
            return gps || network
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup and
     * Compose setContent uses this same instance.
     */
    val binding by lazy {
        ActivityPlanningRouteBinding.inflate(layoutInflater)
    }
    /**
     * Style applied to the map once the activity resumes. loadMapStyleList runs under runBlocking,
     * so the thread that first reads this property waits for the list. A saved route style name
     * wins when some loaded style has that name. An empty saved name or no match falls back to the
     * first style, and an empty style list makes first() throw NoSuchElementException.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val styles: List<MapStyleBean> = runBlocking {
            loadMapStyleList()
        }
        val styleName = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (styleName.isNotEmpty()) {
            styles.firstOrNull { it.styleName == styleName } ?: styles.first()
        } else {
            styles.first()
        }
    }
    /**
     * Loads its own copy of the style list and flags the entry whose name equals localMapStyle's,
     * so the dialog opens with the current style marked. Reading localMapStyle inside the filter
     * can force that property's own blocking load first. With no matching name, nothing is
     * flagged.
     */
    val selectMapModeDialog: SelectMapModeDialog by lazy {
        val mapStyleList: List<MapStyleBean> = runBlocking {
            loadMapStyleList()
        }
        val selectedStyle = mapStyleList.firstOrNull { it.styleName == localMapStyle.styleName }
        selectedStyle?.isSelected = true
        SelectMapModeDialog.newInstance(ArrayList(mapStyleList), false)
    }
    /**
     * Assigned in initBottomSheet, which initView calls before the currentStep observer is
     * registered. Until then, the safe calls make collapsedBottomSheet and expandedBottomSheet do
     * nothing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Becomes true on the first step with direction information and false again on any step
     * without it. It limits the fit-to-route camera move to the first computed route. Through
     * checkCanSwitch, it also lets the way-type menu switch even when nothing can be undone.
     */
    private var haveCalculatedRoute = false
    private var mVibrator: Vibrator? = null
    var mapLayerType: String? = null

    override fun initViewModel(): PlanningRouteViewModel {
        return ViewModelProvider(this).get(PlanningRouteViewModel::class.java)
    }

    /**
     * Id of the route being edited, or null for a new route. Only a null roadId lets
     * requestUserLocation and the first location fix move the camera, so an edited route keeps the
     * view set when its details load.
     */
    var roadId: Int? = null
    var saveJob: Job? = null
    var pointListAdapter: RouteWaypointListAdapter? = null
    /**
     * Links marker objects to their locations; the way-type switch removes every marker whose
     * location equals currentFocusLocation.
     */
    val markerLocationMap = mutableMapOf<Any, Location>()
    /**
     * Device location as LiveData, fed by the location engine in requestUserLocation and by
     * onIndicatorPositionChanged. The observer registered in requestUserLocation caches only the
     * first non-null value it sees.
     */
    val currentLocation = MutableLiveData<Location>(null)
    /**
     * Compose copy of the indicator position, read by the use-current-location button; unlike
     * currentLocation, it keeps following every indicator update.
     */
    var currentLocationState by mutableStateOf<Location?>(null)
    /**
     * Cleared with the focus state in resetCurrentFocusMarker; nothing here sets it.
     */
    var snapshotLocation: Location? = null
    var isAddInitialPoint by mutableStateOf(false)
    var isAddTempPoint by mutableStateOf(false) //是否点击了marker

    var isShowTip by mutableStateOf(false)

    //未计算路线时的起点或终点
    var tempStartEndLocation by mutableStateOf<Location?>(null)

    //当前聚焦的位置
    var currentFocusLocation by mutableStateOf<Location?>(null)

    //当前聚焦的图钉
    var currentFocusMarker by mutableStateOf<Any?>(null)

    //当前相机位置
    var currentCameraLocation by mutableStateOf<Location?>(null)

    //列表中聚焦的点
    var listFocusLocation by mutableStateOf<Location?>(null)

    var canUndo by mutableStateOf(false)
    var canRedo by mutableStateOf(false)

    /**
     * Route distance from the current step's direction information, 0.0 when there is none. The
     * info panel shows it divided by 1000.
     */
    var distance by mutableStateOf(0.0)
    /**
     * Derived from each step's wayType. One-way routes end at endLocation; otherwise the start
     * doubles as the end.
     */
    var isOneWay by mutableStateOf(true)
    var isShowMore by mutableStateOf(false)
    var isShowReverse by mutableStateOf(false) // 控制是否显示反向按钮

    /**
     * Set to true when a step has only an end point or has a computed route. Together with
     * checkCanSwitch, it decides whether the way-type menu shows and whether the undo button reads
     * withdraw or cancel.
     */
    var isOffsetPoint by mutableStateOf(false)
    /**
     * Passed to the save dialog. In the info panel, 0 selects the bike icon and ride label and any
     * other value selects the running ones.
     */
    var sportType = 0
    /**
     * When null, the save handler builds a title from the start and end poiInformation instead.
     */
    private var title: String? = null
    /**
     * Handed unchanged to EditRoadBookBottomDialog together with sportType, the title and content.
     */
    var openStatus = 1
    var content: String = ""
    /**
     * Rows for the waypoint list, rebuilt from every step. The order is start, a TelescopicBar row
     * carrying the waypoint count, the numbered waypoints, then the end for one-way or the start
     * again with dragging off for a round trip. reset clears it in place rather than replacing the
     * list.
     */
    var pointList: MutableList<PointItemInfo> = arrayListOf()
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. Only RESULT_OK results with data and a back_data string are
     * handled. When a list row has focus (listFocusLocation), the returned location edits that
     * point. Otherwise it is handled like a long press at that location.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("back_data")?.let { operationType ->
                    LogUtils.d("registerForActivityResult result = $operationType")
                    when (operationType) {
                        "operation_type_map_select" -> {
                            // Map-select uses the camera centre. If the camera has not reported a
                            // position yet, the whole result is ignored, including a focused list
                            // row.
                            currentCameraLocation?.let { cameraLocation ->
                                if (listFocusLocation != null) {
                                    listFocusLocation?.let { focusLocation ->
                                        onMarkerClick(focusLocation, focusLocation)
                                    }
                                    listFocusLocation = null
                                } else {
                                    mapLongClick(cameraLocation)
                                }
                            }
                        }

                        "operation_type_select_search_address" -> {
                            // The cast throws if the extra is missing or has another type. A
                            // result whose location is null does nothing.
                            val searchResultBean =
                                result.data?.getSerializableExtra("back_data_search_result") as SearchResultBean
                            LogUtils.d("registerForActivityResult  searchResultBean  $searchResultBean")
                            searchResultBean.location?.let { location ->
                                if (listFocusLocation != null) {
                                    // The edit runs in a coroutine, and listFocusLocation is
                                    // cleared only after editFocusedPoint returns, so the focus
                                    // stays set during the call.
                                    lifecycleScope.launch {
                                        listFocusLocation?.let { focusLocation ->
                                            editFocusedPoint(location)
                                        }
                                        listFocusLocation = null
                                    }
                                } else {
                                    mapLongClick(location)
                                }
                            }
                        }

                        "operation_type_current_position" -> {
                            // Uses the latest value held by currentLocation. If no fix has arrived
                            // yet, the choice is ignored.
                            currentLocation.value?.let { location ->
                                if (listFocusLocation != null) {
                                    lifecycleScope.launch {
                                        listFocusLocation?.let { focusLocation ->
                                            editFocusedPoint(location)
                                        }
                                        listFocusLocation = null
                                    }
                                } else {
                                    mapLongClick(location)
                                }
                            }
                        }

                        "operation_type_delete" -> {
                            // removeFocusedPoint runs only when a list row has focus.
                            // tempStartEndLocation is cleared at once, before the launched
                            // coroutine runs.
                            lifecycleScope.launch {
                                listFocusLocation?.let { focusLocation ->
                                    removeFocusedPoint()
                                }
                                listFocusLocation = null
                            }
                            tempStartEndLocation = null
                        }

                        else -> {}
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isShowTip = LocalCacheManager.getInstance().isShowMapTip(mUserIdentity?.userId ?: 0)
        // Runs when the user cancels the loading dialog. It cancels the view model request and any
        // save job and drops the selection state. It then assigns currentStep its own value:
        // LiveData dispatches even an unchanged value, so the observer redraws the last step.
        onLoadingDialogCancel = {
            viewModel.requestJob?.cancel("user press back")
            saveJob?.cancel("user press back")
            resetTempMarker()
            resetCurrentFocusMarker()
            viewModel.currentStep.value = viewModel.currentStep.value
        }
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        // getIntExtra returns -1 when the extra is absent, so roadId stays null for new routes.
        intent.getIntExtra("id", -1).let {
            if (it != -1) {
                roadId = it
            }
        }
        intent.getStringExtra("mapLayerType")?.let {
            mapLayerType = it
        }
        // A known mapLayerType selects the map implementation. When the extra is absent,
        // Util.isGlobal picks Mapbox or else TDT, and mapLayerType records the pick for the search.
        mapLayerType?.let {
            when(it){
                "Mapbox" -> {
                    viewModel.mapInterface = MapboxMapImplement(this, this)
                }
                "GaoDeAMap" -> {
                    viewModel.mapInterface = AmapMap(this, this)
                }
                "TDT" -> {
                    viewModel.mapInterface = TdtMapImplement(this, this)
                }
            }
        } ?: run {
            if (Util.isGlobal()){
                //海外平台 使用mapbox
                viewModel.mapInterface = MapboxMapImplement(this, this)
                mapLayerType = "Mapbox"
            }else{
                //国内平台使用 天地图
                viewModel.mapInterface = TdtMapImplement(this, this)
                mapLayerType = "TDT"
            }
        }
        // The map interface must be chosen above before this call. Every later map call in
        // onCreate and initView goes through the same instance.
        viewModel.mapInterface.onCreate(savedInstanceState)
        // The search backend follows mapLayerType, which the block above always fills when the
        // extra is absent; any unlisted value falls back to TDT search.
        viewModel.placeSearchInterface = when (mapLayerType) {
            "GaoDeAMap" -> {
                AMapSearchImplement(this)
            }

            "Mapbox" -> {
                MapBoxSearchImplement()
            }

            "TDT" -> {
                TdtSearchImplement()
            }

            else -> {
                TdtSearchImplement()
            }
        }
        // Editing an existing route: isRequesting is raised on the main thread, then
        // loadRouteDetails runs on the IO dispatcher.
        roadId?.let { id ->
            lifecycleScope.launch {
                viewModel.isRequesting.value = true
                withContext(Dispatchers.IO) {
                    loadRouteDetails()
                }
            }
        }
        mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        viewModel.mapInterface.showUserLocation()
        requestUserLocation()
        // Location display and camera setup come first. initView then builds the Compose views and
        // the bottom sheet. It runs before the observer below is registered, so
        // bottomSheetBehavior and the views exist when the observer first fires.
        initView()
        // Renders each new step. It clears selection, redraws markers and line, copies undo and
        // redo flags, and derives isOneWay, isShowMore and the reverse button. It then updates the
        // temporary point and camera, control visibility, the point list and the add-waypoint row.
        // A null step is skipped.
        viewModel.currentStep.observe(this) {
            it ?: return@observe
            resetTempMarker()
            resetCurrentFocusMarker()
            distance = it.routeStructure.directionInformation?.distance ?: 0.0
            reDrawMarkerAndLine(it)
            canRedo = it.canRedo
            canUndo = it.canUndo
            isOneWay = it.routeStructure.wayType == WayType.OneWay
            // One-way needs both start and end. A round trip needs a start and a waypoints list
            // whose size is not 0. A null waypoints list also passes, because null?.size != 0
            // evaluates to true.
            isShowMore = if (isOneWay) {
                it.routeStructure.startLocation != null && it.routeStructure.endLocation != null
            } else {
                it.routeStructure.startLocation != null && it.routeStructure.waypoints?.size != 0
            }
            isShowReverse = isShowMore
            // Without direction information, the lone start becomes tempStartEndLocation, or
            // failing that the end, which also sets isOffsetPoint. Clearing haveCalculatedRoute
            // here makes the next computed route fit the camera again.
            if (viewModel.currentStep.value?.routeStructure?.directionInformation == null) {
                tempStartEndLocation =
                    if (viewModel.currentStep.value?.routeStructure?.startLocation != null) {
                        viewModel.currentStep.value?.routeStructure?.startLocation
                    } else if (viewModel.currentStep.value?.routeStructure?.endLocation != null) {
                        isOffsetPoint = true
                        viewModel.currentStep.value?.routeStructure?.endLocation
                    } else {
                        null
                    }
                haveCalculatedRoute = false
            } else {
                isOffsetPoint = true
                // Only the first computed step after a state without a route fits the camera. The
                // line is passed with two dp2px values and two 200.0 values to
                // animateCameraToBound.
                if (!haveCalculatedRoute) {
                    haveCalculatedRoute = true
                    it.routeStructure.directionInformation?.lineLocations?.let { lines ->
                        viewModel.mapInterface.animateCameraToBound(
                            lines,
                            SizeUtils.dp2px(100f).toDouble(),
                            SizeUtils.dp2px(180f).toDouble(),
                            200.0,
                            200.0
                        )
                    }
                }
                tempStartEndLocation = null
            }
            // Runs after the selection reset at the top of the observer, so the action menu and
            // search bar return, and the save button shows whenever the step has a route.
            checkCurrentDisplayStatus()
            // Empties pointList and the drag positions before the rows are rebuilt. Example:
            // one-way with start, end and waypoints A and B gives StartPoint, TelescopicBar(2),
            // WayPoint 1, WayPoint 2, EndPoint.
            reset()

            if (it.routeStructure.startLocation != null) {
                pointList.add(PointItemInfo(ItemType.StartPoint, location = it.routeStructure.startLocation))
            }
            it.routeStructure.waypoints?.takeIf { list -> list.isNotEmpty() }?.let { waypoints ->
                pointList.add(PointItemInfo(ItemType.TelescopicBar, null, false, waypoints.size))
                pointList.addAll(waypoints.mapIndexed { index, location ->
                    PointItemInfo(ItemType.WayPoint, location, false, waypointIndex = index + 1)
                })
            }

            // A round trip closes the list with a second start row whose canDrag is false. For a
            // one-way route, a missing end simply adds no last row.
            if (it.routeStructure.wayType == WayType.OneWay) {
                if (it.routeStructure.endLocation != null) {
                    pointList.add(
                        PointItemInfo(
                            ItemType.EndPoint,
                            location = it.routeStructure.endLocation!!
                        )
                    )
                }
            } else {
                if (it.routeStructure.startLocation != null) {
                    pointList.add(
                        PointItemInfo(
                            ItemType.StartPoint,
                            location = it.routeStructure.startLocation,
                            canDrag = false
                        )
                    )
                }
            }

            // The layout manager, adapter, touch helper and item listener are created on the first
            // step only. Later steps rebuild pointList and call notifyDataSetChanged.
            if (pointListAdapter == null) {
                with(binding.recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    pointListAdapter = RouteWaypointListAdapter(this@PlanningRouteActivity, pointList)
                    val itemTouchHelper = ItemTouchHelper(callback)
                    pointListAdapter?.setOnItemOperateListener(PlanningRouteItemOperateListener(this@PlanningRouteActivity, itemTouchHelper))

                    adapter = pointListAdapter
                    itemTouchHelper.attachToRecyclerView(binding.recyclerView)
                }
            } else {
                pointListAdapter?.notifyDataSetChanged()
            }
            // && binds tighter than ||, so the row shows either for a one-way route with start and
            // end or for a round trip with a start.
            binding.llAddWaypoint.visibility =
                if (isOneWay && it.routeStructure.startLocation != null && it.routeStructure.endLocation != null || !isOneWay && it.routeStructure.startLocation != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Reassigned on every step. It opens the search screen at the camera centre, with TDT
            // as the default layer, and does nothing before the camera has reported a position.
            binding.llAddWaypoint.setOnClickListener {
                currentCameraLocation?.let { location ->
                    activityResultLauncher.launch(
                        MapSearchActivity.getIntent(
                            this,
                            false,
                            location,
                            mapLayerType ?: "TDT"
                        )
                    )
                }

            }
        }
    }

    /**
     * Places the camera for a new route and asks for location. Cached latitude and longitude of
     * 0.0 count as missing. With location services on, coarse and fine permissions are requested,
     * and a fix is requested only when both are granted. Otherwise a new route falls back to the
     * cached point at zoom 14, or to the first search hit for the user's city at zoom 11, and a
     * dialog offers the app settings. The one-shot currentLocation observer is registered last.
     */
    private fun requestUserLocation() {
        val latitude = LocalCacheManager.getInstance().getUserLat().toDouble()
        val longitude = LocalCacheManager.getInstance().getUserLng().toDouble()
        if (roadId == null && latitude != 0.0 && longitude != 0.0) {
            // Any exception thrown by moveCameraTo is caught and dropped by runCatching, so a
            // failed move leaves the default view.
            runCatching {
                viewModel.mapInterface.moveCameraTo(
                    Location(
                        latitude = latitude,
                        longitude = longitude
                    ), 14.0
                )
            }
        }
        if (isLocServiceEnable(this)) {
            XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>?, all: Boolean) {
                        permissions?.forEach {
                            LogUtils.e("onGranted:$it")
                        }
                        // The granted list must contain both permissions. A partial grant, such as
                        // coarse only, takes the else branch with the fallback camera move and the
                        // settings dialog.
                        if (permissions?.containsAll(
                                listOf(
                                    Permission.ACCESS_COARSE_LOCATION,
                                    Permission.ACCESS_FINE_LOCATION
                                )
                            ) == true
                        ) {
                            LocationUtil.requestLocation(object :
                                LocationEngineCallback<LocationEngineResult> {
                                // Only a non-null last location is published. The currentLocation
                                // observer then caches it and moves the camera for a new route.
                                override fun onSuccess(result: LocationEngineResult?) {
                                    result?.lastLocation?.let { location ->
                                        currentLocation.value = Location(
                                            latitude = location.latitude,
                                            longitude = location.longitude
                                        )
                                    }
                                }

                                // A failed fix falls back to the cached coordinates, but only for
                                // a new route with both values non-zero.
                                override fun onFailure(exception: java.lang.Exception) {
                                    if (roadId == null && latitude != 0.0 && longitude != 0.0) {
                                        runCatching {
                                            viewModel.mapInterface.moveCameraTo(
                                                Location(
                                                    latitude = latitude,
                                                    longitude = longitude
                                                ), 14.0
                                            )
                                        }
                                    }
                                }

                            })
                        } else {
                            if (roadId == null) {
                                if (latitude != 0.0) {
                                    runCatching {
                                        viewModel.mapInterface.moveCameraTo(
                                            Location(
                                                latitude = latitude,
                                                longitude = longitude
                                            ), 14.0
                                        )
                                    }
                                } else {
                                    //无经纬度，取城市
                                    UserIdentity().userInformation.cityName?.let {
                                        lifecycleScope.launch {
                                            // The user's city name is searched and the first hit
                                            // resolved to a location. Any null along the chain
                                            // ends the attempt without moving the camera.
                                            viewModel.placeSearchInterface.searchPlace(null, it)?.firstOrNull()?.let { place ->
                                                viewModel.placeSearchInterface.getPlaceInformation(place)
                                            }?.let { location ->
                                                viewModel.mapInterface.moveCameraTo(location, 11.0)
                                            }
                                        }
                                    }
                                }
                            }
                            val dialog = MaterialDialog(this@PlanningRouteActivity)
                            dialog.message(R.string.need_to_turn_on_location_permission)
                            dialog.positiveButton(R.string.setting) {
                                // Opens this app's details page in the system settings, where
                                // location permission can be granted.
                                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                i.data = uri
                                startActivity(i)
                            }
                            dialog.negativeButton(R.string.cancel) {
                                it.dismiss()
                            }
                            dialog.show()
                        }
                    }

                    // A denial runs the same fallback positioning and settings dialog as a partial
                    // grant.
                    override fun onDenied(permissions: List<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (roadId == null) {
                            if (latitude != 0.0) {
                                runCatching {
                                    viewModel.mapInterface.moveCameraTo(
                                        Location(
                                            latitude = latitude,
                                            longitude = longitude
                                        ), 14.0
                                    )
                                }
                            } else {
                                //无经纬度，取城市
                                UserIdentity().userInformation.cityName?.let {
                                    lifecycleScope.launch {
                                        viewModel.placeSearchInterface.searchPlace(null, it)?.firstOrNull()?.let { place ->
                                            viewModel.placeSearchInterface.getPlaceInformation(place)
                                        }?.let { location ->
                                            viewModel.mapInterface.moveCameraTo(location, 11.0)
                                        }
                                    }
                                }
                            }
                        }
                        val dialog = MaterialDialog(this@PlanningRouteActivity)
                        dialog.message(R.string.need_to_turn_on_location_permission)
                        dialog.positiveButton(R.string.setting) {
                            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            i.data = uri
                            startActivity(i)
                        }
                        dialog.negativeButton(R.string.cancel) {
                            it.dismiss()
                        }
                        dialog.show()
                    }

                })
        } else {
            // Location services are off. The dialog is shown first, then the same fallback camera
            // positioning runs.
            val dialog = MaterialDialog(this@PlanningRouteActivity)
            dialog.message(R.string.need_to_turn_on_location_permission)
            dialog.positiveButton(R.string.setting) {
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                val uri = Uri.fromParts("package", this.packageName, null);
                i.data = uri;
                this.startActivity(i);
            }
            dialog.negativeButton(R.string.cancel) {
                it.dismiss()
            }
            dialog.show()
            if (roadId == null) {
                if (latitude != 0.0) {
                    runCatching {
                        viewModel.mapInterface.moveCameraTo(
                            Location(
                                latitude = latitude,
                                longitude = longitude
                            ), 14.0
                        )
                    }
                } else {
                    //无经纬度，取城市
                    UserIdentity().userInformation.cityName?.let {
                        lifecycleScope.launch {
                            viewModel.placeSearchInterface.searchPlace(null, it)?.firstOrNull()?.let { place ->
                                viewModel.placeSearchInterface.getPlaceInformation(place)
                            }?.let { location ->
                                viewModel.mapInterface.moveCameraTo(location, 11.0)
                            }
                        }
                    }
                }
            }
        }
        // Caches the first non-null location and, for a new route, centres on it at zoom 14.
        currentLocation.observe(this@PlanningRouteActivity) {
            if (it != null) {
                LocalCacheManager.getInstance().saveUserLat(it.latitude.toString())
                LocalCacheManager.getInstance().saveUserLng(it.longitude.toString())
                if (roadId == null) {
                    viewModel.mapInterface.moveCameraTo(it, 14.0)
                }
                // removeObservers(this) drops every observer this activity has on currentLocation,
                // so only the first fix is cached and moves the camera. Later fixes still update
                // the LiveData value.
                currentLocation.removeObservers(this)
            }
        }
    }


    /**
     * Drag handling for the point list: vertical moves only, no swipe directions, and long-press
     * drag is off. A drag therefore starts only through the helper handed to
     * PlanningRouteItemOperateListener.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Row 1 (the TelescopicBar when waypoints exist) is never a drop target once the list
            // has more than two rows. On a round trip, the closing start row is not a target
            // either. Example: Start, Bar, W1, W2, End rejects target 1 only; the round-trip form
            // also rejects target 4.
            if (pointList.size > 2 && target.adapterPosition == 1) {
                return false
            } else if (!isOneWay && target.adapterPosition == pointList.size - 1) {
                return false
            }
            return true
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            LogUtils.e("startPosition1 = $fromPos , endPosition1 = $toPos")
            // startPosition keeps the first fromPos of a drag, and endPosition the latest toPos. A
            // drag through rows 2, 3 and 4 therefore records 2 and 4, and each step also swaps the
            // neighbouring rows in pointList.
            if (startPosition == -1) {
                startPosition = fromPos
            }
            endPosition = toPos
            pointListAdapter?.notifyItemMoved(fromPos, toPos)
            Collections.swap(pointList, fromPos, toPos)
      }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            LogUtils.e("actionState = $actionState")
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder is RouteWaypointListAdapter.WaypointViewHolder) {
                    viewHolder.mLayoutContainer.setBackgroundResource(R.drawable.bg_dragging)
                }
            }
            // Idle means the drag ended. The launched coroutine calls exchangePointsOnSelected
            // only for a real move, then resets both positions to -1 after that call returns.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // 拖动结束后按新顺序更新路线
                lifecycleScope.launch {
                    if (startPosition != -1 && endPosition != -1 && startPosition != endPosition) {
                        exchangePointsOnSelected()
                    }
                    startPosition = -1
                    endPosition = -1
                }
            }
        }

        // Restores the normal background set while dragging in onSelectedChanged.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (viewHolder is RouteWaypointListAdapter.WaypointViewHolder) {
                viewHolder.mLayoutContainer.setBackgroundResource(R.drawable.bg_white)
            }
        }
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }


    }

    /**
     * Clears drag tracking and the list rows; called by the observer before it rebuilds pointList.
     */
    private fun reset() {
        startPosition = -1
        endPosition = -1
        pointList.clear()
    }

    /**
     * -1 means no drag is in progress; onMoved and onSelectedChanged set and clear them.
     */
    var startPosition: Int = -1
    var endPosition: Int = -1

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates started through LocationUtil in requestUserLocation and any
        // running vibration.
        LocationUtil.removeRequestLocation()
        mVibrator?.cancel()
    }

    /**
     * The base activity hooks here answer false for finishing on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * A cancelable loading dialog pairs with the onLoadingDialogCancel handler set in onCreate.
     */
    override fun isLoadingDialogCancelable(): Boolean {
        return true
    }

    /**
     * Converts a map location for storage. The coordinates come from decrypt with the active map
     * interface, and a null poiInformation becomes an empty string.
     */
    fun Location.toRoutePoint(): RoutePointV2 {
        val location = this.decrypt(viewModel.mapInterface)
        return RoutePointV2(
            poiInformation ?: "",
            location.latitude,
            location.longitude
        )
    }

    /**
     * Wires the save and back buttons, the Compose map, info panel and action menu, the search bar
     * and the bottom sheet. The sheet and save button start hidden until checkCurrentDisplayStatus
     * sees a computed route.
     */
    private fun initView() {
        with(binding.llBottomSheet) {
            visibility = View.GONE
        }
        binding.saveButton.visibility = View.GONE
        binding.saveButton.setOnClickListener {
            // checkCurrentDisplayStatus shows the button only when the step has direction
            // information, and onBackPressed calls it only then too. A distance above 5000000
            // shows the too-long dialog instead of the save dialog.
            if (viewModel.currentStep.value?.routeStructure?.directionInformation?.distance!! > 5000000
            ) {
                MaterialDialog(this@PlanningRouteActivity).show {
                    message(R.string.route_too_long_pls_change)
                    positiveButton(R.string.ok) {
                        dismiss()
                    }
                }
            } else {
                // A stored title is used as is. Otherwise one-way uses start ➞ end and a round
                // trip uses start ➞ start. A null poiInformation appears as the text null through
                // the string template.
                val title = this@PlanningRouteActivity.title ?: if (isOneWay) {
                    "${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation} ➞ ${viewModel.currentStep.value?.routeStructure?.endLocation?.poiInformation}"
                } else {
                    "${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation} ➞ ${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation}"
                }
                val dialog =
                    EditRoadBookBottomDialog.newInstance(openStatus, sportType, title, content)
                // The confirm listener gets both this activity and the dialog.
                dialog.listener = RoadBookConfirmListener(this@PlanningRouteActivity, dialog)

                dialog.show(supportFragmentManager, null)
            }
        }
        binding.ivBack.setOnClickListener {
            RoadBookAnalysis.logEvent(36)
            onBackPressed()
        }
        // The map view always shows the user's position indicator. The current-location button
        // centres on currentLocationState at zoom 14 and does nothing before the indicator has
        // reported.
        binding.composeMapView.setContent {
            QiWuTheme {
                MapWithControlsView(
                    shouldAddIndicator = true, // 规划路线页面都显示自己的位置
                    mapViewInterface = viewModel.mapInterface,
                    useCurrentLocationClick = {
                        currentLocationState?.let {
                            viewModel.mapInterface.moveCameraTo(it, 14.0)
                        }
                    },
                    mapStyleClick = MapModeAction(this@PlanningRouteActivity),
                    mapContent = { PlanningRouteMapContent(lifecycleScope) }
                )
            }
        }
        // Applied once the activity is resumed. Reading localMapStyle here performs its blocking
        // style load if nothing has read it earlier.
        lifecycleScope.launchWhenResumed {
            viewModel.mapInterface.setMapStyle(
                localMapStyle
            )
        }
        binding.composeViewInfo.setContent {
            QiWuTheme {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp
                        )
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(top = 4.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(57.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The distance is divided by 1000 before formatting with the user's
                            // length unit.
                            Text(
                                fontSize = 12.sp,
                                text = getString(
                                    R.string.route_mileage,
                                    ValueUnitConverter.getDistanceKmWithUnit(distance / 1000, mUnitTypeLength)
                                ),
                                modifier = Modifier.weight(1f)
                            )
                            Image(
                                painter = painterResource(id = if (sportType == 0) R.mipmap.icon_bike_symbol else R.mipmap.icon_run),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                fontSize = 12.sp,
                                text = stringResource(id = if (sportType == 0) R.string.activity_to_ride_on else R.string.activity_run),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 10.dp)
                            )
                        }
                    }
                }
            }
        }

        binding.composeMapActionMenuView.setContent {
            val isShowActionMenu = remember { mutableStateOf(false) }
            val menuItems = listOf(getString(R.string.unidirectional), getString(R.string.round_trip))
            val menuDrawables = listOf(R.mipmap.ic_one_way, R.mipmap.ic_round_trip)
            QiWuTheme {
                // Switching is allowed once something can be undone or a route has been computed.
                fun checkCanSwitch(): Boolean{
                    return canUndo || haveCalculatedRoute
                }
                // The menu shows only when isOffsetPoint is set and checkCanSwitch passes. Undo
                // removes the line and any focus marker and resets selection before
                // viewModel.undo. Redo removes only the line. Reverse removes every marker and the
                // line and resets selection before viewModel.reverse.
                MapActionView(
                    isShowUndo = true,
                    isShowMenu = isOffsetPoint && checkCanSwitch(),
                    isShowReverse = isShowReverse,
                    canUndo = canUndo,
                    canRedo = canRedo,
                    isShowActionMenu = isShowActionMenu.value,
                    text = if(isOneWay) menuItems[0] else menuItems[1],
                    iconRes = if(isOneWay) menuDrawables[0] else menuDrawables[1],
                    menuItems = menuItems,
                    menuDrawables = menuDrawables,
                    onUndoClick = {
                        viewModel.mapInterface.deleteLine()
                        currentFocusMarker?.let {
                            viewModel.mapInterface.removeMarker(it)
                        }
                        resetCurrentFocusMarker()
                        resetTempMarker()
                        viewModel.undo()
                    },
                    onRedoClick = {
                        viewModel.mapInterface.deleteLine()
                        viewModel.redo()
                    },
                    onReverseClick = {
                        viewModel.mapInterface.removeAllMarkers()
                        viewModel.mapInterface.deleteLine()
                        resetCurrentFocusMarker()
                        resetTempMarker()
                        viewModel.reverse()
                    },
                    onSelectClick = {
                        val oldStart = viewModel.currentStep.value?.routeStructure?.startLocation
                        val oldEnd =
                                    if (isOneWay) {
                                        viewModel.currentStep.value?.routeStructure?.endLocation
                                    } else {
                                        viewModel.currentStep.value?.routeStructure?.startLocation
                                    }
                        if(checkCanSwitch()) {
                            val newIsOneWay = !isOneWay
                            // When a marker has focus, every marker mapped to the focused location
                            // is removed. Focus is then cleared before WayTypeAction runs.
                            currentFocusMarker?.let {
                                markerLocationMap.filter { it.value == currentFocusLocation }
                                    .keys.forEach {
                                        viewModel.mapInterface.removeMarker(it)
                                    }
                            }
                            currentFocusMarker = null
                            currentFocusLocation = null
                            WayTypeAction(this@PlanningRouteActivity)()
                        }

                    },
                    undoBtnText = stringResource(if(canUndo && isOffsetPoint)R.string.withdraw else R.string.cancel)
                ){
                    // Receives the menu's open or closed state and stores it in the remembered
                    // flag, which redraws the menu.
                    isShowActionMenu.value = it
                }
            }
        }

        // Search starts from the camera centre after clearing any map selection. With no camera
        // position yet, only the reset happens.
        binding.layoutSearch.setOnClickListener {
            resetTempMarker()
            resetCurrentFocusMarker()
            currentCameraLocation?.let { location ->
                activityResultLauncher.launch(
                    MapSearchActivity.getIntent(
                        this,
                        false,
                        location,
                        mapLayerType ?: "TDT"
                    )
                )
            }
        }


        initBottomSheet()
    }

    /**
     * A computed route counts as unsaved. Save reuses the save button's handler, including the
     * distance check, and does not finish the screen itself.
     */
    override fun onBackPressed() {
        if (viewModel.currentStep.value?.routeStructure?.directionInformation != null) {
            MaterialDialog(this).show {
                message(R.string.line_not_saved)
                negativeButton(R.string.return_directly) {
                    finish()
                }
                positiveButton(R.string.save) {
                    binding.saveButton.callOnClick()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Height cap for the sheet: screen height minus navigation bar, 60 dp and 50 dp. For example,
     * 2400 px minus a 120 px bar, 180 px and 150 px at 3x density gives 1950 px.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet)
        val maxHeight =
            ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - SizeUtils.dp2px(60f) - SizeUtils.dp2px(
                50f
            )
        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The cap is checked only on state changes. A taller sheet gets an explicit height of
            // maxHeight, which then stays in its layout params.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 限制底部面板的最大高度
                if (bottomSheet.height > maxHeight) {
                    bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                        height = maxHeight
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    fun collapsedBottomSheet(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandedBottomSheet(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Deletes the line and every marker, then adds start and end markers from bitmaps, numbered
     * waypoint markers and the route line when present. A round trip has no end marker unless
     * endLocation is set.
     */
    fun reDrawMarkerAndLine(currentStep: RouteStep) {
        viewModel.mapInterface.deleteLine()
        viewModel.mapInterface.removeAllMarkers()
        currentStep.routeStructure.startLocation?.let {
            val drawable = BitmapFactory.decodeResource(resources, R.mipmap.start_green)
            viewModel.mapInterface.addMarker(
                it,
                drawable
            )
        }
        currentStep.routeStructure.endLocation?.let {
            val drawable = BitmapFactory.decodeResource(resources, R.mipmap.end_mark)
            viewModel.mapInterface.addMarker(
                it,
                drawable
            )
        }
        // Waypoint markers use a number, not a bitmap, counting from 1 to match the list's
        // waypointIndex.
        currentStep.routeStructure.waypoints?.let {
            it.forEachIndexed { index, location ->
                viewModel.mapInterface.addMarker(
                    location,
                    index + 1
                )
            }
        }
        currentStep.routeStructure.directionInformation?.lineLocations?.let {
            viewModel.mapInterface.drawLine(it)
        }
    }

    /**
     * 重置临时标记状态
     */
    fun resetTempMarker() {
        // Only the initial-point flag is cleared here; resetCurrentFocusMarker clears this flag as
        // well as the focus state.
        isAddInitialPoint = false
    }

    /**
     * The focus marker is removed from the map only when both a focus location and a marker exist.
     * All selection fields are cleared either way.
     */
    fun resetCurrentFocusMarker() {
        // 取消当前关注的标记
        if (currentFocusLocation != null && currentFocusMarker != null) {
            viewModel.mapInterface.removeMarker(currentFocusMarker!!)
        }
        currentFocusMarker = null
        currentFocusLocation = null
        snapshotLocation = null
        isAddTempPoint = false
        isAddInitialPoint = false
    }

    /**
     * While any point is being added or a marker has focus, the action menu and search bar are
     * hidden; the sheet is collapsed in both cases. The sheet shows only when the step has a
     * route, and the save button additionally needs no active selection.
     */
    fun checkCurrentDisplayStatus(){
        if(isAddInitialPoint || currentFocusMarker != null || isAddTempPoint){
            binding.composeMapActionMenuView.visibility = View.GONE
            binding.layoutSearch.visibility = View.GONE
            collapsedBottomSheet()
        }else{
            binding.composeMapActionMenuView.visibility = View.VISIBLE
            binding.layoutSearch.visibility = View.VISIBLE
            collapsedBottomSheet()
        }

        if(viewModel.currentStep.value?.routeStructure?.directionInformation != null){
            binding.llBottomSheet.visibility = View.VISIBLE
            if(currentFocusMarker != null || isAddInitialPoint || isAddTempPoint ){
                binding.saveButton.visibility = View.GONE
            }else{
                binding.saveButton.visibility = View.VISIBLE
            }
        }else{
            binding.llBottomSheet.visibility = View.GONE
            binding.saveButton.visibility = View.GONE
        }
    }

    /**
     * A tap on empty map clears every selection and the temporary start or end point.
     */
    override fun onMapClick(location: Location) {
        resetTempMarker()
        resetCurrentFocusMarker()
        checkCurrentDisplayStatus()
        if(tempStartEndLocation != null){
            tempStartEndLocation = null
        }
    }

    override fun onMapLongClick(location: Location) {
        mVibrator?.let {
            if (it.hasVibrator()) {
                // Vibrates for 50 milliseconds, only when the device reports a vibrator.
                it.vibrate(50)
            }
        }
        mapLongClick(location)
    }

    /**
     * Also reached from search results. It hides the tip and stores that it was seen for this
     * user, clears the temporary point and selection, and sets isAddInitialPoint only after the
     * camera animation finishes.
     */
    private fun mapLongClick(location: Location) {
        isShowTip = false
        LocalCacheManager.getInstance().setShowMapTip(mUserIdentity?.userId ?: 0, false)
        tempStartEndLocation = null
        resetTempMarker()
        resetCurrentFocusMarker()
        viewModel.mapInterface.animateCameraTo(location) {
            val drawable = BitmapFactory.decodeResource(resources, R.mipmap.initial_marker)
            isAddInitialPoint = true
            checkCurrentDisplayStatus()
        }
    }

    override fun onMarkerClick(marker: Any, location: Location) {
        // Tapping the already focused marker is ignored, so its state is not reset and rebuilt.
        if (marker == currentFocusMarker) { // 避免重复触发
            return
        }
        resetTempMarker()
        resetCurrentFocusMarker()
        // Focus location and isAddTempPoint are set only when the animation completes, so the
        // controls hide after the camera has moved.
        viewModel.mapInterface.animateCameraTo(location) {
            currentFocusLocation = location
            val drawable = BitmapFactory.decodeResource(resources, R.mipmap.select_marker)
            isAddTempPoint = true
            checkCurrentDisplayStatus()
        }
    }

    override fun onCameraMove(location: Location) {
        // The latest camera centre, used as the start for search and map-select results; null
        // until the map first reports.
        currentCameraLocation = location
    }

    override fun onIndicatorPositionChanged(location: Location) {
        // Updates both the LiveData, whose one-shot observer may already be gone, and the Compose
        // state used by the current-location button.
        currentLocation.value = location
        currentLocationState = location
    }
}
