/*
 * Shows a ride's summary tab: a map of the recorded GPS track above a bottom sheet with totals,
 * abnormal-data reminders, sync warnings, equipment and segments. The companion flag isGlobal
 * picks one of two map paths for the whole fragment, a Mapbox MapView or an AMap MapFragment, and
 * every map method branches on it. Data comes as LiveData from the host SportsDetailActivity's
 * view model. Track points are cached in trackGpsPoints and drawn once the map is ready. Each
 * summary emission rebuilds the sheet, and km markers and styles read that cached state.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapFragment
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.CustomMapStyleOptions
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.fitwrapper.Point
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RideDataValuevalidator
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.ActivityAssociateEquipmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.RideAllSegmentActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsDetailSegmentAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SummaryAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.SelectSportsActivityBottomDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.uic.AMapContainer
import com.melnevel.globalapp.uic.AmapRender
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

import kotlin.concurrent.thread

import kotlinx.coroutines.launch

class SportsSummaryFragment : Fragment() {

    companion object {
        /**
         * Evaluated once per process from the build config; true selects the Mapbox layout and
         * MapView, false selects the layout with the AMap fragment, and the value never changes
         * afterwards.
         */
        val isGlobal by lazy { BuildConfig.APP_BUILD_CONFIG.casReleaseEnv == "global" }
        /**
         * Bundle key for the isSelf flag, written by newInstance and read back in onCreate.
         */
        private const val IS_SELF_ARG = "IS_SELF"

        /**
         * Passes isSelf through fragment arguments rather than a constructor, so the flag is
         * restored when the system recreates the fragment from its saved state.
         */
        fun newInstance(isSelf: Boolean): SportsSummaryFragment {
            return SportsSummaryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_SELF_ARG, isSelf)
                }
            }
        }

        const val TAG = "SportsSummaryFragment"
    }

    /**
     * Only created when isGlobal is false; the lifecycle overrides dereference it with !! on that
     * path, so it must exist before onResume.
     */
    private var amapFragment: MapFragment? = null
    /**
     * Public flag set to true one second after showTrackLine draws a non-empty track; nothing in
     * this class resets it to false.
     */
    var isGlobalMapLoadingCompleted: Boolean = false
    /**
     * The scroll view that carries the BottomSheetBehavior; also hidden and shown by the
     * full-screen toggle.
     */
    private var scvBottomSheetBehavior: NestedScrollView? = null
    /**
     * Assigned in initBottomSheetView during onCreateView, which runs before any LiveData observer
     * can read it in the indoor branch.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Last non-empty track from the view model; index 0 of each array is read as latitude and
     * index 1 as longitude. Null until the first emission, and the km marker methods return early
     * while it is null.
     */
    private var trackGpsPoints: List<Array<Double>>? = null
    /**
     * Map object of amapFragment, taken in onCreateView; stays null when isGlobal is true, so
     * every use goes through a safe call or !!.
     */
    private var aMap: AMap? = null
    private var isSelf: Boolean = false
    /**
     * Copied from each summary; -1 until the first one arrives. The value 1 switches the sheet to
     * its fixed, non-draggable layout.
     */
    private var mExerciseType = -1
    /**
     * Public flag, true while the loaded summary has a status other than 1; cleared when the user
     * confirms the time-conflict dialog.
     */
    var isCyclingAbnormal = false
    /**
     * Set by mapReadyCallback; the Mapbox drawing helpers dereference it with !!, so they may only
     * run after the map is ready.
     */
    private var mMapboxMap: MapboxMap? = null
    /**
     * Remembers which MapboxMap already has the click and camera listeners, so that repeated
     * getMapAsync calls do not register them twice.
     */
    private var listenedMapboxMap: MapboxMap? = null
    /**
     * Set to true when a summary reports Strava sync status 2; this class never sets it back to
     * false.
     */
    var isStravaLicenseExpiration: Boolean = false

    /**
     * One dialog instance is kept for the fragment's lifetime, so the selected flags on its style
     * list persist between openings. setMapStyleFromLocalCache also reads that list.
     */
    private val selectMapModeDialog: SelectMapModeDialog by lazy {
        SelectMapModeDialog.newInstance()
    }

    /**
     * The host activity's view model, obtained in onCreate; every observer and the binding request
     * go through it.
     */
    lateinit var sportsDetailViewModel: SportsDetailViewModel
    /**
     * Set in onAttach and cleared in onDetach; it is told whenever full-screen mode toggles.
     */
    private var listener: OnListFragmentInteractionListener? = null

    // 高德地图公里点Marker 集合
    private val aMapKmMarkerList: MutableList<com.amap.api.maps.model.Marker> = ArrayList()

    // mapbox地图公里点Marker 集合
    private val mapboxKmMarkerList: MutableList<Marker> = ArrayList()

    /**
     * Reads its arguments and sets up the map SDK before onCreateView builds the views. The cast
     * makes SportsDetailActivity a required host: any other activity throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel on the host returns the shared view model, so this fragment and the
        // activity observe the same LiveData.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        arguments?.let {
            isSelf = it.getBoolean(IS_SELF_ARG)
        }
        // AMap initialisation is needed only on the non-global path; RemoteException is printed
        // and otherwise ignored.
        try {
            if (!isGlobal) {
                MapsInitializer.initialize(context)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        //关注静默更新关注状态
        thread {
            // For someone else's ride, the follow status is refreshed on a plain background
            // thread; for the user's own ride this thread does nothing.
            if (!isSelf) {
                sportsDetailViewModel.getFollowStatus()
            }
        }
    }

    /**
     * Inflates one of two layouts, attaches the AMap fragment when needed, then wires the bottom
     * sheet, click listeners and observers in that order. The observers read bottomSheetBehavior,
     * so initBottomSheetView has to run first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The two layouts have different ids for the root and sheet, hence the isGlobal switches
        // in initBottomSheetView.
        val resId = if (isGlobal) R.layout.fragment_sports_summary_global else R.layout.fragment_sports_summary_cn
        val view = inflater.inflate(resId, container, false)

        // 创建高德地图Fragment
        if (!isGlobal) {
            // Zoom buttons are turned off before the fragment is created, because AMapOptions are
            // only read by newInstance.
            val aMapOptions = AMapOptions()
            aMapOptions.zoomControlsEnabled(false)
            // MapFragment is a framework fragment, so it is added with the activity's platform
            // fragmentManager rather than childFragmentManager, replacing whatever sits in
            // amapFrameLayout.
            amapFragment = MapFragment.newInstance(aMapOptions)
            amapFragment?.let {
                val mMap = it.map
                mMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
                // A negative bottom margin shifts the AMap logo down, partly out of the visible
                // area.
                mMap.uiSettings.setLogoBottomMargin(-50)
                aMap = mMap
                // The cached map style is applied only after the map reports it has loaded;
                // applying it earlier could reach a map that is not yet ready.
                mMap?.addOnMapLoadedListener {
                    setMapStyleFromLocalCache()
                }
            }
            // 添加高德地图Fragment
            requireActivity().fragmentManager.beginTransaction().replace(R.id.amapFrameLayout, amapFragment).commit()
        }
        // Must stay before observerLiveData: the summary observer reads bottomSheetBehavior and
        // scvBottomSheetBehavior.
        initBottomSheetView(view)
        initListener(view)
        observerLiveData(view)
        return view
    }

    /**
     * Finds the sheet for the current layout and caps its height once the root view has been
     * measured.
     */
    private fun initBottomSheetView(view: View) {
        val bottomSheet = view.findViewById<NestedScrollView>(
            if (isGlobal) R.id.scv_bottom_sheet_behavior else R.id.scv_bottom_sheet_behavior_cn
        )
        scvBottomSheetBehavior = bottomSheet
        // from() throws if the view's layout params carry no BottomSheetBehavior, so the layout
        // must declare one on both sheet ids.
        val bottomSheetBehaviour = BottomSheetBehavior.from(scvBottomSheetBehavior!!)

        // 设置高度
        val rootView = view.findViewById<LinearLayout>(if (isGlobal) R.id.llRoot else R.id.llRootCn)
        // post() defers the work until after layout, when rootView.height is no longer 0.
        rootView.post(Runnable {
            // The sheet may rise to the root height minus 56dp and the status bar. Example: root
            // 2000px, 56dp at density 3 is 168px, status bar 72px, so maxHeight is 1760px.
            var maxHeight = rootView.height - SizeUtils.dp2px(56F) - BarUtils.getStatusBarHeight()
            bottomSheetBehaviour.maxHeight = maxHeight
            bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        })
        // Stored right away, before the posted runnable has run, so maxHeight may still be its
        // default when an early indoor summary reads it.
        bottomSheetBehavior = bottomSheetBehaviour
    }


    private fun initListener(view: View) {
        //定位到当前轨迹起点
        view.findViewById<ImageView>(R.id.ivCurrPosition).setOnClickListener {
            // Re-centres on the whole track: global redraws the Mapbox line and bounds, the other
            // path re-renders the AMap track from the cached points.
            if (isGlobal) {
                showTrackLine()
            } else {
                AmapRender.rendeMapByListArray(activity, aMap, trackGpsPoints)
            }
        }
        // 全屏/非全屏
        var isFullScreenMode = false
        // isFullScreenMode is a local captured by this listener, so the mode starts off each time
        // the view is created.
        view.findViewById<ImageView>(R.id.iv_fullscreen)
            .setOnClickListener {
                val ivFullscreen = it as ImageView
                if (isFullScreenMode) {
                    scvBottomSheetBehavior?.visibility = View.VISIBLE
                    ivFullscreen.setImageResource(R.mipmap.ic_map_zoom_in)

                    val llOperateParams =
                        view.findViewById<LinearLayout>(R.id.llOperate).layoutParams
                    val rllOperateParams = (llOperateParams as RelativeLayout.LayoutParams)
                    // With the sheet visible, the operate buttons sit 262dp above the bottom so
                    // they clear the collapsed sheet.
                    rllOperateParams.bottomMargin = SizeUtils.dp2px(262F)
                    view.findViewById<LinearLayout>(R.id.llOperate).layoutParams =
                        rllOperateParams
                } else {
                    scvBottomSheetBehavior?.visibility = View.GONE
                    ivFullscreen.setImageResource(R.mipmap.ic_map_zoom_out)
                    val llOperateParams =
                        view.findViewById<LinearLayout>(R.id.llOperate).layoutParams
                    val rllOperateParams = (llOperateParams as RelativeLayout.LayoutParams)
                    // With the sheet gone, the buttons drop to 12dp above the bottom edge.
                    rllOperateParams.bottomMargin = SizeUtils.dp2px(12F)
                    view.findViewById<LinearLayout>(R.id.llOperate).layoutParams =
                        rllOperateParams
                }

                // The flag is flipped only after the layout change, so the listener receives the
                // new mode.
                isFullScreenMode = !isFullScreenMode
                listener?.onFullscreenClick(isFullScreenMode)
            }
        // 切换地图模式
        view.findViewById<ImageView>(R.id.ivSelectMapStyle).setOnClickListener {
            SportDetailAnalysis.logSportEvent(33)
            // The callbacks are reassigned before every show so they always point at this fragment
            // instance; style picks go to setMapStyle and the km switch goes to showKmPointMarker.
            with(selectMapModeDialog) {
                onMapStyleItemClick = { this@SportsSummaryFragment.setMapStyle(it) }
                onKilometerPointSwitchClick = { this@SportsSummaryFragment.showKmPointMarker(it) }
            }
            selectMapModeDialog.show(requireActivity().supportFragmentManager, "selectMapModeDialog")
        }
    }

    /**
     * Registers observers for track points, the summary, the minimum speed and edit results, all
     * tied to viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun observerLiveData(view: View) {
        // 绘制地图轨迹线
        sportsDetailViewModel.gpsCoordinatePoints
            .observe(viewLifecycleOwner,
                { trackGpsPoints ->
                    if (trackGpsPoints.isEmpty()) {
                        return@observe
                    }
                    val time = System.currentTimeMillis()
                    // Empty lists return before this line, so the cache never holds an empty
                    // track.
                    this.trackGpsPoints = trackGpsPoints
                    // On the global path drawing waits for the MapView: getMapAsync calls
                    // mapReadyCallback, which applies the style and calls showTrackLine. Each
                    // emission makes a new getMapAsync call.
                    if (isGlobal) {
                        val mapView = view.findViewById<MapView>(R.id.mapView)
                        mapView.getMapAsync(mapReadyCallback)
                    } else {
                        // AMap is ready from onCreateView, so the track is rendered at once and km
                        // markers follow if the saved preference asks for them.
                        AmapRender.rendeMapByListArray(activity, aMap, trackGpsPoints)

                        // 更新公里点数据
                        LogUtils.d("-----isMapShowKmPoint = ${LocalCacheManager.getInstance().isMapShowKmPointFromSp()}")
                        if (LocalCacheManager.getInstance().isMapShowKmPointFromSp()) {
                            showKmPointMarker(true)
                        }
                    }

                })

        // Rebuilds the whole sheet from each summary; a null value leaves the views as they were.
        sportsDetailViewModel.rideActivitySummary
            .observe(viewLifecycleOwner, {
                if (null == it) {
                    // 简单处理空异常
                    return@observe
                }
                // The detail block starts hidden in the layout and appears with the first non-null
                // summary.
                view.findViewById<LinearLayout>(R.id.llAllDetailInfo).visibility = View.VISIBLE

                mExerciseType = it.exerciseType
                // exerciseType 1 takes the indoor layout: the sheet is fixed at its maximum
                // height, expanded and cannot be dragged, and on the AMap path the map container
                // is hidden.
                if (mExerciseType == 1) {
                    // indoor
                    view.findViewById<LinearLayout>(R.id.llSummaryInfo)
                        .setBackgroundResource(R.drawable.shape_ffffff_8dp_bottom)

                    // 不可拖动
                    val behavior = bottomSheetBehavior
                    // Setting the height to behavior.maxHeight fills the space computed in
                    // initBottomSheetView; the params must be assigned back for the change to
                    // apply.
                    scvBottomSheetBehavior?.apply {
                        val layoutParams = this.layoutParams
                        layoutParams?.height = behavior.maxHeight
                        this.layoutParams = layoutParams
                    }
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    if (!isGlobal) {
                        view.findViewById<AMapContainer>(R.id.amapFrameLayout).visibility = View.GONE
                    }
                }

                // Fills the abnormal-data text, Strava warnings and feedback entry; inside
                // with(view), view still names the observer's argument.
                with(view) {
                    val tvAbnormalMsg = findViewById<TextView>(R.id.tvAbnormalMsg)
                    var errorMsgStr = ""
                    // errorType picks the message; values other than 1 to 5 leave it empty. Type 3
                    // also turns the icon and text blue, for the indoor copies too when indoor.
                    when (it.errorType) {
                        1 -> errorMsgStr =
                            requireContext().getString(R.string.riding_data_abnormal_prompt_avgspeed)
                        2 -> errorMsgStr =
                            requireContext().getString(R.string.riding_data_abnormal_prompt_mileage)
                        3 -> {
                            view.findViewById<ImageView>(R.id.ivRidingAbnormalIcon).setImageResource(R.mipmap.ic_warn_blue)
                            view.findViewById<TextView>(R.id.tvAbnormalMsg).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_008dfa))
                            if (mExerciseType == 1) {
                                view.findViewById<ImageView>(R.id.ivRidingAbnormalIconIndoor).setImageResource(R.mipmap.ic_warn_blue)
                                view.findViewById<TextView>(R.id.tvAbnormalMsgIndoor).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_008dfa))
                            }
                            errorMsgStr = requireContext().getString(R.string.produced_at_the_same_time)
                        }
                        4 -> errorMsgStr = requireContext().getString(R.string.duration_is_too_short)
                        5 -> errorMsgStr = requireContext().getString(R.string.activity_data_error)
                    }
                    // The indoor block reuses the same text by copying it after this assignment,
                    // so the copy must stay below it.
                    tvAbnormalMsg.text = errorMsgStr
                    if (mExerciseType == 1) {
                        view.findViewById<TextView>(R.id.tvAbnormalMsgIndoor).text = view.findViewById<TextView>(R.id.tvAbnormalMsg).text
                    }
                    // Abnormal reminders are only shown for the user's own ride; status 1 hides
                    // them, any other status shows them.
                    if (isSelf) {
                        with(getView()!!.findViewById<LinearLayout>(R.id.llRidingAbnormalReminder)) {
                            isCyclingAbnormal = it.status != 1
                            visibility = if (it.status == 1) View.GONE else View.VISIBLE
                            // Inside the click lambda, it still means the summary; the click's own
                            // View argument is ignored.
                            setOnClickListener { _ ->
                                if (it.errorType == 3) {
                                    // Type 3 opens a picker with the ride id, start time and total
                                    // time. The reminder is hidden and the flag cleared only when
                                    // that dialog reports a confirmed choice.
                                    val selectSportsActivityBottomDialog =
                                        SelectSportsActivityBottomDialog.newInstance(
                                            sportsDetailViewModel.getRideId().toString(),
                                            it.startTime,
                                            it.totalTime
                                        );
                                    selectSportsActivityBottomDialog.show(
                                        requireActivity().supportFragmentManager,
                                        ""
                                    )
                                    selectSportsActivityBottomDialog.onClickConfirmSuccess = {
                                        isCyclingAbnormal = false
                                        this@with.visibility = View.GONE
                                    }
                                } else {
                                    // Other error types show the read-only explanation dialog,
                                    // which may offer an appeal.
                                    showCyclingAbnormalReminderDialog(it)
                                }
                            }
                        }
                        // indoor
                        if (mExerciseType == 1) {
                            // Same logic as above for the indoor copy of the reminder; both write
                            // isCyclingAbnormal from the same status, so they agree.
                            with(getView()!!.findViewById<LinearLayout>(R.id.llRidingAbnormalReminderIndoor)) {
                                isCyclingAbnormal = it.status != 1
                                visibility = if (it.status == 1) View.GONE else View.VISIBLE
                                setOnClickListener { _ ->
                                    if (it.errorType == 3) {
                                        val selectSportsActivityBottomDialog =
                                            SelectSportsActivityBottomDialog.newInstance(
                                                sportsDetailViewModel.getRideId().toString(),
                                                it.startTime,
                                                it.totalTime
                                            );
                                        selectSportsActivityBottomDialog.show(
                                            requireActivity().supportFragmentManager,
                                            ""
                                        )
                                        selectSportsActivityBottomDialog.onClickConfirmSuccess = {
                                            isCyclingAbnormal = false
                                            this@with.visibility = View.GONE
                                        }
                                    } else {
                                        showCyclingAbnormalReminderDialog(it)
                                    }
                                }
                            }
                        }
                    }

                    if (isSelf) {
                        // Statuses 2 and 3 prompt a rebind dialog; 2 uses the expired-licence text
                        // and 3 the missing-permission text.
                        if (it.dataSyncStravaStatus == 2 || it.dataSyncStravaStatus == 3) {
                            val strava = requireContext().getSharedPreferences(
                                "Strava",
                                Context.MODE_PRIVATE
                            )
                            // The time of the last Cancel is stored as a Long under key "Strava"
                            // in preferences of the same name; 0 when never cancelled, so the
                            // first check always passes.
                            val last = strava.getLong("Strava", 0)
                            // The dialog reappears at most once per 24 hours after a Cancel:
                            // 24*3600*1000 is 86,400,000 ms, which fits in an Int. Rebind does not
                            // write the timestamp.
                            if ((System.currentTimeMillis() - last) > (24 * 3600 * 1000)) {
                                val title =  if (it.dataSyncStravaStatus == 2) {
                                    getString(R.string.license_expired)
                                } else {
                                    getString(R.string.sync_permissions_missing)
                                }
                                val content =  if (it.dataSyncStravaStatus == 2) {
                                    getString(R.string.strava_authorization_expires_whether_rebin)
                                } else {
                                    getString(R.string.strava_authorizatio_permission)
                                }
                                // Both buttons close the dialog; Cancel records the current time,
                                // Rebind opens the external login flow.
                                MaterialDialog(requireContext()).show {
                                    title(text = title)
                                    message(text = content)
                                    negativeButton(text = getString(R.string.cancel), click = {
                                        requireContext().getSharedPreferences("Strava", Context.MODE_PRIVATE)
                                            .edit()
                                            .putLong("Strava", System.currentTimeMillis())
                                            .apply()
                                    })
                                    // Opens the Strava rebind page in a browser or handler app
                                    // through startThirdPartyLogin, passing "FromThirdPartyPage"
                                    // as the source type.
                                    positiveButton(text = getString(R.string.rebind), click = {
                                        startThirdPartyLogin(
                                            "Strava",
                                            LoginType.ReBindStrava.toString(),
                                            CommonUtils.checkAppInstalled(requireContext(), "com.strava"),
                                            "FromThirdPartyPage",
                                        )
                                    })
                                }
                            }
                        }
                        // The persistent banner appears only for status 2; status 3 gets the
                        // dialog alone, and the banner is hidden for every other status.
                        with(view.findViewById<LinearLayout>(R.id.llDataSyncStravaError)) {
                            this.visibility = when (it.dataSyncStravaStatus) {
                                // The when branch runs the side effects and ends with
                                // View.VISIBLE, which becomes the banner's visibility.
                                2 -> {
                                    isStravaLicenseExpiration = true
                                    setOnClickListener {
                                        startThirdPartyLogin(
                                            "Strava",
                                            LoginType.ReBindStrava.toString(),
                                            CommonUtils.checkAppInstalled(requireContext(), "com.strava"),
                                            "FromThirdPartyPage",
                                        )
                                    }
                                    View.VISIBLE
                                }
                                else -> View.GONE
                            }
                        }
                        // indoor
                        if (mExerciseType == 1) {
                            // The indoor copy of the Strava banner, with the same status rule.
                            with(view.findViewById<LinearLayout>(R.id.llDataSyncStravaErrorIndoor)) {
                                this.visibility = when (it.dataSyncStravaStatus) {
                                    2 -> {
                                        isStravaLicenseExpiration = true
                                        setOnClickListener {
                                            startThirdPartyLogin(
                                                "Strava",
                                                LoginType.ReBindStrava.toString(),
                                                CommonUtils.checkAppInstalled(
                                                    requireContext(),
                                                    "com.strava"
                                                ),
                                                "FromThirdPartyPage",
                                            )
                                        }
                                        View.VISIBLE
                                    }
                                    else -> View.GONE
                                }
                            }
                        }
                    }
                    // 问题反馈
                    with(view.findViewById<LinearLayout>(R.id.llFeedback)) {
                        // Feedback is shown for every summary; officialActivity may hide it again
                        // afterwards.
                        this.visibility = View.VISIBLE
                        // The last argument is true for someone else's ride, and no date string is
                        // passed from here.
                        this.setOnClickListener {
                            // 总结页面直接跳转问题反馈界面
                            UserFeedbackActivity.start(
                                this@SportsSummaryFragment.requireActivity(),
                                sportsDetailViewModel.getRideId(),
                                null,
                                !isSelf
                            )
                        }
                    }
                }
                // 设备信息
                LogUtils.d("装备信息-- ${it.equipmentInfo} , ${it.equipmentInfo == null}")

                // With no equipment, the owner sees a "choose equipment" row and others lose the
                // whole equipment block.
                if (it.equipmentInfo == null) {
                    if (isSelf) {
                        with(view.findViewById<RelativeLayout>(R.id.rlChooseEquipment)) {
                            visibility = View.VISIBLE
                            // The dialog starts with no current equipment and the unit flag from
                            // the host; the choice binds with no old id and the ride distance
                            // truncated to an Int.
                            setOnClickListener { _ ->
                                val dialog =
                                    ActivityAssociateToEquipmentDialog.newInstance(
                                        null,
                                        (activity as SportsDetailActivity).mUnitTypeLength == UnitType.Metric
                                    )
                                dialog.listener = (
                                    object : ActivityAssociateToEquipmentDialog.Listener {
                                        override fun onSelectOneEquipment(equipmentId: String) {
                                            doBindWork(
                                                equipmentId = equipmentId,
                                                distance = it.rideDistance.toInt()
                                            )
                                        }
                                    }
                                )
                                dialog.show(requireActivity().supportFragmentManager, "")
                            }
                        }
                        view.findViewById<RelativeLayout>(R.id.rlEquipment).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.llReplace).visibility =
                            View.VISIBLE
                    } else {
                        // Viewers of another user's ride have nothing to choose, so the section is
                        // removed.
                        view.findViewById<LinearLayout>(R.id.llMyEquipment).visibility =
                            View.GONE
                    }

                } else {
                    // With equipment present the chooser row is hidden and the equipment row is
                    // filled; the row is only clickable for the owner.
                    view.findViewById<RelativeLayout>(R.id.rlChooseEquipment).visibility =
                        View.GONE
                    with(view.findViewById<RelativeLayout>(R.id.rlEquipment)) {
                        visibility = View.VISIBLE
                        isEnabled = isSelf
                        // Replacing equipment sends both the old id and the chosen id, so the
                        // server can move the ride between them.
                        setOnClickListener { _ ->
                            val oldEquipmentId = it.equipmentInfo!!.id
                            val dialog =
                                ActivityAssociateToEquipmentDialog.newInstance(
                                    oldEquipmentId,
                                    (activity as SportsDetailActivity).mUnitTypeLength == UnitType.Metric
                                )
                            dialog.listener = (
                                object : ActivityAssociateToEquipmentDialog.Listener {
                                    override fun onSelectOneEquipment(equipmentId: String) {
                                        doBindWork(
                                            it.equipmentInfo!!.id,
                                            equipmentId,
                                            it.rideDistance.toInt()
                                        )
                                    }
                                }
                            )
                            dialog.show(requireActivity().supportFragmentManager, "")
                        }
                    }

                    // The image loads only when a URL is present; allowHardware(false) asks Coil
                    // for a software bitmap, which CircleImageView can draw.
                    val imageUrl = it.equipmentInfo!!.imageUrl
                    if (imageUrl != null) {
                        view.findViewById<CircleImageView>(R.id.cvImage).load(imageUrl) {
                            allowHardware(false)
                        }
                    }
                    // 装备信息
                    view.findViewById<TextView>(R.id.tvEquipmentName).text =
                        it.equipmentInfo!!.equipmentName
                    // 装备累计里程
                    view.findViewById<TextView>(R.id.tvDistance).text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                            it.equipmentInfo!!.equipmentMileage.toDouble(),
                            (activity as SportsDetailActivity).mUnitTypeLength
                        )
                    // The replace control shows only for the ride's owner.
                    view.findViewById<LinearLayout>(R.id.llReplace).visibility =
                        if (isSelf) View.VISIBLE else View.GONE
                }
                // 分段
                if (it.segmentCount != 0) {
                    view.findViewById<LinearLayout>(R.id.llSegment).visibility =
                        View.VISIBLE
                    // Up to three segments are listed here; more than three also shows a link to
                    // the full segment screen for this ride id, or 0 when the host's id is null.
                    if (it.segmentCount > 3) {
                        with(view.findViewById<TextView>(R.id.tvAllSegment)) {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                RideAllSegmentActivity.jump(
                                    requireContext(),
                                    (requireActivity() as SportsDetailActivity).rideId ?: 0
                                )
                            }
                        }
                    } else {
                        view.findViewById<TextView>(R.id.tvAllSegment).visibility =
                            View.GONE
                    }
                    // Units come from the host activity, so segment rows use the same metric or
                    // imperial setting as the rest of the summary.
                    val mUnitTypeLength =
                        (activity as SportsDetailActivity).mUnitTypeLength
                    val mUnitTypeHeight =
                        (activity as SportsDetailActivity).mUnitTypeHeight
                    // A new adapter is built on each emission; a null segment list is shown as
                    // empty.
                    with(view.findViewById<RecyclerView>(R.id.rvSegment)) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = SportsDetailSegmentAdapter(
                            it.segmentList ?: emptyList(),
                            mUnitTypeLength,
                            mUnitTypeHeight,
                            (requireActivity() as SportsDetailActivity).rideId ?: 0
                        )
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.llSegment).visibility =
                        View.GONE
                }
                // These calls run after the equipment and feedback setup, so officialActivity,
                // called last, can hide blocks that were just shown.
                basicInfoDataSettings(view, it)
                summaryDataSettings(view, it)
                outdoorOrIndoorRiding(view, it)

                // 官方活动处理
                officialActivity(view, it.isOfficial)
            })

        // 实时监听速度
        sportsDetailViewModel.minSpeedLiveData.observe(viewLifecycleOwner) {
            // The minimum speed is capped at the summary's maximum: with a max of 8.0 and an
            // incoming 9.0, 8.0 is shown. Before a summary exists the cap is 0.0.
            val mUnitTypeLength = (activity as SportsDetailActivity).mUnitTypeLength

            val d = it
            val num = sportsDetailViewModel.rideActivitySummary.value?.maxSpeed ?: 0.0
            val dd = if (d <= num) {
                it
            } else {
                num
            }
            // Speeds are multiplied by 3.6, the factor from metres per second to kilometres per
            // hour, then converted to the user's unit and printed with one decimal.
            view.findViewById<TextView>(R.id.tvMinSpeed).text = "${getString(R.string.min_spd)} ${
                String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ValueUnitConverter.getHorizontalSpeed(
                        dd * 3.6f,
                        mUnitTypeLength
                    )
                )
            }${
                ValueUnitConverter.getUnitHorizontalSpeed(
                    dd * 3.6f,
                    mUnitTypeLength
                )
            }"
        }


        // 编辑页面退回保存结果
        sportsDetailViewModel.editActivityResult.observe(viewLifecycleOwner, {
            // The result of an edit screen is logged as one of two analytics events, then summary
            // and track are fetched again with the second argument true.
            if(it){
                SportDetailAnalysis.logSportEvent(59)
            }else {
                SportDetailAnalysis.logSportEvent(60)
            }
            // rideId is dereferenced with !!, so an edit result with no ride id crashes here.
            sportsDetailViewModel.fetchSummaryAndTrackData((activity as SportsDetailActivity).rideId!!, true)
        })
    }

    /**
     * Official activities lose the feedback entry and the equipment block; for other activities
     * nothing changes.
     */
    private fun officialActivity(view: View, official: Boolean) {
        LogUtils.d("official = $official")
        if (!official) {
            return
        }
        view.findViewById<LinearLayout>(R.id.llFeedback).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llMyEquipment).visibility = View.GONE
    }

    /**
     * Fills the title, start date, distance and maximum speed for the given summary.
     */
    private fun basicInfoDataSettings(
        view: View,
        it: RideActivityDescriptionBean
    ) {
        // Length unit from the host decides kilometres or miles for the distance and speed below.
        val mUnitTypeLength =
            (activity as SportsDetailActivity).mUnitTypeLength
        //  活动名称
        view.findViewById<TextView>(R.id.tvActivityName).text =
            it.title
        // 开始/结束时间
        view.findViewById<TextView>(R.id.tvStartTime).text =
            DigitalDisplayUtil.getDisplayDate(requireContext(), it.startTime)
        view.findViewById<TextView>(R.id.tvStartTime).typeface =
            FontUtil.getTypeface(requireContext(), "DIN-Medium.otf")

        // Distance is converted by the unit helper and printed with two decimals in
        // Locale.ENGLISH, so the separator is always a dot.
        view.findViewById<TextView>(R.id.tvRidingDistance).text =
            String.format(
                Locale.ENGLISH,
                "%.2f",
                ValueUnitConverter.getDistanceKm(
                    it.rideDistance.toDouble(),
                    mUnitTypeLength
                )
            )
        view.findViewById<TextView>(R.id.tvRidingDistance).typeface =
            FontUtil.getTypeface(requireContext(), "DIN-Medium.otf")
        // The unit label is taken from the same distance value, and the maximum speed below uses
        // the same 3.6 factor and one-decimal format as the minimum speed.
        view.findViewById<TextView>(R.id.tvDistanceUnit).text =
            ValueUnitConverter.getUnitDistanceKm(
                it.rideDistance.toDouble(),
                mUnitTypeLength
            )
        //最大速度
        view.findViewById<TextView>(R.id.tvMaxSpeed).text = "${getString(R.string.max_speed1)} ${
            String.format(
                Locale.ENGLISH,
                "%.1f",
                ValueUnitConverter.getHorizontalSpeed(
                    it.maxSpeed * 3.6f,
                    mUnitTypeLength
                )
            )
        }${
            ValueUnitConverter.getUnitHorizontalSpeed(
                it.maxSpeed * 3.6f,
                mUnitTypeLength
            )
        }"
    }

    /**
     * Sends the equipment binding for this ride in lifecycleScope, so leaving the screen cancels
     * the request. The view model's request flag is true while it runs, and a successful reply
     * triggers a refetch.
     */
    fun doBindWork(oldEquipmentId: String? = null, equipmentId: String, distance: Int) {
        lifecycleScope.launch {
            try {
                // postValue is used because the flag may be observed from elsewhere; the finally
                // block posts false even on error or cancellation.
                sportsDetailViewModel.isRequesting().postValue(true)
                // An equipment id of "-1" is sent as null; the old id is null when the ride had no
                // equipment.
                val result = NewApiService.instance
                    .activityBindToEquipment(
                        ActivityAssociateEquipmentRequestBean(
                            (activity as SportsDetailActivity).rideId!!,
                            oldEquipmentId,
                            equipmentId.takeIf { it != "-1" },
                            distance
                        )
                    )
                // Only a successful HTTP result refreshes the summary; failures leave the views
                // unchanged without a message.
                if (result.isSuccessful) {
                    sportsDetailViewModel.fetchSummaryAndTrackData(
                        (activity as SportsDetailActivity).rideId!!,
                        true
                    )
                }
            } catch (e: Exception) {
                // Any exception, including a null rideId from the !!, is printed and swallowed;
                // the finally block still runs.
                e.printStackTrace()
            } finally {
                sportsDetailViewModel.isRequesting().postValue(false)
            }
        }
    }

    /**
     * Builds a small modal explaining why the data was flagged; the reminder row opens it for
     * every error type except 3.
     */
    private fun showCyclingAbnormalReminderDialog(summary: RideActivityDescriptionBean) {
        // Each call creates a new Dialog with the loading style; it can be closed by back, an
        // outside tap or OK.
        val dialog = Dialog(requireContext(), R.style.loadingDialog)
        val view =
            layoutInflater.inflate(R.layout.error_data_prompt_layout, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // Uses longer message strings than the reminder row; unknown error types show an empty
        // text.
        view.findViewById<TextView>(R.id.tv_error_type).text = when (summary.errorType) {
            1 -> view.context.getString(R.string.the_average_speed_of_this_data_is_abnormal)
            2 -> view.context.getString(R.string.the_mile_of_this_data_is_abnormal)
            3 -> view.context.getString(R.string.the_activity_time_of_this_data_is_abnormal)
            4 -> view.context.getString(R.string.duration_too_short)
            5 -> view.context.getString(R.string.activity_error)
            else -> ""
        }
        // The appeal action is offered only on the user's own ride.
        view.findViewById<TextView>(R.id.tvDataAppeal)
            .visibility = if (isSelf) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tvDataAppeal).setOnClickListener {
            dialog.dismiss()

            // The start date of the current summary is formatted for the feedback screen; it stays
            // null when no summary is loaded.
            val displayDate = sportsDetailViewModel.rideActivitySummary.value?.startTime?.let {
                DigitalDisplayUtil.getDisplayDate(view.context, it)
            }
            //用户反馈
            UserFeedbackActivity.start(
                this.requireActivity(),
                sportsDetailViewModel.getRideId(),
                displayDate
            )
        }
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog.dismiss()
        }
        // A freshly built dialog is never showing, so this check always passes here.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    /**
     * Restores the map style saved in preferences, or falls back to the dialog's second entry;
     * also marks that entry as selected so the dialog shows it checked.
     */
    private fun setMapStyleFromLocalCache() {
        val mapStyleNameFromSp = LocalCacheManager.getInstance().getMapStyleNameFromSp()
        // A saved privacy style is never restored; it falls back to the default like an empty
        // name.
        val privacyStyle = isPrivacyStyle(mapStyleNameFromSp)
        if (mapStyleNameFromSp.isNotEmpty() && !privacyStyle) {
            // selectMapStyleByName must return a style bean for any name it receives; the bean is
            // marked selected and applied.
            with(selectMapModeDialog.selectMapStyleByName(mapStyleNameFromSp)) {
                this.isSelected = true
                this@SportsSummaryFragment.setMapStyle(this)

            }
        } else {
            // 默认第二个
            selectMapModeDialog.mapStyleBeanList[1].let {
                // Index 1 of mapStyleBeanList is the default, so that list needs at least two
                // entries.
                it.isSelected = true
                setMapStyle(it)
            }
        }
    }

    /**
     * 是否为 隐私地图样式
     */
    fun isPrivacyStyle(styleName: String?): Boolean =
        if (!isGlobal) styleName == "隐私" else styleName == "Privacy" || styleName == "隐私"

    /**
     * 显示/隐藏 公里点记录
     */
    fun showKmPointMarker(isShow: Boolean) {
        // Both map paths compute marker positions from trackGpsPoints and the interval helpers;
        // the AMap path toggles visibility, the Mapbox path adds or removes markers.
        if (isGlobal) {
            addKmPointMarkerForMapbox(isShow)
        } else {
            addKmPointMarkerForAMap(isShow)
        }
    }

    /**
     * 设置地图样式
     */
    fun setMapStyle(styleBean: MapStyleBean) {
        // Global maps take only the style string; the AMap path also needs styleExtra,
        // dereferenced with !!, and the style name.
        if (isGlobal) {
            setMapStyleGlobal(styleBean.style)
        } else {
            // A bean with a null styleExtra throws here on the AMap path.
            setMapStyleCN(styleBean.style, styleBean.styleExtra!!, styleBean.styleName)
        }
    }

    /**
     * 为高德地图添加公里点 标记
     */
    private fun addKmPointMarkerForAMap(isOpen: Boolean) {
        // Does nothing until a track has arrived.
        if (trackGpsPoints == null) {
            return
        }

        LogUtils.d("-----addKmPointMarkerForAMap :$isOpen")
        // AmapRender.toGaoDe turns the raw points into AMap LatLng values before distances are
        // measured.
        val latLngList = AmapRender.toGaoDe(trackGpsPoints)
        // The interval is in whole display units and sets the marker labels; the overload below
        // turns it into metres: times 1000 for metric, otherwise times 1609.344, the metres in a
        // mile.
        val distanceInterval = getDistanceInterval()
        val criteria = getDistanceInterval(distanceInterval) // 标准值

        // Distance since the last marker. When it reaches the threshold the point is kept and the
        // sum restarts at 0, dropping the overshoot, so each gap is measured from the previous
        // marker point.
        var sum = 0f // 累计里程
        val resultList = mutableListOf<com.amap.api.maps.model.LatLng>()
        latLngList.forEachIndexed { index, latLng ->
            if (index > 0) {
                // Example: interval 2 in metric gives a 2000m threshold; with steps of 700m, the
                // sum reaches 2100 at the third step, that point gets a marker and the count
                // starts again.
                val distance = AMapUtils.calculateLineDistance(latLngList[index - 1], latLng)
                sum += distance
                LogUtils.d("---------distance = $sum , $distanceInterval ,  $criteria    ${resultList.size}")
                if (sum >= criteria) {
                    resultList.add(latLng)
                    sum = 0f
                }
            }
        }
        // Markers are built once: the first call adds them, even if isOpen is false. Later calls
        // only switch alpha between 1 and 0, so the positions are never recomputed.
        if (aMapKmMarkerList.isEmpty()) {
            // Labels are multiples of the interval: with 4 they read 4, 8, 12 and so on.
            resultList.forEachIndexed { index, latLng ->
                val kmPointView = LayoutInflater.from(activity)
                    .inflate(R.layout.marker_km_point, null)
                // km设置
                kmPointView.findViewById<TextView>(R.id.tvMileage)
                    .setText("${(index + 1) * distanceInterval}")
                // The inflated layout is rendered to a Bitmap because AMap markers take bitmap
                // icons.
                val kmPointBitmap = Utils.convertViewToBitmap(kmPointView)

                val markerOptions = AmapRender.createMarker(
                    latLng,
                    kmPointBitmap
                )
                // A marker is kept only when aMap exists and addMarker returns one.
                aMap?.addMarker(markerOptions)?.let {
                    aMapKmMarkerList.add(it)
                }
            }
            LogUtils.d("aMapKmMarker isEmpty() = ------- true  ${aMapKmMarkerList.size}")

        } else {
            // Hides markers with alpha 0 instead of removing them, so aMapKmMarkerList stays
            // filled and the next show only toggles alpha.
            aMapKmMarkerList.forEach {
                LogUtils.d("isOpen = ------- $isOpen   ${aMapKmMarkerList.size}")
                it.alpha = if (isOpen) 1f else 0f
            }
        }
    }

    /**
     * 为Mapbox地图添加公里点 标记
     */
    private fun addKmPointMarkerForMapbox(isOpen: Boolean) {
        // Runs only once a track exists; drawing also needs mMapboxMap, which drawMarker
        // dereferences with !!.
        if (trackGpsPoints == null) {
            return
        }
        LogUtils.d("为Mapbox地图添加公里点标记------------")
        // Invalid points are dropped here in the same way as in showTrackLine, so markers sit on
        // the drawn line.
        val coordinateList: List<LatLng> =
            convertToLatitudeAndLongitude(trackGpsPoints!!)

        val distanceInterval = getDistanceInterval()
        val criteria = getDistanceInterval(distanceInterval) // 标准值

        var sum = 0.0 // 累计里程
        val resultList = mutableListOf<LatLng>()
        // Same accumulation as the AMap version; LatLng.distanceTo gives metres, so the sum
        // matches the metre threshold.
        coordinateList.forEachIndexed { index, latLng ->
            if (index > 0) {
                sum += coordinateList[index - 1].distanceTo(latLng)
                if (sum >= criteria) {
                    resultList.add(latLng)
                    sum = 0.0
                }
            }
        }
        // Showing adds a new marker per position and appends it to mapboxKmMarkerList; hiding
        // removes every stored marker from the map and empties the list.
        if (isOpen) {
            resultList.forEachIndexed { index, latLng ->
                val kmPointView = LayoutInflater.from(activity)
                    .inflate(R.layout.marker_km_point, null)
                // km设置
                kmPointView.findViewById<TextView>(R.id.tvMileage)
                    .setText("${(index + 1) * distanceInterval}")
                val kmPointBitmap = Utils.convertViewToBitmap(kmPointView)


                mapboxKmMarkerList.add(
                    drawMarker(
                        latLng,
                        kmPointBitmap
                    )
                )
            }
        } else {
            for (marker in mapboxKmMarkerList) {
                mMapboxMap?.removeMarker(marker)
            }
            // An empty list after hiding lets showTrackLine tell whether markers were visible
            // before it redraws.
            mapboxKmMarkerList.clear()
        }

    }

    /**
     * 根据公里距离调整点密度校正
     */
    private fun getDistanceInterval(interval: Int) =
        if ((activity as SportsDetailActivity).mUnitTypeLength == UnitType.Metric) interval * 1000.0 else interval * 1609.344

    /**
     * 根据公里距离调整点密度
     */
    private fun getDistanceInterval(): Int {
        // Picks the km marker spacing from the ride distance in the distance unit from
        // CommonUtils; without a summary it is 5.
        val distanceInterval = sportsDetailViewModel.rideActivitySummary.value?.let {
            val rideDistance = ValueUnitConverter.getDistanceKm(it.rideDistance.toDouble(), CommonUtils.getUnitType("distance")) // 总距离
            when {
                // From 5 units up, the spacing is a fifth of the distance rounded down, giving
                // about five markers: 23.4 gives 4. From 5 to under 10 this yields 1.
                rideDistance >= 5 -> (rideDistance / 5).toInt()
                (rideDistance >= 4) and (rideDistance < 5) -> (rideDistance / 4).toInt()
                (rideDistance >= 3) and (rideDistance < 4) -> (rideDistance / 3).toInt()
                (rideDistance >= 2) and (rideDistance < 3) -> (rideDistance / 2).toInt()
                else -> 5
            }.apply {
                // The lower bands all round down to 1: 4.5/4, 3.2/3 and 2.5/2 each give 1. Under 2
                // the spacing is 5, longer than the ride, so no marker appears.
                LogUtils.d("根据里程改变骑行距离  it = ${it.rideDistance}   , rideDistance=$rideDistance  ,  distanceInterval = $this")
            }
        } ?: 5
        // Always at least 1, so neither the label multiples nor the metre threshold can be 0.
        return distanceInterval
    }


    /**
     * 国际版
     */
    private fun setMapStyleGlobal(style: String) {
        // Nothing happens while the Mapbox map is not ready. The lambda runs once the new style
        // has loaded, when the LocalizationPlugin can be attached to it.
        mMapboxMap?.setStyle(style) {
            // Map is set up and the style has loaded. Now you can add data or make other map adjustments
            val mapView = view?.findViewById<MapView>(R.id.mapView)!!

            // The plugin is bound to the MapView, the map and the just-loaded style; the view is
            // dereferenced with !!, so the callback must arrive while the view exists.
            val originalMapLanguage =
                LocalizationPlugin(
                    mapView,
                    mMapboxMap!!,
                    it
                )

            // Label language follows the device locale; a RuntimeException from the plugin is
            // printed and the map keeps its default labels.
            try {
                originalMapLanguage.matchMapLanguageWithDeviceDefault()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 国内版
     */
    private fun setMapStyleMapboxCN(style: String) {
        if (mMapboxMap == null) {
            return
        }
        mMapboxMap?.setStyle(style) {
            // Map is set up and the style has loaded. Now you can add data or make other map adjustments
            val mapView = view?.findViewById<MapView>(R.id.mapView)!!

            val originalMapLanguage =
                LocalizationPlugin(
                    mapView,
                    mMapboxMap!!,
                    it
                )

            try {
                originalMapLanguage.matchMapLanguageWithDeviceDefault()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 设置地图样式 高德版
     * @param style 渲染样式文件（.data）
     */
    private fun setMapStyleCN(style: String, styleExtra: String, styleName: String?) {
        // Applies an AMap style from two asset files, or satellite imagery for the satellite name.
        LogUtils.d("style =" + style + " , styleExtra =" + styleExtra + " ")
        aMap?.apply {

            // The satellite name switches the map type and returns, leaving the custom style data
            // and arrow setting as they were.
            if (styleName == "卫星") {
                mapType = AMap.MAP_TYPE_SATELLITE
                return
            }

            // Any other style forces the normal map type first, since a custom style draws on the
            // normal map.
            mapType = AMap.MAP_TYPE_NORMAL
            val customMapStyleOptions = CustomMapStyleOptions()
            // Both asset files are read fully into byte arrays; use closes each stream. A missing
            // asset throws, as open is not wrapped in a try.
            val styleData = context?.assets?.open(style)?.use { it.readBytes() }
            val styleExtraData = context?.assets?.open(styleExtra)?.use { it.readBytes() }
            // The builder calls return the same options object, so it can be passed to
            // setCustomMapStyle right after.
            customMapStyleOptions
                .setEnable(true)
                .setStyleData(styleData)
                .setStyleExtraData(styleExtraData)
            setCustomMapStyle(customMapStyleOptions)
            // Arrow state is set after the style, so it holds for the style just applied.
            setRoadArrowEnable(styleName)
        }

    }

    /**
     * 隐私地图屏蔽箭头
     */
    private fun setRoadArrowEnable(styleName: String?) {
        // Road arrows are hidden only for the privacy style name; every other name turns them back
        // on.
        if (styleName == "隐私") {
            aMap?.setRoadArrowEnable(false)
        } else {
            aMap?.setRoadArrowEnable(true)
        }
    }

    /** 此处是真实骑行运动与室内骑行切换 **/
    private fun outdoorOrIndoorRiding(view: View, summary: RideActivityDescriptionBean) {
        // 室外骑行
        if (summary.exerciseType == 0) {
            // exerciseType 0 shows the map and hides the indoor picture; every other type does the
            // opposite, although the observer's indoor layout only reacts to 1. The MapView exists
            // only in the global layout, hence the isGlobal check.
            if (isGlobal) {
                view.findViewById<MapView>(R.id.mapView).visibility = View.VISIBLE
            }
            view.findViewById<ImageView>(R.id.ivIndoorCycling).visibility = View.GONE
        } else {
            if (isGlobal) {
                view.findViewById<MapView>(R.id.mapView).visibility = View.GONE
            }
            view.findViewById<ImageView>(R.id.ivIndoorCycling).visibility = View.VISIBLE
        }
    }

    /** 该处是总结数据 **/
    private fun summaryDataSettings(view: View, summary: RideActivityDescriptionBean) {
        // Three metric tiles per row; each entry is a label, a value string and a unit string.
        view.findViewById<RecyclerView>(R.id.rvSummary).layoutManager = GridLayoutManager(
            context, 3
        )

        // Rows are added in display order; rows with an empty or placeholder value are removed
        // before the adapter is built.
        val mSummaryList = mutableListOf<Triple<String, String, String>>()
        val mUnitTypeLength =
            (activity as SportsDetailActivity).mUnitTypeLength
        val mUnitTypeHeight =
            (activity as SportsDetailActivity).mUnitTypeHeight

        /** 活动用时 **/
        mSummaryList.add(
            Triple(
                getString(R.string.moving_time1),
                DigitalDisplayUtil.secondToTime(summary.movingTime), ""
            )
        )

        /** 平均速度 **/
        val avgSpeed = String.format(
            Locale.ENGLISH,
            "%.1f",
            ValueUnitConverter.getHorizontalSpeed(
                summary.avgMovingSpeed * 3.6f,
                mUnitTypeLength
            )
        )
        // Average moving speed uses the same 3.6 factor and one-decimal format as the speed fields
        // above.
        val avgSpeedUnit = ValueUnitConverter.getUnitHorizontalSpeed(
            summary.avgMovingSpeed * 3.6f,
            mUnitTypeLength
        )
        mSummaryList.add(
            Triple(
                getString(R.string.avg_speed),
                avgSpeed,
                avgSpeedUnit
            )
        )
        // Heart rate and cadence are added without a check, so they show whatever value the
        // summary holds.
        mSummaryList.add(
            Triple(
                getString(R.string.avg_hr),
                (summary.avgHrm).toString(),
                "bpm"
            )
        )

        mSummaryList.add(
            Triple(
                getString(R.string.avg_cadence),
                (summary.avgCad).toString(),
                "rpm"
            )
        )

        // Average and maximum power are skipped when average power is 0.
        if (summary.avgPower != 0) {
            mSummaryList.add(
                Triple(
                    getString(R.string.avg_power),
                    (summary.avgPower).toString(),
                    "w"
                )
            )
            mSummaryList.add(
                Triple(
                    getString(R.string.max_power),
                    (summary.maxPower).toString(),
                    "w"
                )
            )
        }

        // 直接处理归一化功率
        mSummaryList.add(
            Triple(
                getString(R.string.standard_power),
                summary.pwrNP?.toDouble()?.toInt()?.toString() ?: "",
                "w"
            )
        )

        // Intensity factor and training stress score are used as strings; null becomes "" and is
        // filtered out below.
        mSummaryList.add(
            Triple(
                getString(R.string.intensify_factor),
                summary.pwrIF ?: "",
                ""
            )
        )

        mSummaryList.add(
            Triple(
                getString(R.string.training_pressure_score),
                summary.pwrTSS ?: "",
                ""
            )
        )

        // Balance and pedal offset read entries 0 and 1, so a non-null list needs at least two
        // elements; null gives "" and the row is dropped.
        mSummaryList.add(
            Triple(
                getString(R.string.left_balance),
                summary.avgBalance?.get(0)?.toString() ?: "",
                "%"
            )
        )

        mSummaryList.add(
            Triple(
                getString(R.string.right_balance),
                summary.avgBalance?.get(1)?.toString() ?: "",
                "%"
            )
        )
        mSummaryList.add(
            Triple(
                getString(R.string.pco_left),
                summary.avgPco?.get(0)?.toString() ?: "",
                "mm"
            )
        )
        mSummaryList.add(
            Triple(
                getString(R.string.pco_right),
                summary.avgPco?.get(1)?.toString() ?: "",
                "mm"
            )
        )

        // Ascent is converted to the host's height unit as a whole number, with its unit label
        // from the same helper.
        mSummaryList.add(
            Triple(
                getString(R.string.total_ascent),
                ValueUnitConverter.getAltitudeInteger(
                    summary.totalAscent.toDouble(),
                    mUnitTypeHeight
                ).toString(),
                ValueUnitConverter.getUnitAltitude(
                    summary.totalAscent.toDouble(),
                    mUnitTypeHeight
                )
            )
        )

        // Calories are always added, with the unit fixed to kcal.
        mSummaryList.add(
            Triple(
                getString(R.string.calories),
                summary.calorie.toString(), "kcal"
            ))

        // Temperature appears only when the validator accepts it; it is converted to the host's
        // temperature unit and truncated to an Int.
        if (RideDataValuevalidator.isTemperatureValid(summary.avgTemperature)) {
            val avgTemperature = ValueUnitConverter.getTemperatureValue(
                summary.avgTemperature.toDouble(),
                (activity as SportsDetailActivity).mUnitTemperature
            ).toInt()

            val avgTemperatureUnit = ValueUnitConverter.getTemperatureUnit(
                summary.avgTemperature.toDouble(),
                (activity as SportsDetailActivity).mUnitTemperature
            )
            mSummaryList.add(
                Triple(
                    getString(R.string.avg_temp),
                    avgTemperature.toString(),
                    avgTemperatureUnit
                )
            )
        }

        // A new SummaryAdapter is built with the filtered list on each summary.
        view.findViewById<RecyclerView>(R.id.rvSummary).adapter = SummaryAdapter(mSummaryList
            .filterNot {
                // Only the value string is checked, so an exact "-65535" or "-65535.0" or an empty
                // value removes that tile, whatever its label or unit.
                it.second == "-65535.0" || it.second == "-65535" || it.second.isEmpty()
            } // 过滤 -65535 及空数据 只判断第二个参数

            , requireContext()
        )
    }

    /**
     * 绘制移动轨迹线
     */
    private fun showTrackLine() {
        // Draws the track on Mapbox, frames the camera around it, adds start and finish markers
        // and restores km markers. It needs mMapboxMap, so it runs from mapReadyCallback or the
        // locate button.
        val coordinates = trackGpsPoints ?: return
        val coordinateList: MutableList<LatLng> =
            ArrayList()
        // The extremes start at the opposite ends of the valid ranges, so the first kept point
        // replaces all four.
        var maxLat = -90.0
        var maxLon = -180.0
        var minLat = 90.0
        var minLon = 180.0

        // Points at exactly 0,0 or outside ±90 latitude or ±180 longitude are skipped by
        // return@forEach, so they touch neither the line nor the bounds.
        coordinates.forEach { pointArray ->
            when {
                // 过滤无效经纬度
                pointArray[0] == 0.0 && pointArray[1] == 0.0 -> return@forEach
                // The range test also rejects NaN, since NaN is in no range.
                Math.abs(pointArray[0]) !in 0.0..90.0 -> return@forEach
                Math.abs(pointArray[1]) !in 0.0..180.0 -> return@forEach
                else -> coordinateList.add(
                    LatLng(
                        pointArray[0],
                        pointArray[1]
                    )
                )
            }

            // Only points that passed the filter get here, so the extremes describe the drawn
            // line.
            if (minLat > pointArray[0]) {
                minLat = pointArray[0]
            }

            if (minLon > pointArray[1]) {
                minLon = pointArray[1]
            }

            if (maxLat < pointArray[0]) {
                maxLat = pointArray[0]
            }

            if (maxLon < pointArray[1]) {
                maxLon = pointArray[1]
            }
        }

        // The smallest latitude and longitude go into northeast and the largest into southwest;
        // LatLngBounds.Builder only includes both points, so their order does not matter for
        // framing.
        val northeast =
            Point(minLat, minLon)
        val southwest =
            Point(
                maxLat,
                maxLon
            )

        // Read before clear(), because clear() also removes the km markers; this remembers whether
        // they were on so they can be drawn again.
        val kmPointsShown = mapboxKmMarkerList.isNotEmpty()
        // With no valid point the map is left untouched and no markers are added.
        if (coordinateList.size > 0) {
            // 绘制地图线
            mMapboxMap?.clear()
            // After clear() the stored marker objects are gone from the map, so the list is
            // emptied to match.
            mapboxKmMarkerList.clear()
            // The line and camera come first, then start and finish markers at the first and last
            // kept points.
            drawCoordsOnMap(coordinateList, northeast, southwest)
            //添加起点和终点图标
            drawMarker(coordinateList[0], R.drawable.track_start_marker)
            drawMarker(
                coordinateList[coordinateList.size - 1],
                R.drawable.track_finish_marker
            )

            // 延时1秒标记加载完成
            Handler(Looper.getMainLooper()).postDelayed({
                // Callers read isGlobalMapLoadingCompleted one second after the track was drawn;
                // the delay is a fixed value and does not wait for rendering to finish.
                isGlobalMapLoadingCompleted = true
            }, 1000)
        }

        // 更新公里点数据
        if (kmPointsShown || LocalCacheManager.getInstance().isMapShowKmPointFromSp()) {
            // Markers return if they were shown before this redraw or the saved preference asks
            // for them.
            showKmPointMarker(true)
        }
    }

    /**
     * Returns only the valid points, using the same filter as showTrackLine; an empty input gives
     * an empty list.
     */
    private fun convertToLatitudeAndLongitude(coordinateList: List<Array<Double>>): List<LatLng> {
        val list: MutableList<LatLng> = ArrayList()
        coordinateList.forEach {
            when {
                // 过滤无效经纬度
                it[0] == 0.0 && it[1] == 0.0 -> return@forEach
                Math.abs(it[0]) !in 0.0..90.0 -> return@forEach
                Math.abs(it[1]) !in 0.0..180.0 -> return@forEach
                else -> list.add(
                    LatLng(
                        it[0],
                        it[1]
                    )
                )
            }
        }
        return list
    }

    /**
     * Adds the track as a semi-transparent 5px polyline, then eases the camera to the given
     * corners when both look valid.
     */
    private fun drawCoordsOnMap(coords: List<LatLng>, northeast: Point?, southwest: Point?) {
        mMapboxMap!!.addPolyline(
            PolylineOptions()
                .addAll(coords)
                .alpha(.7f)
                .color(ContextCompat.getColor(requireContext(), R.color.map_polyline_color))
                .width(5f)
        )

        // The shown caller always passes non-null corners; a null corner leaves the line drawn
        // without moving the camera.
        if (northeast == null || southwest == null) {
            LogUtils.d("onMapReady: fit数据中,nec或swc有null值，因此无法确定地图视图区域!")
            return
        }
        //调用 bounds方法，让坐标显示完整
        val ne = northeast.lat != 0.0 && !(northeast.lat <= -90) && !(northeast.lat >= 90)
        // Each coordinate must be non-zero and strictly inside its range; a corner exactly at 0
        // latitude or 0 longitude skips the camera move.
        val ne1 = northeast.lon != 0.0 && !(northeast.lon <= -180) && !(northeast.lon >= 180)
        val sw = southwest.lat != 0.0 && !(southwest.lat <= -90) && !(southwest.lat >= 90)
        val sw1 = southwest.lon != 0.0 && !(southwest.lon <= -180) && !(southwest.lon >= 180)

        if (ne && ne1 && sw && sw1
        ) {
            // Only the two corners are included, so the bounds span the full track box.
            val latLngBounds = LatLngBounds.Builder()
                .include(LatLng(northeast.lat, northeast.lon))
                .include(LatLng(southwest.lat, southwest.lon))
                .build()
            // Padding in pixels is left 100, top status bar plus 56dp plus 100, right 100, bottom
            // 250dp plus 100, so the track sits below the toolbar and above the sheet; the move
            // lasts 500ms.
            mMapboxMap!!.easeCamera(
                CameraUpdateFactory
                    .newLatLngBounds(
                        latLngBounds,
                        100,
                        BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56F) + 100,
                        100,
                        SizeUtils.dp2px(250F) + 100
                    ), 500
            )
        }
    }

    /**
     * Adds a marker with a drawable resource icon, used for the start and finish flags; mMapboxMap
     * must already be set.
     */
    private fun drawMarker(coord: LatLng, iconResId: Int): Marker {
        val icon = IconFactory.getInstance(requireActivity()).fromResource(iconResId)

        return mMapboxMap!!.addMarker(
            MarkerOptions()
                .position(coord)
                .icon(icon)
        )
    }

    /**
     * Same as above with a rendered Bitmap icon, used for the km labels; the returned Marker is
     * stored so it can be removed later.
     */
    private fun drawMarker(coord: LatLng, iconView: Bitmap): Marker {
        val icon = IconFactory.getInstance(requireActivity()).fromBitmap(iconView)
        return mMapboxMap!!.addMarker(
            MarkerOptions()
                .position(coord)
                .icon(icon)
        )
    }

    /**
     * Called each time the MapView hands over its map: stores it, adds analytics listeners once
     * per map instance, applies the saved style, sets UI options, draws the track and reports how
     * long this took to the view model.
     */
    private val mapReadyCallback =
        OnMapReadyCallback { mapboxMap ->
            val time = System.currentTimeMillis()
            // Stored before anything else so the drawing helpers, which use !!, can run within
            // this callback.
            mMapboxMap = mapboxMap
            // The style callback runs when a style is available; the identity check keeps repeated
            // track emissions from adding a second set of listeners.
            mapboxMap.getStyle {
                if (listenedMapboxMap === mapboxMap) return@getStyle
                listenedMapboxMap = mapboxMap
                // Map taps are logged, and returning false leaves the click unconsumed for other
                // handlers.
                mMapboxMap?.addOnMapClickListener {
                    SportDetailAnalysis.logSportEvent(36)
                    return@addOnMapClickListener false
                }
                // Only camera moves that start from a gesture are logged; moves started by code,
                // such as easeCamera, are not.
                mMapboxMap?.addOnCameraMoveStartedListener {
                    when (it) {
                        MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> {
                            SportDetailAnalysis.logSportEvent(37)
                        }
                    }
                }
            }
            // The saved or default style is applied on every map-ready call, before the track is
            // drawn.
            setMapStyleFromLocalCache()
            val settings = mapboxMap.uiSettings
            settings.isAttributionEnabled = false

            // Attribution and logo are turned off, and the compass is moved below the status bar
            // and the 56dp toolbar.
            settings.isLogoEnabled = false
            // 指南针边距
            settings.setCompassMargins(
                0,
                BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56F),
                SizeUtils.dp2px(10F),
                0
            )

            // The elapsed time covers from the start of this callback to the end of showTrackLine.
            showTrackLine()
            sportsDetailViewModel.setTrackDrawTime(System.currentTimeMillis() - time)
            sportsDetailViewModel.logPerformance()
        }

    /**
     * Takes a snapshot of the current map, puts it in img_map_layer, then calls the callback. The
     * map must be ready: mMapboxMap or aMap is dereferenced with !!.
     */
    internal fun drawMap(callback: OnDrawFinishCallback) {
        if (isGlobal) {
            // The snapshot arrives asynchronously; onDrawFinish is called only after the bitmap is
            // set.
            mMapboxMap!!.snapshot {
                view!!.findViewById<ImageView>(R.id.img_map_layer).setImageBitmap(it)
                callback.onDrawFinish()
            }
        } else {
            // AMap calls the two-argument overload with a status; that one sets the image and
            // completes the callback.
            aMap!!.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(bitmap: Bitmap, status: Int) {
                    view!!.findViewById<ImageView>(R.id.img_map_layer).setImageBitmap(bitmap)
                    callback.onDrawFinish()
                }

                // The one-argument overload does nothing, so completion depends on the status
                // overload being called.
                override fun onMapScreenShot(bitmap: Bitmap) {
                    // do nothing
                }

            })
        }
    }

    /**
     * MapView needs each lifecycle event forwarded by hand; the AMap fragment is managed by its
     * own fragment manager here.
     */
    override fun onStart() {
        super.onStart()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onStart()
        }
    }

    /**
     * Resume goes to the MapView or to the AMap fragment, whose reference must be non-null on that
     * path.
     */
    override fun onResume() {
        super.onResume()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onResume()
        } else {
            amapFragment!!.onResume()
        }
    }

    /**
     * The MapView saves its own state into the same bundle the fragment writes to.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
        }
    }

    /**
     * Any host that does not implement OnListFragmentInteractionListener makes attaching throw a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is OnListFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException()
        }
    }

    /**
     * The listener is dropped so the fragment keeps no reference to the activity after detach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Pause mirrors onResume for whichever map the build uses.
     */
    override fun onPause() {
        super.onPause()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onPause()
        } else {
            amapFragment!!.onPause()
        }
    }

    /**
     * Only the MapView needs an explicit stop.
     */
    override fun onStop() {
        super.onStop()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onStop()
        }
    }

    /**
     * Low-memory events are passed to the MapView so it can release resources.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onLowMemory()
        }
    }

    /**
     * super runs first; the view is still reachable during onDestroyView, so the MapView or AMap
     * fragment is torn down before it is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isGlobal) {
            view!!.findViewById<MapView>(R.id.mapView).onDestroy()
        } else {
            amapFragment!!.onDestroyView()
        }
    }

    /**
     * Callback for drawMap, called once the map image has been set.
     */
    interface OnDrawFinishCallback {
        fun onDrawFinish()
    }

    private fun unbindThirdPartAccounts(type: AccountBindingActivity.Companion.AccountType, name: String) {
        lifecycleScope.launch {
            sportsDetailViewModel.unbind(type.ordinal) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens the server's external-login page for loginType in whatever app handles the URL. For
     * the listed bind types the state parameter carries the user id and source, e.g.
     * "42,FromThirdPartyPage_Strava".
     */
    fun startThirdPartyLogin(name:String, loginType: String, isAppInstalled: Boolean = false, type: String) {
        // The path ends in loginType's string form, so each LoginType value maps to its own
        // endpoint.
        val uriString =
            Constants.NEW_API_HOST + "/service/auth/External/" + loginType
        LogUtils.e("uriString = $uriString")
        try {
            val builder = Uri.parse(uriString).buildUpon()

            // 这些绑定类型需要携带来源信息
            val fromPage = if (loginType == LoginType.BindStrava.toString()
                || loginType == LoginType.ReBindStrava.toString()
                || loginType == LoginType.BindTrainingPeaks.toString()
                || loginType == LoginType.BindWeibo.toString()
                || loginType == LoginType.BindGoogle.toString()
                || loginType == LoginType.BindFacebook.toString()
            ) {
                "${UserIdentity().getUserId()},${type}_${name}"
            } else {
                // Other login types send no state parameter.
                null
            }

            // appendQueryParameter encodes the comma and underscore in the state value.
            fromPage?.let { builder?.appendQueryParameter("state", it) }

            // ACTION_VIEW on an https URL is usually handled by a browser.
            val intent = Intent(Intent.ACTION_VIEW, builder?.build())
            // When no activity can handle the URL, the ActivityNotFoundException is caught and
            // nothing is shown.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
