/*
 * Lets the user lay out a cycling route on an AMap map and submit it. A single location fix sets
 * the start point. After that the user edits one target at a time: the start, the end or one of up
 * to 16 waypoints. Moving the map camera drags the chosen target's marker, and a reverse-geocode
 * lookup fills in its address when the camera stops. Preview asks the route service for one riding
 * leg per gap between consecutive points, sends each next request from the previous leg's
 * callback, and draws every leg. requireCalculateRoad then packs the legs into a Route, and
 * toPreviewActivity converts it into a create request sent from a coroutine.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapFragment
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.melnevel.commonui.WrapContentListView
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.CreateRouteRequestBean
import com.melnevel.globalapp.core.RouteNav
import com.melnevel.globalapp.core.RoutePoint
import com.melnevel.globalapp.core.RouteTrack
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.adapter.WayPointListAdapter
import com.melnevel.globalapp.devicemodule.bean.WayPointInfo
import com.melnevel.globalapp.devicemodule.bean.bbmodel.RouteUtil
import com.melnevel.globalapp.devicemodule.bean.model.Instruction
import com.melnevel.globalapp.devicemodule.bean.model.Route
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.devicemodule.fragment.CommitRoadMapDialogFragment
import com.melnevel.globalapp.devicemodule.overlay.RideRouteOverlay
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.AMapUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType

import kotlin.concurrent.thread

import kotlinx.coroutines.launch

/**
 * The activity is its own listener for location fixes, camera moves, geocoding, route search,
 * clicks and the waypoint list. The flags below keep at most one edit target selected. The camera
 * callbacks, the geocode callback and every click handler read these flags to decide which marker
 * or text view they act on.
 */
@Deprecated("废弃")
class CreateRoadActivityCn : BaseActivity(), AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, View.OnClickListener, WayPointListAdapter.OnItemClickListener,
    WayPointListAdapter.OnBtnDelClickListener {

    private var mAMap: AMap? = null
    var mLoadingDialog: LoadingDialog? = null
    internal var geocodeSearch: GeocodeSearch? = null
    private var mRouteSearch: RouteSearch? = null
    private var progDialog: ProgressDialog? = null
    /**
     * The start point is the edit target. It is set true by the first successful location fix, so
     * the camera moves the start marker right away.
     */
    private var isStartingPointSelected = false
    /**
     * The end point is the edit target. Only meaningful once isEndPointAdded is true, because
     * endMarker does not exist before that.
     */
    private var isEndPointSelected = false
    /**
     * A waypoint is the edit target. Its index is held in selectWayPointPosition.
     */
    private var isWayPointSelected = false
    /**
     * True while the planned route is drawn. In this mode, camera moves no longer drag markers,
     * and the search box is refused.
     */
    private var isPreviewMode = false
    /**
     * Becomes true on the first tap of the add-end-point row. Later taps only select the existing
     * end marker.
     */
    private var isEndPointAdded = false
    /**
     * Index into wayPointInfoList, waypointMarkers and waypointLatLng of the selected waypoint, or
     * -1 after that waypoint is deleted.
     */
    private var selectWayPointPosition: Int = -1
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var mCleanKeyWords // 清空关键字
            : ImageView? = null
    private var mRlSearch // 点击跳转输入关键字界面
            : RelativeLayout? = null
    private var mKeywordsTextView // 用于显示用户输入的关键字
            : TextView? = null
    /**
     * waypointMarkers, waypointLatLng and wayPointInfoList are appended and removed together, so
     * one index refers to the same waypoint in all three.
     */
    private val waypointMarkers = ArrayList<Marker>() // 记录添加的所有途经点
    private val waypointLatLng = ArrayList<LatLng>() // 记录所有途经点经纬度
    private var mPoiMarker // 输入文字标记
            : Marker? = null
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiResult: PoiResult? = null
    private val currentPage = 1
    private var mKeyWords: String = ""
    private var rlAddStartingPoint: RelativeLayout? = null
    private var rlAddWayPoints: RelativeLayout? = null
    private var rlAddEndPoint: RelativeLayout? = null
    internal var tvStartingAddress // 起点地址
            : TextView? = null
    private var tvEndAddress // 终点地址
            : TextView? = null
    private var divider1: View? = null
    private var lvWaypoints: WrapContentListView? = null
    private var btnPreview: Button? = null

    private val wayPointInfoList: MutableList<WayPointInfo> = ArrayList()

    private var wayPointListAdapter: WayPointListAdapter? = null

    /**
     * Number of waypoints for the current preview. Zero means one direct start-to-end leg, and no
     * further leg requests are chained.
     */
    private var totalWayPointSize: Int = 0
    private var mRideRouteResult: RideRouteResult? = null
    /**
     * Riding results in the order their callbacks arrived. Cleared before each preview, and read
     * by requireCalculateRoad and by the distance sum.
     */
    private val rideRouteResultList: MutableList<RideRouteResult> = ArrayList()
    /**
     * Every overlay drawn so far, so removeAllRideRouteOverlay can take them all off the map when
     * preview mode ends.
     */
    private val rideRouteOverlayList: MutableList<RideRouteOverlay?> = ArrayList()
    private var rideRouteOverlay: RideRouteOverlay? = null
    /**
     * Passed as routeType to searchRouteResult. Only this value triggers a riding query there.
     */
    private val ROUTE_TYPE_RIDE = 4

    /**
     * Set only by requireCalculateRoad. Reading it through toPreviewActivity before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalRoadBean: Route
    private var startAddress: String? = null
    private var endAddress: String? = null
    private var currentCity: String? = null
    /**
     * Index of the waypoint the next chained leg starts from. When it reaches totalWayPointSize,
     * no more legs are requested.
     */
    private var currentWayPointIndex = -1

    private var userIdentity: UserIdentity? = null
    private var uidEncrypted: String = ""
    /**
     * Read from the launch intent, defaulting to 0 when the extra is absent.
     */
    private var mInitLineNumber = 0

    private var filePath = ""

    companion object {
        /**
         * Request code for InputTipsActivity. onActivityResult matches its reply by
         * RESULT_CODE_INPUTTIPS rather than by this code.
         */
        val REQUEST_CODE = 100
        val RESULT_CODE_INPUTTIPS = 101
        val RESULT_CODE_KEYWORDS = 102

        private val GPS_REQUEST_CODE = 1
        private const val INIT_LINE_NUMBER = "INIT_LINE_NUMBER"

        /**
         * Starts this activity with initLineNumber stored under INIT_LINE_NUMBER, which onCreate
         * reads back into mInitLineNumber.
         */
        fun show(activity: Activity, initLineNumber: Int) {
            val intent = Intent(activity, CreateRoadActivityCn::class.java)
            intent.putExtra(INIT_LINE_NUMBER, initLineNumber)
            activity.startActivity(intent)
        }
    }

    /**
     * The order matters. init obtains the map and the search clients that initListener registers
     * on, initView creates the views initListener wires up, and checkGps may start the location
     * fix whose callback uses the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_road_cn)
        mInitLineNumber = intent.getIntExtra(INIT_LINE_NUMBER, 0)
        init()
        initDialog()
        initView()
        initListener()
        checkGps()
        // Sets the unit label before any route exists. onRideRouteSearched later replaces it with
        // the unit for the computed distance.
        findViewById<TextView>(R.id.distanceUnitTextView).text = if (mUnitTypeLength == UnitType.Metric) "Km" else "Mile"
    }

    /**
     * If the GPS provider is off, a non-cancelable dialog offers the location settings screen.
     * Choosing cancel starts no location request, so the start point stays unset.
     */
    private fun checkGps() {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.gpsNotifyMsg)
                .setNegativeButton(
                    R.string.cancel) { _: DialogInterface?, _: Int -> }
                .setPositiveButton(R.string.setting) { _: DialogInterface?, _: Int ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // The reply comes back through onActivityResult with GPS_REQUEST_CODE.
                    startActivityForResult(intent, GPS_REQUEST_CODE)
                }
                .setCancelable(false)
                .show()
        } else {
            startSingleLocation()
        }
    }

    /**
     * 活动初始化方法
     */
    private fun init() {
        // The encrypted user id is read once here and later placed into every create request.
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        mKeyWords = ""
        geocodeSearch = GeocodeSearch(this)
        mRouteSearch = RouteSearch(this)
        // The layout must contain a platform MapFragment with id map; otherwise the !! below
        // throws during onCreate.
        val mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment?
        mAMap = mapFragment!!.map
    }

    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        mCleanKeyWords = findViewById(R.id.clean_keywords)
        mRlSearch = findViewById(R.id.rl_search)
        mKeywordsTextView = findViewById(R.id.main_keywords)
        rlAddStartingPoint = findViewById(R.id.rl_add_starting_point)
        tvStartingAddress = findViewById(R.id.tv_starting_address)
        lvWaypoints = findViewById(R.id.lv_waypoints)
        // The adapter shares wayPointInfoList with this activity, so editing the list and calling
        // notifyDataSetChanged is how rows are updated.
        wayPointListAdapter = WayPointListAdapter(this, wayPointInfoList)
        lvWaypoints!!.adapter = wayPointListAdapter
        divider1 = findViewById(R.id.divider1)
        rlAddWayPoints = findViewById(R.id.rl_add_way_points)
        rlAddEndPoint = findViewById(R.id.rl_add_end_point)
        tvEndAddress = findViewById(R.id.tv_end_address)
        btnPreview = findViewById(R.id.btn_preview)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        mRlSearch!!.setOnClickListener(this)
        mCleanKeyWords!!.setOnClickListener(this)
        rlAddStartingPoint!!.setOnClickListener(this)
        rlAddWayPoints!!.setOnClickListener(this)
        wayPointListAdapter!!.setOnItemClickListener(this)
        wayPointListAdapter!!.setOnBtnDelClickListener(this)
        rlAddEndPoint!!.setOnClickListener(this)
        btnPreview!!.setOnClickListener(this)

        mAMap!!.setOnCameraChangeListener(this)
        mAMap!!.setOnMapLoadedListener(this)
        mRouteSearch!!.setRouteSearchListener(this)
        geocodeSearch!!.setOnGeocodeSearchListener(this)

        findViewById<ImageView>(R.id.zoomButton).setOnClickListener {
            // Weight 1 shows the scroll panel and weight 0 with zero height hides it, so each tap
            // toggles between the two states based on the current height.
            val flag = if (findViewById<NestedScrollView>(R.id.scrollView).height == 0) 1f else 0f
            findViewById<NestedScrollView>(R.id.scrollView).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, flag)
            val layoutParams = findViewById<NestedScrollView>(R.id.scrollView).layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = -resources.getDimensionPixelSize(R.dimen.dp_4)
            findViewById<NestedScrollView>(R.id.scrollView).layoutParams = layoutParams
            // The height read here comes from the last layout pass, because the new layout params
            // have not been applied yet. A panel that was showing before the tap therefore gets
            // icon_zoom_out.
            findViewById<ImageView>(R.id.zoomButton).setImageResource(if (findViewById<NestedScrollView>(R.id.scrollView).height != 0) R.drawable.icon_zoom_out else R.drawable.icon_zoom_in_map)
        }
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { v: View? -> finish() }
        findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.create_a_road_book)
        findViewById<RelativeLayout>(R.id.rl_function).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Submitting needs a drawn route. The Route is packed from the stored leg results
                // just before the naming dialog opens.
                if (!isPreviewMode) {
                    Toast.makeText(this@CreateRoadActivityCn, "请先规划线路", Toast.LENGTH_SHORT).show()
                } else {
                    requireCalculateRoad()
                    val nameDialog = CommitRoadMapDialogFragment.Companion.newInstance("线路", "", CommitRoadMapDialogFragment.CreateType.Preview)
                    if (!nameDialog.isAdded) {
                        nameDialog.show(supportFragmentManager, "dialog")
                    }
                }
            }
        }
    }

    /**
     * Each target-selection branch first clears whichever target was selected before (or leaves
     * preview mode) and then sets its own flag. This keeps at most one of the selection flags
     * true.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_search -> {
                if (isPreviewMode) {
                    ToastUtil.show(this, R.string.currently_in_preview_mode)
                    return
                }
                val intent = Intent(this, InputTipsActivity::class.java)
                intent.putExtra("currentCity", currentCity)
                startActivityForResult(intent, REQUEST_CODE)
            }

            R.id.clean_keywords -> {
                // 清空输入关键字
                mKeywordsTextView!!.text = ""
                mCleanKeyWords!!.visibility = View.GONE
            }

            R.id.rl_add_starting_point -> {
                // Tapping the start row while it is already selected does nothing. Tapping it with
                // nothing selected also changes nothing, since no branch matches.
                if (isStartingPointSelected) {
                    return
                }
                if (isPreviewMode) {
                    // 预览模式下选中起点：移除所有RideRouteOverlay，重置路线到未规划状态
                    removeAllRideRouteOverlay()
                    // Blue marks the row being edited. unpinned helpers reset a row to black, and
                    // onCameraChange greys it while the marker moves.
                    refreshTextColor(tvStartingAddress!!, R.color.blue)
                    isStartingPointSelected = true
                    isPreviewMode = false
                } else if (isWayPointSelected) {
                    unpinnedWayPointMarker(selectWayPointPosition)
                    refreshTextColor(tvStartingAddress!!, R.color.blue)
                    isStartingPointSelected = true
                } else if (isEndPointSelected) {
                    unpinnedEndMarker()
                    refreshTextColor(tvStartingAddress!!, R.color.blue)
                    isStartingPointSelected = true
                }
            }

            R.id.rl_add_way_points -> {
                // Waypoints are capped at 16. At the cap, the tap only shows a message and changes
                // no selection.
                if (waypointMarkers.size == 16) {
                    ToastUtil.show(this, "仅支持添加16个途经点")
                } else {
                    if (isPreviewMode) {
                        removeAllRideRouteOverlay()
                        isPreviewMode = false
                    } else if (isStartingPointSelected) {
                        unpinnedStartMarker()
                    } else if (isWayPointSelected) {
                        unpinnedWayPointMarker(selectWayPointPosition)
                    } else if (isEndPointSelected) {
                        unpinnedEndMarker()
                    }
                    val waypointMarker = mAMap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.waypoint_marker)))
                    // The new marker is placed at half the display's width and height, converted
                    // to map coordinates, which is where the camera target tracks during edits.
                    val width = windowManager.defaultDisplay.width
                    val height = windowManager.defaultDisplay.height
                    val point = Point(width / 2, height / 2)
                    val latLng = mAMap!!.projection.fromScreenLocation(point)
                    waypointMarker.position = latLng
                    isWayPointSelected = true
                    // The size before the add is the new item's index. For example, with two
                    // waypoints present it becomes 2, and the row is named with 2 + 1, giving 3.
                    selectWayPointPosition = wayPointInfoList.size
                    wayPointInfoList.add(WayPointInfo("加载中...", "途经点" + (selectWayPointPosition + 1), false, true, latLng))
                    wayPointListAdapter!!.notifyDataSetChanged()
                    if (selectWayPointPosition == 0) {
                        divider1!!.visibility = View.VISIBLE
                    }
                    // The lookup is asynchronous. Its reply fills the address of whichever
                    // waypoint is selected at that time, which is this new one unless the
                    // selection changes first.
                    getAddressByLatLng(latLng)
                    waypointMarkers.add(waypointMarker)
                    waypointLatLng.add(latLng)
                }
            }

            R.id.rl_add_end_point -> {
                if (!isEndPointAdded) {
                    if (isStartingPointSelected) {
                        unpinnedStartMarker()
                    } else if (isWayPointSelected) {
                        unpinnedWayPointMarker(selectWayPointPosition)
                    }
                    // The end marker starts on the start point's coordinates. The user then moves
                    // the camera to drag it away.
                    if (endMarker == null) {
                        //在地图添加终点图标，并设置位置为起点处
                        endMarker = mAMap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.end_marker)))
                        endMarker!!.position = startLatLng
                        endLatLng = startLatLng
                        isEndPointAdded = true
                        isEndPointSelected = true
                    }
                } else {
                    if (isEndPointSelected) {
                        return
                    } else if (isPreviewMode) {
                        removeAllRideRouteOverlay()
                        refreshTextColor(tvEndAddress!!, R.color.blue)
                        isEndPointSelected = true
                        isPreviewMode = false
                    } else if (isStartingPointSelected) {
                        unpinnedStartMarker()
                        refreshTextColor(tvEndAddress!!, R.color.blue)
                        isEndPointSelected = true
                    } else if (isWayPointSelected) {
                        unpinnedWayPointMarker(selectWayPointPosition)
                        refreshTextColor(tvEndAddress!!, R.color.blue)
                        isEndPointSelected = true
                    }
                }
            }

            // Preview needs both an added end point and a start fix. It clears any selection so
            // camera moves stop dragging markers, then starts the chained leg requests from an
            // empty result list.
            R.id.btn_preview -> if (isPreviewMode) {
                ToastUtil.show(this, "当前已经为预览模式")
            } else {
                if (!isEndPointAdded) {
                    ToastUtil.show(this, "请先选择终点")
                    return
                }
                if (startLatLng == null) {
                    ToastUtil.show(this, "定位失败")
                    return
                }
                isPreviewMode = true
                if (isStartingPointSelected) {
                    unpinnedStartMarker()
                } else if (isWayPointSelected) {
                    unpinnedWayPointMarker(selectWayPointPosition)
                } else if (isEndPointSelected) {
                    unpinnedEndMarker()
                }

                rideRouteResultList.clear()
                searchRouteResult(ROUTE_TYPE_RIDE, 0) //骑行路线规划
            }
        }
    }

    /**
     * Re-tapping the selected waypoint is ignored. Any other row becomes the edit target after the
     * previous target is cleared.
     */
    override fun onItemClick(position: Int) {
        if (isWayPointSelected && position == selectWayPointPosition) {
            return
        }
        if (isPreviewMode) {
            // 预览模式下，设置该途经点为编辑中的点
            removeAllRideRouteOverlay()
            isPreviewMode = false
        } else if (isStartingPointSelected) {
            unpinnedStartMarker()
        } else if (isWayPointSelected) {
            unpinnedWayPointMarker(selectWayPointPosition)
        } else if (isEndPointSelected) {
            unpinnedEndMarker()
        }
        wayPointInfoList[position].selected = true
        wayPointListAdapter!!.notifyDataSetChanged()
        isWayPointSelected = true
        selectWayPointPosition = position
    }

    /**
     * When a middle row is removed, every remaining row is renamed by its new position. For
     * example, deleting the second of three leaves names 1 and 2. Removing the last row needs no
     * renaming.
     */
    override fun onDelClick(position: Int) {
        if (position == wayPointInfoList.size - 1) {
            wayPointInfoList.removeAt(position)
            wayPointListAdapter!!.notifyDataSetChanged()
        } else {
            wayPointInfoList.removeAt(position)
            for (i in 0 until wayPointInfoList.size) {
                val wayPointInfo: WayPointInfo = wayPointInfoList[i]
                wayPointInfo.name = "途经点" + (i + 1)
            }
            wayPointListAdapter!!.notifyDataSetChanged()
        }
        val waypointMarker = waypointMarkers[position]
        waypointMarker.remove()
        // Deletion always clears the waypoint selection: in preview mode by leaving preview,
        // otherwise by deselecting every row and resetting the index to -1.
        if (isPreviewMode) {
            removeAllRideRouteOverlay()
            isPreviewMode = false
        } else if (isWayPointSelected) {
            for (i in 0 until wayPointInfoList.size) {
                wayPointInfoList[i].selected = false
            }
            wayPointListAdapter!!.notifyDataSetChanged()
            isWayPointSelected = false
            selectWayPointPosition = -1
        }
        // The marker and coordinate entries are removed at the same index as the list row, keeping
        // the three collections aligned.
        waypointMarkers.removeAt(position)
        waypointLatLng.removeAt(position)
    }

    /**
     * Builds the Route from the stored legs. Vertex 1 is the start marker, followed by every
     * polyline point of each step of each leg's first path, numbered upward, and then the end
     * marker. Instructions are made only for steps with a non-null action and are placed at that
     * step's last polyline point. Points are numbered start = 1, waypoints 2 to n+1 and end n+2;
     * with 2 waypoints that gives 1, 2, 3, 4. All altitudes are 0.0.
     */
    private fun requireCalculateRoad() {
        val verticeArrayList = ArrayList<Vertice>()
        val pointArrayList = ArrayList<com.melnevel.globalapp.devicemodule.bean.model.Point>()
        val instructions = ArrayList<Instruction>()
        // A missing start marker gives coordinates 0.0, 0.0, whereas the end marker below is
        // required and throws if absent.
        val verticeOfStartPoint = Vertice(1, 0.0, startMarker?.position?.latitude ?: 0.0, startMarker?.position?.longitude ?: 0.0)
        verticeArrayList.add(verticeOfStartPoint)
        var verticeIndex = 2
        var instructionIndex = 1
        //总距离
        var totalDistance = 0L
        //总时长
        var totalDuration = 0L
        // Legs are walked in arrival order. Distance and duration are summed from each step's
        // values, truncated to Long.
        for (i in rideRouteResultList.indices) {
            val path = rideRouteResultList[i].paths[0]
            val steps = path.steps
            for (step in steps) {
                totalDistance += step.distance.toLong()
                totalDuration += step.duration.toLong()
                for (p in step.polyline) {
                    val vertice = Vertice(verticeIndex, 0.0, p.latitude, p.longitude)
                    verticeArrayList.add(vertice)
                    ++verticeIndex
                }
                if (step.action != null) {
                    val action = step.action
                    val instruction = step.instruction
                    val instruction1 = Instruction(instructionIndex, action, instruction, step.polyline[step.polyline.size - 1].latitude, step.polyline[step.polyline.size - 1].longitude)
                    instructions.add(instruction1)
                    ++instructionIndex
                }
            }
        }
        val verticeOfEndPoint = Vertice(verticeIndex, 0.0, endMarker?.position!!.latitude, endMarker?.position!!.longitude)
        verticeArrayList.add(verticeOfEndPoint)
        pointArrayList.add(com.melnevel.globalapp.devicemodule.bean.model.Point(1, startMarker?.position?.latitude ?: 0.0, startMarker?.position?.longitude ?: 0.0))
        var pointIndex = 1
        for (l in waypointMarkers) {
            ++pointIndex
            pointArrayList.add(com.melnevel.globalapp.devicemodule.bean.model.Point(pointIndex, l.position.latitude, l.position.longitude))
        }
        pointArrayList.add(com.melnevel.globalapp.devicemodule.bean.model.Point(pointIndex + 1, endMarker?.position!!.latitude, endMarker?.position!!.longitude))
        // The three counts passed here are the sizes of the lists they accompany.
        finalRoadBean = Route(0, 0, totalDistance, totalDuration, 0.0, 0.0, verticeArrayList.size, instructions.size, pointArrayList.size, verticeArrayList, instructions, pointArrayList)
    }

    /**
     * 单次根据gps定位
     */
    private var locationClientSingle: AMapLocationClient? = null


    /**
     * The client is created once and reused. Each call sets a one-shot, high-accuracy request with
     * address data and no cached results, and the fix arrives in onLocationChanged.
     */
    private fun startSingleLocation() {
        if (locationClientSingle == null) {
            locationClientSingle = AMapLocationClient(applicationContext)
        }
        val mLocationOption = AMapLocationClientOption() //初始化定位参数
        mLocationOption.isOnceLocation = true //单次定位
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式为高精度模式
        mLocationOption.isNeedAddress = true //设置返回地址信息
        mLocationOption.isLocationCacheEnable = false //关闭缓存机制
        //给定位客户端对象设置定位参数
        locationClientSingle!!.setLocationOption(mLocationOption)
        //设置定位监听，用于接收异步返回的定位结果
        locationClientSingle!!.setLocationListener(this)
        //启动定位
        locationClientSingle!!.startLocation()
    }

    /**
     * A successful fix becomes the start point. The start marker is added without a position, and
     * onCameraChange places it at the camera target, since the start point is now selected.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            ToastUtil.show(this, "定位失败")
            return
        }
        if (aMapLocation.errorCode == 0) {
            val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            startLatLng = latLng
            currentCity = aMapLocation.city
            // StartingAddressLookup is built with the fix and this activity and invoked off the
            // main thread.
            thread {
                StartingAddressLookup(aMapLocation, this)()
            }
            isStartingPointSelected = true // 定位成功后默认当前编辑点 = 起点，并且地图的位置移到起点
            mAMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            // 当前定位位置添加起点标记
            startMarker = mAMap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.start_marker)))
        } else {
            ToastUtil.show(this, "定位失败")
        }
    }

    override fun onMapLoaded() {
        // 隐藏高德地图上的放大缩小+号
        mAMap!!.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * While editing, the selected marker follows the camera target continuously. A waypoint row is
     * flagged with dragStatus until the move finishes.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        if (isPreviewMode) {
            return
        }
        if (isStartingPointSelected) {
            startMarker!!.position = cameraPosition.target
            refreshTextColor(tvStartingAddress!!, R.color.gray)
        } else if (isEndPointSelected) {
            endMarker!!.position = cameraPosition.target
            refreshTextColor(tvEndAddress!!, R.color.gray)
        } else if (isWayPointSelected) {
            waypointMarkers[selectWayPointPosition].position = cameraPosition.target
            wayPointInfoList[selectWayPointPosition].dragStatus = true
            wayPointListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * On stop, the target's coordinates are stored and a reverse-geocode lookup is started. The
     * start and end markers only store coordinates here, while a waypoint also updates its list
     * item and its waypointLatLng entry.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        if (isPreviewMode) {
            return
        }
        val latLng = cameraPosition.target
        Log.i("MainActivity", "onCameraChangeFinish: latLng = $latLng")
        if (isStartingPointSelected) {
            //点算起点标记位置经纬度，逆地址方式查询地址
            startLatLng = latLng
        } else if (isEndPointSelected) {
            //点算终点标记位置经纬度，逆地址方式查询地址
            endLatLng = latLng
        } else if (isWayPointSelected) {
            //点算途经点标记位置经纬度，逆地址方式查询地址
            val wayPointInfo: WayPointInfo = wayPointInfoList[selectWayPointPosition]
            wayPointInfo.dragStatus = false
            wayPointInfo.latLng = latLng
            waypointLatLng[selectWayPointPosition] = latLng
        }
        getAddressByLatLng(latLng)
    }

    /**
     * 响应逆地理编码
     */
    fun getAddressByLatLng(latLonPoint: LatLng) {
        // Converts the map coordinate to the search service's point type and asks for the address
        // within a radius of 500. The reply arrives in onRegeocodeSearched.
        val query = RegeocodeQuery(AMapUtil.convertToLatLonPoint(latLonPoint), 500f, GeocodeSearch.AMAP)
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    /**
     * 查询结果回调
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
    }

    /**
     * 逆地理编码回调
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // The address goes to whichever target the selection flags name when the reply arrives.
        // Failed codes and null or address-less results leave the text unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.regeocodeAddress != null && regeocodeResult.regeocodeAddress.formatAddress != null) {
                val addressName = regeocodeResult.regeocodeAddress.formatAddress
                if (isStartingPointSelected) {
                    tvStartingAddress!!.text = addressName
                    refreshTextColor(tvStartingAddress!!, R.color.blue)
                    startAddress = addressName
                } else if (isEndPointSelected) {
                    tvEndAddress!!.text = addressName
                    refreshTextColor(tvEndAddress!!, R.color.blue)
                    endAddress = addressName
                } else if (isWayPointSelected) {
                    val wayPointInfo: WayPointInfo = wayPointInfoList[selectWayPointPosition]
                    wayPointInfo.selected = true
                    wayPointInfo.address = addressName
                    wayPointListAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 搜索路线
     */
    private fun searchRouteResult(routeType: Int, mode: Int) {
        //起点
        val startPoint = AMapUtil.convertToLatLonPoint(startLatLng!!)

        val fromAndTo: RouteSearch.FromAndTo
        if (waypointLatLng.size == 0) {
            /** 这里直接从起点到终点 */
            //终点
            val endPoint = AMapUtil.convertToLatLonPoint(endLatLng!!)
            //构造起点————>终点
            fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
            if (routeType == ROUTE_TYPE_RIDE) {
                // 骑行路线规划 模式
                val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo, mode)
                mRouteSearch!!.calculateRideRouteAsyn(rideRouteQuery) // 异步路径规划骑行模式查询
            }
            totalWayPointSize = 0
        } else {
            /** 这里从起点开始串行查找 */
            //构造起点————>停留点(0)
            fromAndTo = RouteSearch.FromAndTo(startPoint, AMapUtil.convertToLatLonPoint(waypointLatLng[0]))
            if (routeType == ROUTE_TYPE_RIDE) {
                // 骑行路线规划 模式
                val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo, mode)
                mRouteSearch!!.calculateRideRouteAsyn(rideRouteQuery) // 异步路径规划骑行模式查询
            }
            currentWayPointIndex = 0
            totalWayPointSize = waypointLatLng.size
        }
    }

    /**
     * 路径规划结果回调
     */
    override fun onBusRouteSearched(busRouteResult: BusRouteResult, i: Int) {}

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult, i: Int) {}

    /**
     * 路线搜索后回调--骑行路线规划回调
     */
    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    mRideRouteResult = result
                    rideRouteResultList.add(result)
                    val ridePath = mRideRouteResult!!.paths[0] as RidePath
                    rideRouteOverlay = RideRouteOverlay(this, mAMap!!, ridePath, mRideRouteResult!!.startPos, mRideRouteResult!!.targetPos)
                    rideRouteOverlay!!.setNodeIconVisibility(false) // 设置节点marker是否显示
                    rideRouteOverlay!!.addToMap()
                    rideRouteOverlayList.add(rideRouteOverlay)
                    rideRouteOverlay!!.zoomToSpan()

                    // Each call recomputes the total over every leg received so far, so the label
                    // grows as legs arrive.
                    val steps = rideRouteResultList.flatMap { (it.paths[0] as RidePath).steps }
                    var stepsDistance = 0.0
                    for (step in steps) {
                        // The sum covers the steps of every segment found so far in this preview,
                        // so once the last segment arrives the figure is the whole route's.
                        stepsDistance += step.distance.toDouble()
                    }
                    val distance: String
                    val unitValue: String
                    // The threshold is on the truncated meter total. For example, 1500.0 uses the
                    // kilometre formatting with two decimals, while exactly 1000.0 stays in the
                    // meter branch and is rounded by rint.
                    if (stepsDistance.toInt() > 1000) {
                        distance = (ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(stepsDistance, mUnitTypeLength)).toString()
                        unitValue = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength)
                    } else {
                        distance = (Math.rint(ValueUnitConverter.getDistanceMeter(stepsDistance, mUnitTypeLength))).toInt().toString()
                        unitValue = ValueUnitConverter.getUnitDistanceMeter(0.0, mUnitTypeLength)
                    }
                    findViewById<TextView>(R.id.distanceTextView).text = distance
                    findViewById<TextView>(R.id.distanceUnitTextView).text = unitValue
                    // With no waypoints, the single start-to-end leg is the whole route.
                    if (totalWayPointSize == 0) {
                        return
                    }
                    if (currentWayPointIndex != totalWayPointSize) {
                        //构造停留点——>停留点
                        val fromAndTo: RouteSearch.FromAndTo
                        if (currentWayPointIndex == totalWayPointSize - 1) {
                            //如果currentWayPointIndex是最后一个停留点，那么下一个点就是终点。
                            //取当前的停留点为出发点（经纬度）
                            val startPoint = AMapUtil.convertToLatLonPoint(waypointLatLng[currentWayPointIndex])
                            //取终点为结束点（经纬度）
                            val endPoint = AMapUtil.convertToLatLonPoint(endLatLng!!)
                            //设置出发点和结束点
                            fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
                        } else {
                            //如果当前的currentWayPointIndex不是最后一个停留点，那么下一个点就是下一个停留点。
                            //取当前的停留点为出发点（经纬度）
                            val startPoint = AMapUtil.convertToLatLonPoint(waypointLatLng[currentWayPointIndex])
                            //取当前的停留点的下一个点的经纬度作为结束点经纬度
                            val endPoint = AMapUtil.convertToLatLonPoint(waypointLatLng[currentWayPointIndex + 1])
                            //设置出发点和结束点
                            fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
                        }
                        // 骑行路线规划 模式
                        val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo, 0)
                        mRouteSearch!!.calculateRideRouteAsyn(rideRouteQuery) // 异步路径规划骑行模式查询
                        currentWayPointIndex++
                    }
                } else {
                    ToastUtil.show(this, "对不起，没有搜索到相关数据！")
                }
            } else {
                ToastUtil.show(this, "对不起，没有搜索到相关数据！")
            }
        } else {
            ToastUtil.showerror(applicationContext, errorCode)
        }
    }

    /**
     * 步行路线规划回调
     */
    override fun onWalkRouteSearched(result: WalkRouteResult, i: Int) {}

    /**
     * finalRoadBean must already be packed by requireCalculateRoad. The loading dialog is shown
     * before the request is built and sent.
     */
    fun toPreviewActivity(title: String, description: String) {
        mLoadingDialog?.show()
        val route = finalRoadBean
        requestCreateRoute(route, title, description)

    }

    /**
     * Turns the Route into a create request. Vertices become tracks, points become named route
     * points, and instructions become navigation entries with maneuver codes.
     */
    private fun requestCreateRoute(route: Route, name: String, description: String) {
        val routeTracks = ArrayList<RouteTrack>()
        var vertices = route.Vertice
        val decryptedVertices: MutableList<Vertice> = ArrayList(vertices.size)

        // Each Vertice is converted through GpsMath.gcj_decrypt_exact and modified in place, so
        // finalRoadBean's vertices hold the converted values afterwards. Only vertices go through
        // this step; point and instruction coordinates are passed as stored.
        vertices.forEach { oldVertice: Vertice ->
            val newLatLon = GpsMath.gcj_decrypt_exact(oldVertice.Lat, oldVertice.Lng)
            oldVertice.Lat = newLatLon[0]
            oldVertice.Lng = newLatLon[1]
            decryptedVertices.add(oldVertice)
        }
        vertices = decryptedVertices

        for (vertice in vertices) {
            val lat = vertice.Lat
            val lng = vertice.Lng
            val alt = vertice.Alt
            val routeTrack = RouteTrack(lat, lng, alt)
            routeTracks.add(routeTrack)
        }

        val routePoints = ArrayList<RoutePoint>()
        for (p in route.Point) {
            // Every route point gets the same name, chosen by comparing two fixed strings.
            val name = if ("global" == "cn") "途经点" else "Waypoint"
            val lat = p.Lat
            val lng = p.Lng
            val routePoint = RoutePoint(name, lat, lng)
            routePoints.add(routePoint)
        }

        val routeNavs = ArrayList<RouteNav>()
        val map = RouteUtil.getManeuverMapByFlavor()
        for (nastp in route.Instruction) {
            val lat = nastp.Lat
            val lng = nastp.Lng
            // Direction strings missing from the flavor's maneuver map are sent as maneuver 0.
            val maneuver = map[nastp.Direction] ?: 0
            val directionInfo = nastp.DirectionInfo
            val routeNav = RouteNav(lat, lng, maneuver, directionInfo)
            routeNavs.add(routeNav)
        }

        val infoBean = CreateRouteRequestBean(uidEncrypted, name, description, route.Distance, route.Duration, route.Ascent, route.Descent, route.Lang, routeTracks, routeNavs)
        // Launched in lifecycleScope, so the request coroutine is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            sendCreateRouteRequest(infoBean)

        }
    }

    /**
     * 移除地图上所有路径规划的骑行路线
     */
    private fun removeAllRideRouteOverlay() {
        // The overlays are taken off the map but stay in rideRouteOverlayList, so a later call
        // removes them again along with any newer ones.
        for (r in rideRouteOverlayList) {
            r!!.removeFromMap()
        }
    }

    /**
     * 标注点击响应
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        // Returning false lets the map's default marker-click handling continue after the info
        // window is shown.
        return false
    }

    /**
     * marker弹出info时的View绘制
     */
    override fun getInfoWindow(marker: Marker): View? {
        // Fills a custom info window with the marker's title and snippet.
        val view = this.layoutInflater.inflate(R.layout.poikeywordsearch_uri, null)
        val tvTitle = view.findViewById<View>(R.id.title) as TextView
        tvTitle.text = marker.title
        val tvSnippet = view.findViewById<View>(R.id.snippet) as TextView
        tvSnippet.text = marker.snippet
        return view
    }

    /**
     * marker弹出info时的View绘制
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    private fun unpinnedStartMarker() {
        isStartingPointSelected = false
        refreshTextColor(tvStartingAddress!!, R.color.black)
    }

    private fun unpinnedEndMarker() {
        isEndPointSelected = false
        refreshTextColor(tvEndAddress!!, R.color.black)
    }

    /**
     * A negative position means no waypoint is selected, and the call then leaves
     * isWayPointSelected unchanged.
     */
    private fun unpinnedWayPointMarker(position: Int) {
        if (position < 0) {
            return
        }
        isWayPointSelected = false
        val wayPointInfo: WayPointInfo = wayPointInfoList[position]
        wayPointInfo.selected = false
        wayPointListAdapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A place picked in InputTipsActivity moves the camera there at zoom 17 only if the tip
        // has a non-empty poiID. The tip's name is shown in the search box either way.
        if (resultCode == RESULT_CODE_INPUTTIPS && data != null) {
            val tip = data.getParcelableExtra<Tip>("ExtraTip")
            if (tip != null) {
                if (tip.poiID != null && tip.poiID.isNotEmpty()) {
                    val point = tip.point
                    val markerPosition = LatLng(point.latitude, point.longitude)
                    Log.i("MainActivity", "markerPosition = $markerPosition")
                    mAMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 17f))
                }
                mKeywordsTextView!!.text = tip.name
                if (tip.name != null && !tip.name.isEmpty()) {
                    mCleanKeyWords!!.visibility = View.VISIBLE
                }
            }
        } else if (requestCode == GPS_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            // On return from the location settings screen with RESULT_CANCELED, the single
            // location fix is requested again.
            Toast.makeText(this, R.string.open_gps_success, Toast.LENGTH_SHORT).show()
            startSingleLocation()
        }
    }

    private fun stopSingleLocation() {
        locationClientSingle?.stopLocation()
    }

    /**
     * color is a resource id resolved through resources.getColor.
     */
    private fun refreshTextColor(tv: TextView, color: Int) {
        tv.setTextColor(resources.getColor(color))
    }

    /**
     * The location client is released and cleared, so no fix is delivered to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != locationClientSingle) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClientSingle!!.onDestroy()
            locationClientSingle = null
        }
    }
}
