/*
 * Shows one planned route. A coroutine in onCreate fetches the route's details by id and stores
 * them in the view model's LiveData. The lineDetailsInfo observer then calls onResult, which draws
 * the track on an AMap map and starts two more requests whose results also go back into the view
 * model. Compose views read that state to show distance, climb, descent, time and id. Each map
 * lifecycle callback is forwarded to the MapView. Save and delete call the route API and then
 * switch to the main thread. onActivityResult writes an exported route file to a document the user
 * picked.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.livedata.observeAsState
import cn.finalteam.toolsfinal.DateUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.services.geocoder.GeocodeSearch
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeleteRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RouteDetail
import com.melnevel.globalapp.core.SaveRouteRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityLinePlanningDetailCnBinding
import com.melnevel.globalapp.devicemodule.bean.TracksBean
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModelCn
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.AmapRender
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import java.io.FileOutputStream
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@Deprecated("废弃")
class LinePlanningDetailActivityCn : BaseActivity(), View.OnClickListener {
    /**
     * Created lazily, so the manager is only built when first used, after the activity exists as a
     * context.
     */
    private val igpDevice: IGPDeviceManager by lazy { IGPDeviceManager(this) }
    private lateinit var mBinding: ActivityLinePlanningDetailCnBinding
    /**
     * Internal so that helper objects receiving this activity, such as the top bar actions and
     * handlers, can reach the shared view model.
     */
    internal lateinit var mViewModel: RoadBookPreviewViewModelCn
    private var aMap: AMap? = null //地图 。
    private var uiSettings: UiSettings? = null //地图设置类
    /**
     * Flipped after each zoom-button click. It holds the mode passed to isShowFullScreenMap on the
     * next click, so it starts at false and the first click collapses the panel.
     */
    private var mIsClose: Boolean = false//地图放大缩小
    private var ivArrow: ImageView? = null //展开/隐藏更多图标
    private var lvWayPoint: ListView? = null //存放经过点listview列表
    private var isWayPointExpanded = false //标记途经点展开还是隐藏
    /**
     * Filled from the intent in onCreate. It is -1 when the caller passed no id.
     */
    private var roadId = 0 //线路Id

    /**
     * Overwritten in onResult with the route summary distance, truncated to an Int.
     */
    private var totalDistance = 0 //线路总距离
    /**
     * Internal so that code outside this class can use the geocoder. It is created in onCreate,
     * and reading it earlier throws.
     */
    internal lateinit var geocodeSearch: GeocodeSearch


    private var mLoadingDialog: LoadingDialog? = null

    private var dialog: MaterialDialog? = null
    private var customView: View? = null

    /**
     * Metric until onCreate applies the user's saved setting.
     */
    private var unitTypeLength = UnitType.Metric
    private var userIdentity: UserIdentity? = null
    private var uidEncrypted: String = ""
    private var currentRoadId = -1
    private var currentTitle = ""
    private var currentFileSize = 0L

    /**
     * Intent extra keys shared by both show overloads and read back in onCreate.
     */
    companion object {
        private const val ROAD_ID_KEY = "roadId"
        private const val IS_SELF_KEY = "isSelf"
        private const val TITLE_KEY = "title"
        private const val DESCRIPTION_KEY = "description"
        private const val FILE_TYPE_KEY = "fileType"
        private const val LINE_DETAILS_INFO_KEY = "lineDetailsInfo"
        private const val RESULT_KEY = "result"
        private const val IS_COLLECTED_KEY = "IS_COLLECTED_KEY"
        private const val CREATE_TIME_KEY = "createTime"
        private const val IS_FROM_SHARE = "IS_FROM_SHARE"
        /**
         * Passed as the request code to startActivityForResult, so callers can match the returned
         * result to this screen.
         */
        const val RESULT_CODE = 1122335



        /**
         * Starts the screen with every summary field and the full route detail as extras. The
         * detail must be a type Intent can carry. Launching for a result lets the caller react
         * when this screen sets its result.
         */
        fun show(
            activity: Activity, roadId: Int, isSelf: Boolean, title: String,
            description: String, routeDetail: RouteDetail,
            isCollected: Boolean, createTime: String, fileType: String, isFromShare: Boolean
        ) {
            val intent = Intent(activity, LinePlanningDetailActivityCn::class.java).apply {
                putExtra(ROAD_ID_KEY, roadId)
                putExtra(IS_SELF_KEY, isSelf)
                putExtra(TITLE_KEY, title)
                putExtra(DESCRIPTION_KEY, description)
                putExtra(CREATE_TIME_KEY, createTime)
                putExtra(FILE_TYPE_KEY, fileType)
                putExtra(IS_COLLECTED_KEY, isCollected)
                putExtra(IS_FROM_SHARE, isFromShare)
                putExtra(LINE_DETAILS_INFO_KEY, routeDetail)
            }
            activity.startActivityForResult(intent, RESULT_CODE)
        }

        /**
         * Minimal launch with only id, ownership flag and share flag. onCreate fetches everything
         * else from the network by roadId.
         */
        fun show(activity: Activity, roadId: Int, isSelf: Boolean, isFromShare: Boolean) {
            val intent = Intent(activity, LinePlanningDetailActivityCn::class.java).apply {
                putExtra(ROAD_ID_KEY, roadId)
                putExtra(IS_SELF_KEY, isSelf)
                putExtra(IS_FROM_SHARE, isFromShare)
            }
            activity.startActivityForResult(intent, RESULT_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before mBinding.data and lifecycleOwner are set, and
        // setContentView must run before any findViewById below.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_line_planning_detail_cn
        )
        mViewModel = ViewModelProvider(this).get(RoadBookPreviewViewModelCn::class.java)
        mBinding.data = mViewModel
        mBinding.lifecycleOwner = this

        // Reacts only to a timeout on one of the three route-plan file commands. It closes the
        // loading dialog and asks the user to retry. Other command timeouts are ignored.
        mViewModel.commandTimeoutLiveData.observe(this) {
            runOnUiThread {
                when (it) {
                    WriteCommand.SetRoadPlanFile, WriteCommand.SendRoadPlanFile, WriteCommand.SendRoadPanFileComplete -> {
                        if (mLoadingDialog?.isShowing == true)
                            mLoadingDialog?.dismiss()
                        Toast.makeText(
                            this,
                            getString(R.string.connect_time_out_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@runOnUiThread
                    }

                    else -> return@runOnUiThread
                }
            }
        }

        // -1 is the fallback if the extra is missing. The detail request below still runs with it.
        roadId = intent.getIntExtra(ROAD_ID_KEY, -1)

        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        val sysSettingVer2 = userIdentity!!.sysSettingVer2
        // unitMetric 0 forces metric and 1 forces statute. With 2, unitLength decides: 0 gives
        // metric, any other value gives statute. Any other unitMetric value, or missing settings,
        // keeps the Metric default.
        if (sysSettingVer2 != null) {
            when (sysSettingVer2.unitMetric) {
                0 -> {
                    unitTypeLength = UnitType.Metric
                }

                1 -> {
                    unitTypeLength = UnitType.Statute
                }

                2 -> {
                    unitTypeLength = if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }

        geocodeSearch = GeocodeSearch(this)

        // Builds, but does not show, the progress dialog used when sending a route plan file.
        // customView is kept so its views can be updated later.
        dialog = MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
            .also {
                customView = it.getCustomView()

            }

        // Created here and shown further down, once the map is set up and before the detail
        // request starts.
        mLoadingDialog = LoadingDialog.showDialog(this)


        // The remembered state lives inside this composition. A delete-confirmation flag and a
        // coroutine scope are shared with the action buttons, so a dialog shown from there
        // survives recomposition.
        findViewById<ComposeView>(R.id.composeTopBar).setContent {
            val mCoroutineScope = rememberCoroutineScope()
            val recordDeleteDialog = remember { mutableStateOf(false) }
            TopAppBar(
                title = { LinePlanningTitleText(this@LinePlanningDetailActivityCn).Content() },
                navigationIcon = { LinePlanningBackButton(this@LinePlanningDetailActivityCn).Content() },
                actions = {
                    TopBarActions(this@LinePlanningDetailActivityCn, mCoroutineScope, recordDeleteDialog)(this)
                },
                backgroundColor = Color(color = 0xFFFF3C1F),
                contentColor = Color.White
            )
        }
        findViewById<ComposeView>(R.id.composeView).setContent {
            LineTitleView(mViewModel)
        }
        // Hosts the export section. Its visibility follows isShowOutputDialog in the observer
        // below.
        findViewById<ComposeView>(R.id.baseComposeView).setContent {
            QiWuTheme {
                DownloadSectionContent(this)()
            }
        }
        //==================== 底部弹出diaog
        mViewModel.isShowOutputDialog.observe(this) {
            findViewById<ComposeView>(R.id.baseComposeView).isVisible = it
        }

        // The zoom button passes the current flag and then inverts it, so clicks alternate between
        // collapsing and restoring the outfit panel.
        findViewById<ImageView>(R.id.zoomButtonCN).setOnClickListener {
            isShowFullScreenMap(mIsClose)
            mIsClose = !mIsClose
        }

        // AMap's MapView needs onCreate with the saved state before its map is read. Otherwise map
        // is not ready and the later lifecycle forwarding has nothing to restore.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState) // 此方法必须重写
        aMap = findViewById<MapView>(R.id.map).map

        //获取UiSettings  地图设置类对象
        uiSettings = aMap?.uiSettings
        ////隐藏高德地图的放大和缩小按钮
        uiSettings?.isZoomControlsEnabled = false

        mLoadingDialog?.show()

        // Registered before the request below sets the value. The assignment in the coroutine
        // therefore triggers onResult on the main thread.
        mViewModel.lineDetailsInfo.observe(this) {
            onResult(it)
        }

        // Runs on the main dispatcher through lifecycleScope and is cancelled when the activity is
        // destroyed. That cancellation is why CancellationException is filtered in the catch.
        lifecycleScope.launch {
            try {
                // isRequesting is posted true before the call and posted false again in finally,
                // whether the request succeeds, fails or is cancelled.
                mViewModel.isRequesting.postValue(true)
                // Creates the API client with the argument 600. The route is then fetched by
                // roadId, and the view model fields are filled only if that call returns.
                val newHttpService = NewApiService.create(600)
                val detailLineBean = newHttpService.requestRouteDetails(roadId)

                mViewModel.roadId.value = roadId

                // Defaults to true when the caller did not pass the flag.
                mViewModel.isSelf.value = intent.getBooleanExtra(IS_SELF_KEY, true)

                mViewModel.titleString = detailLineBean.data.summary.title
                mViewModel.description.value = detailLineBean.data.summary.descr
                // This assignment fires the lineDetailsInfo observer and starts map rendering. The
                // lines after it still fill fields the header reads.
                mViewModel.lineDetailsInfo.value = detailLineBean.data
                mViewModel.totalDistance.value = detailLineBean.data.summary.distance.toInt()
                mViewModel.createTime.value = detailLineBean.data.summary.createTime

                mViewModel.fileType.value = "cnx"
                // isCollect equal to 1 marks the route as saved. Any other value counts as not
                // saved, and that controls which flag saveLinePlan sends.
                mViewModel.isSave = detailLineBean.data.summary.isCollect == 1
                mViewModel.ifFromShare = intent.getBooleanExtra(IS_FROM_SHARE, false)

            } catch (e: Exception) {
                e.printStackTrace()

                // Only HTTP errors get a dialog. Other exceptions, except the cancellation on leaving
                // the screen, close the loading dialog and show a toast.
                if (e is HttpException) {
                    // Tries to read the server's message from the JSON error body. If there is no
                    // body or parsing fails, the generic network message is used.
                    val message = try {
                        val errorResponseBean2 =
                            GsonUtils.fromJson(e.response()?.errorBody()?.string(), NewCommonResponse::class.java)
                        errorResponseBean2.message
                    } catch (ex: Exception) {
                        getString(R.string.the_network_condition_is_not_good)
                    }
                    // The dialog can't be dismissed by tapping outside, so the user must confirm,
                    // and the confirm handler receives the dialog itself.
                    MaterialDialog(this@LinePlanningDetailActivityCn).message(text = message)
                        .cancelOnTouchOutside(false)
                        .also {
                            it.cornerRadius(5f)
                            it.positiveButton(R.string.yes) {
                                DismissAndFinishHandler(this@LinePlanningDetailActivityCn)(it)
                            }
                            it.show()
                        }
                } else if (e !is CancellationException) {
                    mLoadingDialog?.dismiss()
                    getString(R.string.the_network_condition_is_not_good).toast()
                }
            } finally {
                mViewModel.isRequesting.postValue(false)
            }
        }


    }

    /**
     * true restores the outfit panel to wrap-content height and shows the zoom-in icon. false
     * shrinks it to 1 pixel and shows the zoom-out icon. The params must be assigned back for the
     * layout change to apply.
     */
    private fun isShowFullScreenMap(tag: Boolean) {
        val layoutParams =
            findViewById<LinearLayout>(R.id.outfitLayout).layoutParams as ConstraintLayout.LayoutParams
        if (tag) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ImageView>(R.id.zoomButtonCN).setImageResource(R.drawable.icon_zoom_in_map)
        } else {
            // 高度设为1，收起该布局
            layoutParams.height = 1
            findViewById<ImageView>(R.id.zoomButtonCN).setImageResource(R.drawable.icon_zoom_out)
        }
        findViewById<LinearLayout>(R.id.outfitLayout).layoutParams = layoutParams
    }

    /**
     * Shows a long toast for this string. It posts through runOnUiThread so it can be called from
     * a background thread as well.
     */
    fun String.toast() {
        runOnUiThread {
            Toast.makeText(this@LinePlanningDetailActivityCn, this, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the start-address row reacts. Each click flips isWayPointExpanded, swaps the arrow icon
     * and shows or hides the waypoint list. ivArrow and lvWayPoint must be set before the first
     * click or the !! throws.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ll_start_address) {
            if (isWayPointExpanded) {
                ivArrow!!.setImageResource(R.mipmap.icon_arrow_right)
                lvWayPoint!!.visibility = View.GONE //收起listview不能设置为INVISIBLE
                isWayPointExpanded = false
            } else {
                ivArrow!!.setImageResource(R.mipmap.icon_arrow_below)
                lvWayPoint!!.visibility = View.VISIBLE
                isWayPointExpanded = true
            }
        }
    }

    /**
     * Posts a 30 000 ms check on the main looper. If the loading dialog is still showing when it
     * runs, the dialog is closed and a timeout toast is shown. If the dialog was already closed,
     * nothing happens.
     */
    private fun startTimeOut() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (mLoadingDialog?.isShowing == true) {
                mLoadingDialog?.dismiss()
                Toast.makeText(this, R.string.request_time_out_please_try_again, Toast.LENGTH_SHORT)
                    .show()
            }
        }, 30000)
    }

    /**
     * Ignores a null detail or one without tracks, and in that case the loading dialog stays open.
     * Otherwise it renders the track and starts the walking-path and picture requests, then closes
     * the loading dialog without waiting for them.
     */
    private fun onResult(detailLineBean: RouteDetail?) {
        if (detailLineBean == null || detailLineBean.tracks == null) {
            return
        }
        runOnUiThread {
            totalDistance = detailLineBean.summary.distance.toInt()
            // Each track point becomes a TracksBean of altitude text, latitude and longitude, in
            // track order. The list is spread into an ArrayList for the renderer.
            val list = detailLineBean.tracks.map { TracksBean(it.alt.toString(), it.latitude, it.longitute) }.toTypedArray()
            AmapRender.rendeMapByTracks(
                this,
                aMap,
                arrayListOf(*list)
            )

            run {
                if (detailLineBean != null && detailLineBean.tracks != null) {
                    // The walking-path request is observed on this activity. When the result has
                    // paths, it enables the road picture and stores the height difference as text.
                    // A result without paths leaves both unchanged.
                    mViewModel.requestAmapWalkingPlanPathByLLDataList((detailLineBean ?: return@run).tracks)
                        .observe(this@LinePlanningDetailActivityCn) {
                            if (it?.paths == null) return@observe
                            mViewModel.isShowRoadPic = true
                            mViewModel.walkingHeightDiff = it.getHeightDiff().toString()
                        }
                }
            }

            run {
                if (detailLineBean != null) {
                    // Asks for the road book picture by roadId. Non-null bytes are decoded into a
                    // Bitmap for roadBookImage, and a null result is skipped.
                    mViewModel.requestGetRoadBookPic(roadId)
                        .observe(this@LinePlanningDetailActivityCn) {
                            if (it != null)
                                mViewModel.roadBookImage.setValue(
                                    BitmapFactory.decodeByteArray(
                                        it,
                                        0,
                                        it.size
                                    )
                                )
                        }
                }
            }

            mLoadingDialog?.let {
                if (it.isShowing)
                    mLoadingDialog?.dismiss()
            }
        }
    }

    /**
     * Each map lifecycle callback forwards to the MapView after the activity's super call, so the
     * map pauses, resumes and is released together with the screen.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }


    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause();
    }

    //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)，保存地图当前的状态
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map).onDestroy();
    }

    /**
     * Header row. The total distance recomposes from LiveData. Ascent and descent each appear only
     * when non-zero. The second row shows the creation time and route id.
     */
    @Composable
    fun LineTitleView(viewModel: RoadBookPreviewViewModelCn) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 18.dp),
            Arrangement.Start, Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    DistanceLabel(
                        distanceSp = 30.sp,
                        unitSp = 12.sp,
                        distance = viewModel.totalDistance.observeAsState().value ?: 0,
                        modifier = Modifier.alignByBaseline(),
                        unitType = mUnitTypeLength
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    if (viewModel.ascend != 0.0) {

                        DistanceLabel(
                            distanceSp = 22.sp,
                            unitSp = 10.sp,
                            distance = viewModel.ascend.toInt(),
                            modifier = Modifier.alignByBaseline(),
                            unitType = mUnitTypeHeight,
                            prefixImage = {
                                LineTitleAscendIcon((this@Row))
                            }
                        )

                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    if (viewModel.descend != 0.0) {
                        DistanceLabel(
                            distanceSp = 22.sp,
                            unitSp = 10.sp,
                            distance = viewModel.descend.toInt(),
                            modifier = Modifier.alignByBaseline(),
                            unitType = mUnitTypeHeight,
                            prefixImage = {
                                LineTitleDescendIcon((this@Row))
                            }
                        )
                    }

                }

                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {

                    Text(
                        text = DateUtils.format(
                            Date(
                                viewModel.lineDetailsInfo.value?.summary?.createTimestamp ?: 0
                            ),
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        color = Color(color = 0xFF494A4E),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.width(16.dp))

                    Text(
                        "# ${viewModel.roadId.value ?: 0}",
                        color = Color(0xFF494A4E),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    @Composable
    fun DistanceLabel(
        distanceSp: TextUnit,
        unitSp: TextUnit,
        distance: Int,
        modifier: Modifier,
        unitType: UnitType,
        prefixImage: @Composable (() -> Unit)? = null
    ) {
        Row(
            modifier, Arrangement.Start, Alignment.Top
        ) {
            Column(
                Modifier.alignByBaseline(), Arrangement.Bottom, Alignment.Start
            ) {
                // The empty, nearly invisible text gives the icon column a text baseline, so
                // alignByBaseline can line it up with the number beside it.
                if (prefixImage != null) {
                    prefixImage()
                    Text("", Modifier.height(0.1.dp), fontSize = 1.sp)
                    Spacer(modifier = Modifier.width(2.dp))
                }
            }
            val length: String
            val unitLength: String
            if (distance > 1000) {
                length = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                    distance.toDouble(),
                    unitType
                ).toString()
                // Only the unit label is needed here, so 0.0 is passed as the value.
                unitLength = ValueUnitConverter.getUnitDistanceKm(0.0, unitType)
            } else {
                length = kotlin.math.round(
                    ValueUnitConverter.getDistanceMeter(distance.toDouble(), unitType)
                ).toInt().toString()
                unitLength = ValueUnitConverter.getUnitDistanceMeter(0.0, unitType)
            }
            Text(
                text = length,
                Modifier.alignByBaseline(),
                fontSize = distanceSp,
                fontFamily = FontFamily(
                    FontUtil.getTypeface(
                        this@LinePlanningDetailActivityCn,
                        "DIN-Medium.otf"
                    )
                ),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = unitLength,
                Modifier.alignByBaseline(),
                Color(color = 0xFF7C7C7E),
                fontSize = unitSp
            )
        }
    }

    /**
     * Sends 0 when the route is already saved and 1 when it is not. Only after the call succeeds
     * does it toggle the saved state on the main thread. Any exception, including the !! on a
     * roadId not yet loaded, is printed, and the state stays unchanged.
     */
    internal suspend fun saveLinePlan() {
        try {
            (NewApiService.create()).collectRoute(
                SaveRouteRequestBean(
                    mUserIdentity.userIdEncrypted,
                    mViewModel.roadId.value!!,
                    if (mViewModel.isSave) 0 else 1
                )
            )
            withContext(Dispatchers.Main) {
                toggleSave()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes only this route's id. On success, the delete action runs on the main thread. On
     * failure nothing happens and the screen stays open.
     */
    internal suspend fun deleteLinePlan() {
        try {
            (NewApiService.create()).deleteRoutes(
                DeleteRouteRequestBean(listOf(mViewModel.roadId.value!!))
            )
            withContext(Dispatchers.Main) {
                DeleteLinePlanAction(this@LinePlanningDetailActivityCn).run()
            }
        } catch (e: Exception) {
            // 删除失败时不做处理
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && resultData != null) {
            val uri: Uri? = resultData!!.data
            if (uri != null) {
                LogUtils.d("onActivityResult-------  ${Gson().toJson(uri)}")
                val requestExportRouteFile = mViewModel.requestExportRouteFile(mViewModel.selectType)
                requestExportRouteFile.observe(this,
                    Observer {
                        val contentResolver = contentResolver
                        val out: FileOutputStream? =
                            resultData.data?.let { data -> contentResolver.openOutputStream(data) } as FileOutputStream?
                        out?.use { stream -> stream.write(it) }

                        mViewModel.isRequesting.postValue(false)
                        mViewModel.isShowOutputDialog.postValue(false)

                        this.getString(R.string.saved).toast()
                    }
                )
            }
        }
    }
}
