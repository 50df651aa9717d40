/*
 * Shows one planned route, identified by an integer id from the launching Intent, by sending
 * requests through the view model's routeDetailChannel. An observer on viewStates then fills the
 * title bar, author row, Compose summary panels, auxiliary-point list and the map (markers, track
 * line and camera fit). All map work goes through mapInterface, and every location passes through
 * encrypt(mapInterface) before it is drawn. After each detail arrives, a popup menu is built for
 * editing, sharing, export, copy, POI management and deletion. The use-line and send-to-device
 * buttons first check for a connected device through the view model, then either ask the device to
 * apply a route or download the route file and push it over BLE, with viewModel.isRequesting()
 * carrying the busy state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.finalteam.toolsfinal.DateUtils
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.activity.ExportRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.PointOfInterestingDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RidingAssistancePointAdapter
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceAscendDescendView
import com.melnevel.globalapp.devicemodule.route_planning.compose.StartAndEndAddresses
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.uic.AltMarkerView
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.mvi.core.observeState
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Builds a text/plain OkHttp RequestBody from the receiver string through the create(MediaType?,
 * String) overload; with no charset in the media type the string is encoded as UTF-8.
 */
fun String.toRequestBody(): RequestBody {
    return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
}

/**
 * viewModel.routeID is the single key for every request here, including share, export and POI; it
 * is written from the Intent before getDetailData runs, and is -1 when the extra is missing.
 */
class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>() {

    companion object {
        /**
         * Intent extra key for the integer route id; start writes it and onCreate and onNewIntent
         * read it back.
         */
        private const val ROUTE_ID = "ROUTE_ID"

        /**
         * @param rideId 路书id
         */
        fun start(activity: Activity, rideId: Int) {
            Intent(activity, PlanningRouteDetailActivity::class.java).let {
                it.putExtra(ROUTE_ID, rideId)
                activity.startActivity(it)
            }
        }
    }

    /**
     * Null until the first non-null route detail arrives, because initPop runs from the detail
     * observer; each later detail emission builds a fresh window that replaces this reference.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Suspending fetch of all map styles from mapInterface; the two lazy properties below call it
     * through runBlocking, so their first access waits on the calling thread.
     */
    private suspend fun loadMapStyleList(): List<MapStyleBean> = mapInterface.getAllMapStyleList()

    override fun initViewModel(): PlanningRouteDetailViewModel {
        return ViewModelProvider(this)[PlanningRouteDetailViewModel::class.java]
    }

    /**
     * Inflated on first access, which happens at setContentView in onCreate; all later view
     * lookups go through this same instance.
     */
    val binding: ActivityPlanningRouteDetailBinding by lazy {
        ActivityPlanningRouteDetailBinding.inflate(layoutInflater)
    }

    private val assistancePointAdapter: RidingAssistancePointAdapter by lazy {
        RidingAssistancePointAdapter()
    }

    /**
     * Picked once per activity instance from Util.isGlobal(): MapboxMapImplement when true,
     * TdtMapImplement otherwise; every marker, line and camera call below goes through it.
     */
    val mapInterface: MapViewAbstractLayer by lazy { if (Util.isGlobal()) MapboxMapImplement(this) else TdtMapImplement(this) }

    /**
     * Resolves the style to apply: the entry whose styleName equals the name saved for routes,
     * otherwise the first entry, so an empty saved name or one no longer in the list both give the
     * first style; first() needs the list to be non-empty.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val list = runBlocking { loadMapStyleList() }
        val styleName = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (styleName.isNotEmpty()) {
            list.find { it.styleName == styleName }
                ?: list.first()
        } else {
            list.first()
        }
    }

    /**
     * Builds the style picker from a freshly loaded list and flags the entry whose name matches
     * localMapStyle as selected, so reading this also forces localMapStyle to resolve if it has
     * not yet.
     */
    val selectMapModeDialog: SelectMapModeDialog by lazy {
        val list = runBlocking { loadMapStyleList() }
        list.find { it.styleName == localMapStyle.styleName }?.isSelected = true
        SelectMapModeDialog.newInstance(
            list.toCollection(ArrayList()),
            false
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. Only result
     * code 200 from the launched screen re-sends GetRouteDetail, which reruns the detail observer
     * and redraws the map and list.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                LogUtils.e("POI添加完成")
                lifecycleScope.launch {
                    viewModel.routeDetailChannel.send(PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail(viewModel.routeID))
                }
            }
        }

    /**
     * Progress dialog built lazily around the send-progress layout; sendFileToDevice dismisses it
     * after a successful transfer if it is showing.
     */
    val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
    }
    /**
     * Inflated custom layout of sendingProgressDialog; reading it creates the dialog if needed.
     */
    val customView by lazy {
        sendingProgressDialog.getCustomView()
    }
    /**
     * routeID is set from the Intent before anything sends it. The map receives the saved state
     * before initView embeds its view, and the observers and listeners are registered before
     * getDetailData issues the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.routeID = intent.getIntExtra(ROUTE_ID, -1)
        mapInterface.onCreate(savedInstanceState)
        initView()
        liveDateObserver()
        initListener()
        getDetailData()
    }

    /**
     * Only viewModel.routeID takes the new id; getIntent() still returns the original Intent
     * because setIntent is not called. The detail is then requested again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            viewModel.routeID = it.getIntExtra(ROUTE_ID, -1)
        }
        getDetailData()
    }

    /**
     * Queues GetRouteDetail on the view model channel and, when the viewer is not the route's
     * owner, also BrowseOtherPeopleRoadBooks. isSelf is read after the first send completes, so it
     * reflects whatever the view model holds at that moment.
     */
    fun getDetailData() {
        lifecycleScope.launch {
            viewModel.routeDetailChannel.send(PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail(viewModel.routeID))
            if (!viewModel.isSelf) {
                viewModel.routeDetailChannel.send(PlanningRouteDetailViewModel.RouteDetailIntent.BrowseOtherPeopleRoadBooks)
            }
        }
    }

    /**
     * Rebuilt on each detail emission so item visibility follows the current owner flag and source
     * type. The owner of a route with sourceType 1 loses edit and POI; a non-owner loses edit,
     * export, POI and delete. Send-to-friend, share and copy are never hidden here.
     */
    private fun initPop() {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_route_detail_menu, null)
        val tvEdit: TextView = view.findViewById(R.id.tvEdit)
        val tvPoi: TextView = view.findViewById(R.id.tvPoi)
        val tvExport: TextView = view.findViewById(R.id.tvExport)
        val tvDelete: TextView = view.findViewById(R.id.tvDelete)
        //自己的第三方线路，编辑和POI管理是隐藏的
        if (viewModel.isSelf) {
            if (viewModel.viewStates.value?.routeDetailV2?.summary?.sourceType == 1) {
                tvEdit.visibility = View.GONE
                tvPoi.visibility = View.GONE
            }
        } else {
            tvEdit.visibility = View.GONE
            tvExport.visibility = View.GONE
            tvPoi.visibility = View.GONE
            tvDelete.visibility = View.GONE
        }
        // 编辑
        tvEdit.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(21)
            // Does nothing when no detail is loaded; otherwise opens the editor with the summary's
            // roadId rather than viewModel.routeID.
            viewModel.viewStates.value?.routeDetailV2?.let {
                PlanningRouteActivity.showActivity(this, it.summary.roadId)
            }
        }
        val tvSendToFriend: TextView = view.findViewById(R.id.tvSendToFriend)
        tvSendToFriend.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(15)
            shareToIGSFriends()
        }
        val tvShare: TextView = view.findViewById(R.id.tvShare)
        tvShare.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(17)
            shareRouteToMore()
        }
        // 导出
        tvExport.setOnClickListener {
            popupWindow?.dismiss()
            // Export works from viewModel.routeID and, unlike the other menu items, logs no
            // analytics event.
            ExportRouteActivity.jump(this, viewModel.routeID)
        }
        // 复制
        val tvCopy: TextView = view.findViewById(R.id.tvCopy)
        tvCopy.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(18)
            // The prompt appears only for a non-null copy result with a non-empty title. Every
            // "[]" in the text is replaced, so a template "Created []" with the title Lake reads
            // "Created Lake".
            viewModel.copyRoute().observe(this) {
                if (it != null) {
                    if (it.title.isNotEmpty()) {
                        showPromptDialog(
                            content = view.context.getString(R.string.route_created_success)
                                .replace(
                                    "[]",
                                    it.title
                                ),
                            positiveButtonResId = R.string.i_know,
                            isShowNegativeButton = false,
                        )
                    }
                }
            }
        }
        // poi管理
        tvPoi.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(24)
            // Falls back to a default RouteDetailUiState when no state is set, and goes on only
            // when the state carries a route detail.
            val routeDetail =
                (viewModel.viewStates.value ?: PlanningRouteDetailViewModel.RouteDetailUiState()).routeDetailV2
            if (routeDetail != null) {
                LogUtils.e("RouteDetail = $routeDetail")
                // The title extra comes from the title bar text, which the detail observer set to
                // summary.title; fileType is always "cnx" and IS_FROM_SHARE is false. Launching
                // through myActivityLauncher lets a 200 result refresh this screen.
                val intent = Intent(this, PointOfInterestingDetailActivity::class.java).apply {
                    putExtra("roadId", viewModel.routeID)
                    putExtra("isSelf", viewModel.isSelf)
                    putExtra("title", binding.include.tvTitle.text.toString())
                    putExtra("description", routeDetail.summary.descr ?: "")
                    putExtra("createTime", routeDetail.summary.createTime)
                    putExtra("fileType", "cnx")
                    putExtra("IS_COLLECTED_KEY", routeDetail.summary.isCollect == 1)
                    putExtra("IS_FROM_SHARE", false)
                }
                myActivityLauncher.launch(intent)
            }
        }
        // 删除
        tvDelete.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(27)
            // deleteRoute is called only from the confirm action of this second prompt.
            val promptText = getString(R.string.after_deleting_the_road_book)
            // 二次提醒
            showPromptDialog(
                content = promptText,
                onConfirm = {
                    viewModel.deleteRoute()
                }
            )
        }
        // Being focusable and outside-touchable lets a tap outside or Back dismiss the window.
        // Every dismissal goes through the listener that hides viewMask, which pairs with
        // backgroundAlpha(0.8f) when the popup is shown.
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = true
            this.isOutsideTouchable = true
            this.isTouchable = true
            // 关闭时隐藏背景遮罩
            setOnDismissListener { backgroundAlpha(1f) }
        }
    }

    private fun shareRouteToMore() {
        // The busy flag is raised before the request and lowered on both success and failure. On
        // success, the value in response.data becomes the text of a send-chooser Intent.
        viewModel.isRequesting().postValue(true)
        lifecycleScope.launch {
            runCatching {
                val apiService = NewApiService.create()
                val response = apiService.getRouteShareUrl(viewModel.routeID)
                response.data
            }.onSuccess { data ->
                viewModel.isRequesting().postValue(false)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, data)
                startActivity(Intent.createChooser(intent, getString(R.string.share)))
            }.onFailure {
                getString(R.string.network_anomalies_please_try_again_later).toast()
                viewModel.isRequesting().postValue(false)
            }
        }
    }

    private fun shareToIGSFriends() {
        // Logs the share analytics event with mUid, then shows the friend picker; choosing a
        // friend raises the busy flag and launches the send in lifecycleScope.
        FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.ShareRoutePlan, mUid.toString())
        val dialog = IGSFriendsShareBottomDialog.newInstance()
        dialog.listener =
            object : IGSFriendsShareBottomDialog.Listener {
                override fun onClickSend(
                    userName: String,
                    memberId: String,
                ) {
                    LogUtils.e("Send to friend memberId= $memberId")
                    viewModel.isRequesting().postValue(true)
                    lifecycleScope.launch {
                        // Four arguments resolve this call to the top-level suspend onClickSend,
                        // not the two-argument listener method it sits in.
                        onClickSend(memberId, this@PlanningRouteDetailActivity, dialog, userName)
                    }
                }
            }
        dialog.show(supportFragmentManager, "")

    }

    /**
     * @param alpha 透明度 1 ~ 0
     */
    private fun backgroundAlpha(alpha: Float) {
        // Only toggles viewMask: exactly 1f hides it and any other value, such as 0.8f, shows it;
        // the alpha itself is applied nowhere.
        binding.viewMask.visibility = if (alpha == 1f) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        // 弹出泡泡
        binding.include.rlFunction.setOnClickListener {
            // Before the first detail arrives popupWindow is null and the tap does nothing. A
            // showing popup is dismissed; otherwise the popup opens under ivRightImg and the mask
            // is shown.
            popupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                } else {
                    roadBookDetailsLogEvent(16)
                    it.showAsDropDown(binding.include.ivRightImg)
                    backgroundAlpha(0.8f)
                }
            }
        }
        // 点赞
        binding.ivLike.setOnClickListener {
            lifecycleScope.launch {
                toggleRouteLike()
            }
        }
        // 使用线路
        binding.tvUseLine.setOnClickListener {
            // Ignored until a route detail is loaded. The device-found callback applies the route
            // through useRoutePlan with the distance truncated by toInt(), so 12345.9 becomes
            // 12345, while MultipleDeviceSelector gets the Double distance.
            val routeDetail = viewModel.viewStates.value?.routeDetailV2 ?: return@setOnClickListener
            roadBookDetailsLogEvent(19)
            viewModel.checkMultipleDevice(
                DeviceInformation.FunctionType.ROUTES_MODULE,
                true,
                {
                    ConnectSupportPrompt(this@PlanningRouteDetailActivity).invoke()
                },
                { deviceInfo ->
                    useRoutePlan(
                        routeDetail.summary.roadId,
                        routeDetail.summary.title,
                        routeDetail.summary.distance.toInt(),
                        deviceInfo
                    )
                },
                MultipleDeviceSelector(this, routeDetail.summary.roadId, routeDetail.summary.title, routeDetail.summary.distance)
            )
        }
        // 发送到设备
        binding.tvSendLineFile.setOnClickListener {
            // Same device check as the use-line button, but the found device gets sendFileToDevice
            // with sendOnly true, so the file is stored on the device without being applied.
            val routeDetail = viewModel.viewStates.value?.routeDetailV2 ?: return@setOnClickListener
            roadBookDetailsLogEvent(20)
            viewModel.checkMultipleDevice(
                DeviceInformation.FunctionType.ROUTES_MODULE,
                true,
                {
                    ConnectSupportPromptSecond(this@PlanningRouteDetailActivity).invoke()
                },
                { deviceInfo ->
                    lifecycleScope.launch {
                        sendFileToDevice(
                            routeDetail.summary.roadId,
                            routeDetail.summary.title,
                            routeDetail.summary.distance.toInt(),
                            deviceInfo,
                            true
                        )
                    }
                },
                DeviceListCheckLambda(this, routeDetail.summary.roadId, routeDetail.summary.title, routeDetail.summary.distance)
            )
        }
    }

    private fun initView() {
        initTitle(
            binding.include,
            titleStr = "",
            funcImgResID = R.mipmap.icon_more_white,
            titleBarType = TYPE_CORPORATE_COLOR
        )
        // Long route titles wrap onto a second line instead of being cut after one.
        binding.include.tvTitle.maxLines = 2
        // The native map view is hosted inside Compose through AndroidView, with
        // MapViewProviderLambda as its factory.
        binding.composeMapView.setContent {
            AndroidView(factory = MapViewProviderLambda(this@PlanningRouteDetailActivity), modifier = Modifier.fillMaxSize())
        }
        // Runs once the activity is first resumed. Reading localMapStyle here triggers its
        // blocking style load, and the 150f compress margin is set after the style.
        lifecycleScope.launchWhenResumed {
            mapInterface.setMapStyle(localMapStyle)
            mapInterface.setCompressMargin(150f)
        }
        binding.composeMapActionMenuView.setContent {
            val isShowBottomSheets = remember { mutableStateOf(false) }
            QiWuTheme {
                MapActionMenuContent(this@PlanningRouteDetailActivity, isShowBottomSheets).invoke()
            }
        }
        //  详情信息
        binding.composeViewDetailInfo.setContent {
            // Recomposes on each viewStates change; a null state falls back to a default
            // RouteDetailUiState.
            val viewStates by viewModel.viewStates.observeAsState()
            val newRouteDetail = viewStates ?: PlanningRouteDetailViewModel.RouteDetailUiState()

            Box(
                modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterEnd)
                ) {
                    val iconResId = if (viewModel.isCollectedState()) {
                        R.mipmap.icon_collected
                    } else {
                        R.mipmap.icon_not_collected
                    }
                    // The debounce time survives recomposition. With taps at 1000 ms and 1500 ms
                    // the second is ignored, while a tap at 1800 ms is accepted because 800 ms
                    // have passed.
                    var lastClickTime by remember { mutableStateOf(0L) }

                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(enabled = true) {
                                // 800ms 内的重复点击忽略
                                val now = System.currentTimeMillis()
                                if (now - lastClickTime >= 800) {
                                    lastClickTime = now
                                    CollectClickHandler(800, Ref.LongRef(), this@PlanningRouteDetailActivity).invoke()
                                }
                            },
                    )
                }
                Column(
                    modifier = Modifier.padding(end = 30.dp)
                ) {
                    // Null routeInfo gives null here, which orEmpty below turns into an empty
                    // string.
                    val startAndEndAddress = newRouteDetail.routeDetailV2?.routeInfo?.let {
                        "${it.startPoint?.descr} ➞ ${it.endPoint?.descr}"
                    }

                    val routeName = newRouteDetail.routeDetailV2?.summary?.title

                    StartAndEndAddresses(
                        startAndEndAddress.orEmpty(),
                        12.sp,
                        FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Distance defaults to 0.0 when absent; ascent and decline are passed on as
                    // possibly null.
                    DistanceAscendDescendView(
                        newRouteDetail.routeDetailV2?.summary?.distance ?: 0.0,
                        newRouteDetail.routeDetailV2?.summary?.totalAscent,
                        newRouteDetail.routeDetailV2?.summary?.totalDecline,
                    )
                }
            }
        }
        //描述
        binding.composeViewDetailDescription.setContent {
            val viewStates by viewModel.viewStates.observeAsState()
            val newRouteDetail = viewStates ?: PlanningRouteDetailViewModel.RouteDetailUiState()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                if (!newRouteDetail.routeDetailV2?.summary?.descr.isNullOrBlank()) {
                    Text(
                        text = newRouteDetail.routeDetailV2?.summary?.descr ?: "",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = ComposeColor(0xFF7C7C7E),
                        fontSize = 12.sp,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            }
        }

        viewModel.viewStates.observe(this) {
            // Hides the whole description ComposeView when the text is blank, so its 8 dp vertical
            // padding takes no space; this matches the blank check inside the composable.
            val hasDescription = !viewModel.viewStates.value?.routeDetailV2?.summary?.descr.isNullOrBlank()
            binding.composeViewDetailDescription.visibility = if (hasDescription) View.VISIBLE else View.GONE
        }

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet)
        // The peek height follows peekLayout's measured height on every layout pass, because the
        // listener is never removed, so content changes inside peekLayout resize the collapsed
        // sheet.
        val viewTreeObserver: ViewTreeObserver = binding.peekLayout.viewTreeObserver
        // 确保 ViewTreeObserver 是活的
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // bottomSheet 布局完成后获取高度并设置 peekHeight
                    bottomSheetBehavior.peekHeight = binding.peekLayout.height
                }
            })
        }
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Height budget is the screen height minus the navigation and status bars and 125
                // dp in total. For example, a 2400 px screen with 130 px and 80 px bars at density
                // 3 gives 2400 - 130 - 80 - 375 = 1815 px. Only a sheet taller than that toggles
                // llUserInfo: visible when collapsed, hidden in any other state.
                val maxHeight =
                    ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(
                        56f
                    ) - SizeUtils.dp2px(
                        49f
                    ) - SizeUtils.dp2px(20f)
                LogUtils.d("newState = $newState  ${bottomSheet.height}   ${SizeUtils.dp2px(382f)}    maxHeight=$maxHeight")
                if (bottomSheet.height > maxHeight) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.llUserInfo.visibility = View.VISIBLE
                    } else {
                        binding.llUserInfo.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                val bottomMargin =
                    (binding.coordinatorLayout.height - SizeUtils.dp2px(562f)) * slideOffset + SizeUtils.dp2px(
                        392f
                    )
                // The map action menu fades twice as fast as the sheet expands: offset 0 gives
                // alpha 1, offset 0.25 gives 0.5 and offset 0.5 gives 0.
                binding.composeMapActionMenuView.alpha = 1 - slideOffset * 2.0f
                LogUtils.d("bottomMargin-----  =  $bottomMargin")
                LogUtils.d("onSlide------ peekHeight=${bottomSheetBehavior.peekHeight}, height=${view.height} , slideOffset = $slideOffset")
            }
        })
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvRidingAssistancePoint.layoutManager = LinearLayoutManager(this)
        binding.rvRidingAssistancePoint.adapter = assistancePointAdapter
    }

    private fun liveDateObserver() {
        // Runs for the routeDetailV2 part of the state and does nothing for null, so the content
        // stays hidden behind loadingView until a detail arrives.
        viewModel.viewStates.observeState(
            this,
            PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
        ) { routeDetailV2 ->
            if (routeDetailV2 == null) return@observeState
            LogUtils.d("observeState-- 详情数据 routeDetailV2 = $routeDetailV2")
            // The popup is rebuilt first so menu visibility matches this detail's owner and source
            // type.
            initPop()
            binding.include.tvTitle.text = routeDetailV2.summary.title
            binding.ivAvatar.load(routeDetailV2.summary.avatar)
            binding.tvUserName.text = routeDetailV2.summary.nickName
            // createTimestamp is passed to the Date constructor, which reads it as epoch
            // milliseconds.
            binding.tvTime.text = DateUtils.format(
                Date(routeDetailV2.summary.createTimestamp),
                "yyyy-MM-dd HH:mm:ss"
            )
            // The third-party badge is only ever made visible here; it is never hidden again for a
            // later detail.
            if (routeDetailV2.summary.sourceType == 1 && viewModel.isSelf) {
                //第三方
                binding.ivThirdPartyIcon.visibility = View.VISIBLE
            }
            binding.tvLocationOfTheLine.text = routeDetailV2.summary.region ?: ""
            binding.tvRoadId.text = "#${routeDetailV2.summary.roadId}"
            // The altitude chart loads only when some track point has a non-zero altitude; a track
            // whose points are all 0.0 shows no chart and leaves hasHeightChart unchanged.
            if (routeDetailV2.routeInfo.tracks?.isNotEmpty() == true) {
                if (routeDetailV2.routeInfo.tracks?.find { it.alt != 0.0 } != null) {
                    viewModel.hasHeightChart = true
                    lifecycleScope.launch {
                        AltChartLoader(this@PlanningRouteDetailActivity, routeDetailV2.routeInfo.tracks!!).load()
                    }
                }
            }
            binding.ivLike.setImageResource(
                if (viewModel.isLiked()) {
                    R.mipmap.ic_like
                } else {
                    R.mipmap.ic_cancel_like_white
                }
            )
            // Points are renumbered from 1 in list order before display, so three points get index
            // 1, 2 and 3 whatever their incoming index values.
            val adapterData = routeDetailV2.roadBookAuxiliaryPoint.mapIndexed { index, auxiliaryPoint -> auxiliaryPoint.copy(index = index + 1) }
            assistancePointAdapter.setNewData(adapterData)
            if (adapterData.isEmpty()) {
                binding.llRidingAssistancePointText.visibility = View.GONE
            } else {
                binding.llRidingAssistancePointText.visibility = View.VISIBLE
            }
            // Markers are cleared first because this observer runs again after a refresh.
            // Auxiliary points are drawn next, then drawLine adds the track and the start and end
            // markers.
            mapInterface.removeAllMarkers()
            // 绘制骑行辅助点在地图上
            drawingBikeAssistPointsOnTheMap(adapterData)
            // 绘制路线和行驶点
            drawLine()
            // With neither a description nor auxiliary points, the content background is hidden
            // and the distance panel switches to the shape_ffffff_8dp_top drawable.
            binding.contentBackGround.visibility = if (routeDetailV2.summary.descr.isNullOrBlank() && adapterData.isEmpty()) View.GONE else View.VISIBLE
            binding.distanceBackgroundLayout.setBackgroundResource(if (routeDetailV2.summary.descr.isNullOrBlank() && adapterData.isEmpty()) R.drawable.shape_ffffff_8dp_top else R.drawable.shape_ffffff_8dp)
            binding.llContent.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }

        viewModel.viewStates.observeState(
            this,
            PlanningRouteDetailViewModel.RouteDetailUiState::errorMsg
        ) {
            // A non-null errorMsg shows a single-button prompt whose confirm closes this screen.
            it ?: return@observeState
            showPromptDialog(
                content = it,
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
                onConfirm = {
                    finish()
                }
            )
        }
        viewModel.isNetworkError
            .observe(this) {
                // The error content fills flNoData only while loadingView is still visible, so a
                // network error after a detail is shown leaves the loaded content in place.
                if (it == true) {
                    // 显示网络错误的界面
                    if (binding.loadingView.isVisible) {
                        binding.flNoData.setContent {
                            NoNetworkErrorContent(this@PlanningRouteDetailActivity).invoke()
                        }
                    }
                }
            }
    }

    /**
     *  绘制路线和行驶点
     */
    fun drawLine() {
        // Returns without drawing when there is no detail or the track list is null. An empty
        // track list still draws an empty line along with the start and end markers.
        val routeDetail = viewModel.viewStates.value?.routeDetailV2 ?: return
        val locations = routeDetail.routeInfo.tracks?.map {
            Location(
                it.latitude,
                it.longitute
            )
        } ?: return
        LogUtils.d("地图绘制路书轨迹线 locations = $locations")
        mapInterface.drawLine(locations.map { it.encrypt(mapInterface) })
        drawStartAndEndPointsOnTheMap()
        lifecycleScope.launch {
            // The camera fit waits 300 ms on lifecycleScope, so it reads llBottomSheet.height as
            // laid out at that later point.
            delay(300)
            moveTheLineToTheMiddleOfTheMap()
        }
    }

    /**
     * 将线移动到地图中间
     */
    fun moveTheLineToTheMiddleOfTheMap() {
        LogUtils.d("viewModel.hasHeightChart = ${viewModel.hasHeightChart}  isFullScreen = ${viewModel.isFullScreen}    ${binding.llBottomSheet.height}")
        // 这里有高程图，高都会变化，所以直接设置布局高度

        val defaultPaddingBottom = binding.llBottomSheet.height
        // 最高 370dp
        var paddingBottom = if (defaultPaddingBottom > SizeUtils.dp2px(370f)) {
            SizeUtils.dp2px(370f)
        } else {
            defaultPaddingBottom
        }
        // 单独处理全屏问题
        if (viewModel.isFullScreen) {
            paddingBottom = 0
        }
        // Same early returns as drawLine, so the camera moves only when a track list exists.
        val routeDetail = viewModel.viewStates.value?.routeDetailV2 ?: return
        val locations = routeDetail.routeInfo?.tracks?.map {
            Location(
                it.latitude,
                it.longitute
            )
        } ?: return

        mapInterface.animateCameraToBound(
            locations.map { it.encrypt(mapInterface) },
            top = 100.0,
            bottom = 100.0 + paddingBottom,
            start = 100.0,
            end = 100.0
        )

    }

    /**
     *绘制起点终点在地图上
     */
    private fun drawStartAndEndPointsOnTheMap() {
        // A missing start or end point is placed at latitude 0.0, longitude 0.0 instead of being
        // skipped; both bitmaps are decoded again on every call.
        val routeInfo = viewModel.viewStates.value?.routeDetailV2?.routeInfo ?: return

        val resources = applicationContext.resources
        val startBitmap = BitmapFactory.decodeResource(resources, R.mipmap.start_dot)
        val endBitmap = BitmapFactory.decodeResource(resources, R.mipmap.end_mark)
        val startPoint =
            Location(routeInfo.startPoint?.latitude ?: 0.0, routeInfo.startPoint?.longitute ?: 0.0, "")
        val endPoint =
            Location(routeInfo.endPoint?.latitude ?: 0.0, routeInfo.endPoint?.longitute ?: 0.0, "")
        mapInterface.addMarker(startPoint.encrypt(mapInterface), startBitmap)
        mapInterface.addMarker(endPoint.encrypt(mapInterface), endBitmap)
    }

    /**
     * 绘制骑行辅助点在地图上
     * @param cyclingAssistancePointList 辅助点
     */
    private fun drawingBikeAssistPointsOnTheMap(cyclingAssistancePointList: List<AuxiliaryPoint>) {
        // Each point's icon and title come from typeMap by auxiliaryPointType. The pair's first
        // item is the drawable, defaulting to waypoint_point, and the second a string resource,
        // defaulting to an empty title. Icons are scaled to a 24 dp square without filtering.
        cyclingAssistancePointList.forEach {
            val bitmap = BitmapFactory.decodeResource(
                applicationContext.resources,
                typeMap[it.auxiliaryPointType]?.first ?: R.mipmap.waypoint_point
            )
            val cropBitmap =
                Bitmap.createScaledBitmap(bitmap, SizeUtils.dp2px(24f), SizeUtils.dp2px(24f), false)
            val markerTitle = if (typeMap[it.auxiliaryPointType]?.second?.let { getString(it) } == null) "" else getString(
                typeMap[it.auxiliaryPointType]?.second!!
            )
            val location = Location(it.latitude, it.longitude, markerTitle)
            mapInterface.addMarker(location.encrypt(mapInterface), cropBitmap)
        }
    }

    /**
     * 渲染高度图表
     * @param elevationData 海拔数据
     */
    fun drawAltLineChart(elevationData: List<Vertice>) {
        // 先将数据按当前单位制换算
        val elevationDataTemp = elevationData.map {
            // Distance becomes a whole number in the current length unit and altitude a whole
            // number in the current height unit; Index, Lat and Lng pass through unchanged.
            Vertice(
                it.Index,
                ValueUnitConverter.getDistanceMeterInteger(it.Distance.toDouble(), mUnitTypeLength).toLong(),
                ValueUnitConverter.getAltitudeInteger(it.Alt, mUnitTypeHeight).toDouble(),
                it.Lat,
                it.Lng
            )
        }
        val keyAndValue: MutableMap<Float, LatLng> = mutableMapOf()
        val context = this
        val drawable = ContextCompat.getDrawable(context, R.drawable.chart_altitude_fill_drawable)
        val altitudeLineColor = ContextCompat.getColor(context, R.color.altitude_line_color)
        // The x axis sits at the bottom with four labels and no grid. The left axis has dashed
        // 10/10 grid lines and no axis line; the right axis and legend are off, and double-tap
        // zoom is disabled.
        binding.altChartView.apply {
            visibility = View.VISIBLE
            setNoDataText("")
            setDrawGridBackground(false)
            setPinchZoom(false)
            val xAxis = this.xAxis
            xAxis.apply {
                isEnabled = true
                setLabelCount(4)
                disableGridDashedLine()
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#1F000000")
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = object : ValueFormatter() {
                    // Metric: above 1000 shows km with one decimal (2500 is "2.5km"), otherwise
                    // rounded metres. Imperial values are already in feet: above 5280 they show
                    // in miles (8448 is "1.6mile"), otherwise rounded feet (2625 is "2625ft").
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        return if (mUnitTypeLength == UnitType.Metric)
                            if (value > 1000) String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                value / 1000
                            ) + "km" else Math.rint(value.toDouble())
                                .toInt().toString() + "m"
                        else if (value > 5280)//返回英里
                            String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                value / 5280
                            ) + "mile" else Math.rint(value.toDouble())
                                .toInt().toString() + "ft"
                    }
                }
            }
            // 获取左侧的轴线
            val axisLeft = this.axisLeft
            axisLeft.apply {
                // The left axis minimum is left to the data instead of a fixed floor.
                resetAxisMinimum()
                setLabelCount(4)
                enableGridDashedLine(10f, 10f, 0f)
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(context, R.color.new_gray)
                setDrawAxisLine(false)
            }
            // 获取右侧的轴线
            axisRight.isEnabled = false

            // 获取右侧的轴线
            axisRight.isEnabled = false
            legend.isEnabled = false
            this.isDoubleTapToZoomEnabled = false
            // 不显示备注
            this.description.text = ""
            marker = AltMarkerView(context, R.layout.marker_view, mUnitTypeHeight)
        }
        // 创建 entities 列表
        val entities = elevationDataTemp.map {
            keyAndValue[it.Distance.toFloat()] = LatLng(it.Lat, it.Lng)
            // Each converted vertex becomes one chart point, with x the converted distance and y
            // the converted altitude, so the axis formatter receives values already in the current
            // length unit.
            Entry(it.Distance.toFloat(), it.Alt.toFloat())
        }

        // 创建 dataSet
        val dataSet = LineDataSet(entities, "")

        // Draws a fully opaque filled cubic curve with intensity 0.05, no circles and no value
        // labels. The highlight uses the primary colour with only the vertical indicator line.
        dataSet.apply {
            fillDrawable = drawable
            fillAlpha = 255
            setDrawFilled(true)
            setDrawCircleHole(false)
            setDrawCircles(false)
            binding.altChartView.setDrawBorders(false)
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            binding.altChartView.setDrawMarkers(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.05f
            color = altitudeLineColor
            lineWidth = 0f
            highLightColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        binding.altChartView.data = LineData(dataSet)
        binding.altChartView.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            private var selectMarker: Marker? = null

            // The selection label truncates instead of rounding: metric x 2500 gives "2km" and 800
            // gives "800m", and imperial 8448 gives "1mile". It is applied to selectMarker only
            // when one is set.
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                val showMarkLabel: String = if (mUnitTypeLength == UnitType.Metric)
                    if (entry!!.x > 1000) (entry.x / 1000).toInt()
                        .toString() + "km" else entry.x.toInt().toString() + "m"
                else if (entry!!.x > 5280)
                    (entry.x / 5280).toInt().toString() + "mile" else entry.x.toInt().toString() + "ft"
                selectMarker?.title = showMarkLabel
                selectMarker?.showInfoWindow()
            }

            override fun onNothingSelected() {
                // Removes the selected marker from the map and drops the reference when the
                // highlight is cleared.
                selectMarker?.remove()
                selectMarker = null
            }
        })
        binding.altChartView.setOnTouchListener { _, event ->
            super.onTouchEvent(event)
        }
        binding.altChartView.invalidate()
    }


    /**
     * Sends the route file over BLE and, unless sendOnly, applies it. Generation-4 devices are
     * refused once they hold 99 or more route files. The file is downloaded on Dispatchers.IO with
     * the ROUTE_SUPPORT_DIFFERENCE_ALGORITHM and ROUTE_SUPPORT_AUXILIARY_POINT flags, then
     * transferred with status and progress listeners. A missing manager or a null send result
     * throws, and that is reported as a network problem.
     */
    suspend fun sendFileToDevice(
        roadId: Int,
        fileName: String,
        distance: Int,
        deviceHandler: DeviceBleManagerHandler,
        sendOnly: Boolean,
    ) {
        // 发送到设备/直接使用
        if (sendOnly) {
            FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.SendToDevice, mUid.toString())
        } else {
            FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.LaunchRoutePlan, mUid.toString())
        }
        try {
            // 先判断线路文件数量是否已满
            val deviceType = deviceHandler.manager?.igpDeviceType
            if (deviceHandler.manager != null && deviceType != null && deviceType.generation == 4) {
                // A missing list or count is taken as 0. With 98 files the send continues; with 99
                // it stops, clearing the busy flag and showing a toast.
                val number = deviceHandler.manager?.readRoutPlanListInformation()?.await()?.fileNum ?: 0
                LogUtils.d("线路文件最多支持99 number = $number")
                if (number >= 99) {
                    viewModel.isRequesting().postValue(false)
                    getString(R.string.route_plan_file_num_full).toast()
                    return
                }
            }
            LogUtils.e("线路不存在,下发到码表")
            // Both flags are false when the device info or its function list is missing, and both
            // are passed to RouteFileDownloader.
            val routeDifference = deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_DIFFERENCE_ALGORITHM) ?: false
            val isSupportAuxiliaryPoint = deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_AUXILIARY_POINT) ?: false
            //1。使用线路 发送到设备
            val responseBody = withContext(Dispatchers.IO) {
                RouteFileDownloader(this@PlanningRouteDetailActivity, roadId, routeDifference, isSupportAuxiliaryPoint).download()
            }.getOrNull() ?: run {
                viewModel.isRequesting().postValue(false)
                return
            }

            // The whole file is read into memory, and the same array is both sent and handed to
            // SendProgressListener with the road id and name.
            val downloadByteArray = responseBody.bytes()
            LogUtils.e("fileName = ${fileName.replaceInvalidChar()}")
            // The file name goes through replaceInvalidChar before it reaches the device; the
            // status and progress callbacks are method references on fresh instances bound to this
            // activity.
            val sendRoutePlanFileBean =
                deviceHandler.manager?.sendRoutePlanFile(roadId.toLong(),
                    "cnx",
                    downloadByteArray,
                    fileName.replaceInvalidChar(),
                    distance, SendFileStatusListener(this@PlanningRouteDetailActivity)::onStatus, SendProgressListener(this@PlanningRouteDetailActivity, downloadByteArray, roadId, fileName)::onProgress)?.await()
                    ?: throw Exception("发送线路规划文件失败")
            if (sendingProgressDialog.isShowing) {
                sendingProgressDialog.dismiss()
            }
            (getString(R.string.delivered_xx_successfully).replace("[]", deviceHandler.deviceInfo?.deviceName.toString())).toast()
            LogUtils.d("发送线路规划文件 id = ${sendRoutePlanFileBean.id} " + " fileType=${sendRoutePlanFileBean.fileType}  sendOnly=$sendOnly")
            // Send-only stops after the success toast. Otherwise the file is applied using the id
            // and type the device returned, not roadId.
            if (sendOnly) {
                return
            }
            val status = deviceHandler.manager?.setRoutePlanFile(sendRoutePlanFileBean.id, sendRoutePlanFileBean.fileType)?.await()
            LogUtils.e("使用线路 status = $status")
            // Status 0 counts as success; any other value, including null when the manager has
            // gone, shows the line-set error.
            if (status == 0.toByte()) {
                ("${deviceHandler.deviceInfo?.deviceName} " + getString(R.string.line_set_success)).toast()
            } else {
                getString(R.string.line_set_error).toast()
            }
        } catch (e: Exception) {
            // Coroutine cancellation is passed upward so a destroyed activity stops the flow
            // instead of showing a toast.
            if (e is CancellationException) throw e
            LogUtils.e("下载线路  onFailure e = $e")
            // Device command failures (CommandError) report a line-set error. Any other exception,
            // including download and null-manager failures, is reported as a network problem;
            // cancellation is rethrown above.
            if (e is CommandError) {
                getString(R.string.line_set_error).toast()
            } else {
                getString(R.string.the_network_condition_is_not_good).toast()
            }
        }
    }


    // 使用线路路书
    fun useRoutePlan(roadId: Int, fileName: String, distance: Int, deviceHandler: DeviceBleManagerHandler) {
        // Asks the device to apply roadId as a "cnx" file. Status 0 shows success, 1 shows the
        // line-set error, and 66 leads to sendFileToDevice with sendOnly false, which downloads,
        // sends and then applies. Any other status, or null when the manager is null, shows
        // nothing.
        lifecycleScope.launch {
            try {
                viewModel.isRequesting().postValue(true)
                // 2。先使用路书
                val status = deviceHandler.manager?.setRoutePlanFile(roadId.toLong(), "cnx")?.await()

                LogUtils.d("使用线路  status = $status")
                if (status == 0.toByte()) {
                    ("${deviceHandler.deviceInfo?.deviceName} " + getString(R.string.line_set_success)).toast()
                } else if (status == 1.toByte()) {
                    getString(R.string.line_set_error).toast()
                } else if (status == 66.toByte()) {
                    // 线路不存在,下发到码表
                    sendFileToDevice(roadId, fileName, distance, deviceHandler, false)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                LogUtils.d("设置线路失败 ${e.message}")
                getString(R.string.line_set_error).toast()
            }
            // Cleared after every outcome, including after the nested send for status 66 and after
            // an exception other than cancellation.
            viewModel.isRequesting().postValue(false)

        }
    }

    /**
     * Reads summary fields from the current state, each null when no detail is loaded, and
     * truncates distance and ascent to Int. runCatching swallows any failure from the analytics
     * call, so the menu action that triggered it still goes ahead.
     */
    fun roadBookDetailsLogEvent(type: Int) {
        val routeDetail = viewModel.viewStates.value?.routeDetailV2
        val summary = routeDetail?.summary
        runCatching {
            RoadBookAnalysis.logEvent(
                type,
                viewModel.routeID,
                summary?.distance?.toInt(),
                summary?.createTimestamp,
                summary?.totalAscent?.toInt(),
                summary?.region,
                summary?.exerciseType?.toString(),
            )
        }
    }
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun functionClick() {

    }

}
