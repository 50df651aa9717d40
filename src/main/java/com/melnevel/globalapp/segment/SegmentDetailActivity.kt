/*
 * Shows one segment's detail screen: a Compose layout with a top bar and a bottom-sheet scaffold
 * over a map that is reached only through MapViewAbstractLayer. onCreate builds the UI and starts
 * the map, then a coroutine reads the "id" and optional "rideId" extras. That coroutine fetches
 * the segment detail, downloads its coordinate file, turns the coordinates into Location objects
 * carrying a running distance, and draws markers and the route. The three mutableStateOf fields
 * are written by initData and read by the composables and share actions, so the screen recomposes
 * when data arrives. The map style is loaded lazily and applied once the activity is resumed.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import java.nio.charset.Charset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SegmentDetailActivity : BaseActivity<SegmentDetailViewModel>() {
    /**
     * Assigned in the onCreate coroutine, or "" when the "id" extra is absent; shareSegmentToMore
     * passes it to the share-URL request.
     */
    internal var segmentId: String? = null
    /**
     * Compose state delegates, so composables that read these fields recompose when initData
     * assigns them.
     */
    internal var segmentDetailBean by mutableStateOf<SegmentDetailBean?>(null)
    internal var segmentLocations by mutableStateOf<List<Location>?>(null)
    internal var selfSegmentRecord by mutableStateOf<SegmentRecord?>(null)

    /**
     * Built on first access: MapboxMapImplement when Util.isGlobal() is true, otherwise
     * TdtMapImplement.
     */
    internal val mapInterface: MapViewAbstractLayer by lazy {
        if (Util.isGlobal()) MapboxMapImplement(this) else TdtMapImplement(this)
    }

    /**
     * runBlocking blocks the calling thread until the style list loads. A saved route style name
     * is used if some entry matches it, otherwise the first entry; first() throws if the list is
     * empty.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val localMapStyleLists = runBlocking { LoadMapStyleList(this@SegmentDetailActivity)() }
        val userCustomStyle = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (userCustomStyle.isNotEmpty()) {
            localMapStyleLists.firstOrNull { it.styleName == userCustomStyle }
                ?: localMapStyleLists.first()
        } else {
            localMapStyleLists.first()
        }
    }


    /**
     * Loads its own copy of the list and flags the entry named like localMapStyle, which forces
     * that lazy value, so the dialog opens with the current style marked.
     */
    internal val selectMapModeDialog: SelectMapModeDialog by lazy {
        val localMapStyleLists = runBlocking { LoadMapStyleList(this@SegmentDetailActivity)() }
        localMapStyleLists.firstOrNull { it.styleName == localMapStyle.styleName }
            ?.apply {
                isSelected = true
            }
        SelectMapModeDialog.newInstance(ArrayList(localMapStyleLists), false)
    }

    companion object {
        /**
         * "rideId" is added only when non-null. onCreate reads 0 as absent, so rideId 0 is treated
         * the same as null.
         */
        fun jump(context: Context, id: String, rideId: Int? = null) {
            val intent = Intent(context, SegmentDetailActivity::class.java)
            intent.putExtra("id", id)
            rideId?.run {
                intent.putExtra("rideId", this)
            }
            context.startActivity(intent)
        }
    }

    override fun initViewModel(): SegmentDetailViewModel {
        return ViewModelProvider(this)[SegmentDetailViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            val coroutineScope = rememberCoroutineScope()
            val scaffoldState = rememberBottomSheetScaffoldState()
            // Peek height of the collapsed sheet; sheetPercent swaps it for 0.dp while expanded.
            val sheetPeekHeight = 342.dp
            val expanded = remember { mutableStateOf(false) }
            with(LocalDensity.current) {
                LocalConfiguration.current.screenHeightDp.dp.toPx()
            }

            // Keyed on expanded, so each toggle (the FAB receives the same state) restarts the
            // effect and animates the sheet to match.
            LaunchedEffect(expanded.value) {
                if (expanded.value) {
                    scaffoldState.bottomSheetState.expand()
                } else {
                    scaffoldState.bottomSheetState.collapse()
                }
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SegmentDetailTopBar(
                    onClickBack = {
                        finish()
                    },
                    onClickShare = {
                        val tempSegmentBean = segmentDetailBean
                        if (tempSegmentBean != null) {
                            SegmentShareUtils.shareQrCodeImage(
                                this@SegmentDetailActivity,
                                tempSegmentBean, selfSegmentRecord
                            )
                        } else {
                            toast(getString(com.melnevel.globalapp.R.string.unknow_error))
                        }
                    },
                    onClickShareToFriend = {
                        shareToIGSFriends()
                    }
                )

                val sheetPercent = if (expanded.value) {
                    0.dp
                } else {
                    sheetPeekHeight
                }
                // While expanded, drag gestures are off, so only toggling expanded can collapse
                // the sheet again.
                val sheetGesturePercent = !expanded.value
                BottomSheetScaffold(
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = sheetPercent,
                    sheetShape = RoundedCornerShape(8.dp, 8.dp),
                    sheetGesturesEnabled = sheetGesturePercent,
                    sheetContent = {
                        SegmentDetailSheet(this@SegmentDetailActivity, coroutineScope)
                    },
                    floatingActionButton = {
                        SegmentDetailFab(expanded, coroutineScope, this@SegmentDetailActivity, scaffoldState)
                    },
                    content = {
                        SegmentDetailBody(this@SegmentDetailActivity)
                    }
                )
            }
        }
        setContentView(composeView)

        // Runs after setContentView, passing the saved state to the map layer, then sets its
        // compress margin of 50F.
        mapInterface.onCreate(savedInstanceState)
        mapInterface.setCompressMargin(50F)

        lifecycleScope.launch {
            LogUtils.e("id = ${intent.getStringExtra("id")}")
            // getIntExtra falls back to 0. So jump(ctx, "abc") yields null, and jump(ctx, "abc",
            // 7) yields 7.
            val rideId = if (intent.getIntExtra("rideId", 0) == 0) {
                null
            } else
                intent.getIntExtra("rideId", 0)
            segmentId = intent.getStringExtra("id") ?: ""
            initData(segmentId!!, rideId)
        }

        // Suspends until the activity is resumed. The first access to localMapStyle, with its
        // blocking load, happens here.
        lifecycleScope.launchWhenResumed {
            mapInterface.setMapStyle(localMapStyle)
        }
    }

    /**
     * Three stages run in order, each needing the previous one: the detail request, a download of
     * detail.filePath through a client built with create(15L), then parsing of the file text into
     * SegmentLocations.
     */
    private suspend fun initData(segmentId: String, rideId: Int?) {
        // Any failure (network error, null body, null detail or filePath, parse error, empty
        // coords) is shown as a toast here, and cancellation is passed on. segmentLocations then
        // stays null and drawLine is never reached.
        runCatching {

            val segmentDetailResponse = NewApiService.getInstance().getSegmentDetail(segmentId, rideId)
            segmentDetailBean = segmentDetailResponse.data
            // May be null when the detail has no myRankingScore; the share button passes it on as
            // is.
            selfSegmentRecord = segmentDetailBean?.myRankingScore

            // 获取 坐标
            val filePathDataSource = NewApiService.create(15L).downloadFileByUrlSuspend(segmentDetailBean!!.filePath)
            // The body bytes are decoded with the platform default charset.
            val text = filePathDataSource.body()!!.bytes().toString(Charset.defaultCharset())
            val segmentLocations = GsonHelper.convertEntity(
                text,
                SegmentLocations::class.java
            )!!

            // Running total across points. If the gaps between three coords are 10 and 15, the
            // stored distances are 0, 10 and 25, in whatever unit GpsMath.distance returns.
            var distanceSumCount = 0.0
            this.segmentLocations = segmentLocations.Coords.mapIndexed { index, loc ->
                if (index != 0) {
                    val beforeLoc = segmentLocations.Coords[index - 1]
                    distanceSumCount +=
                        GpsMath.distance(beforeLoc[0], beforeLoc[1], loc[0], loc[1])
                }
                // Index 2 of each coord goes into the fourth Location argument, and the running
                // total goes into the fifth.
                Location(loc[0], loc[1], null, loc[2], distanceSumCount)
            }
            // Called after segmentLocations is assigned, because drawLine reads the field and not
            // a parameter.
            drawLine()
        }.onFailure {
            if (it is CancellationException) throw it
            toast(getString(com.melnevel.globalapp.R.string.network_anomalies_please_try_again_later))
        }

    }

    /**
     * Does nothing while segmentLocations is null. With an empty list, first() throws; inside
     * initData that lands in the failure toast.
     */
    internal fun drawLine() {
        val startMarkerImage =
            BitmapFactory.decodeResource(resources, com.melnevel.globalapp.R.mipmap.start_green)
        val endMarkerImage =
            BitmapFactory.decodeResource(resources, com.melnevel.globalapp.R.mipmap.end_mark)

        segmentLocations?.run {
            mapInterface.addMarker(this.first(), startMarkerImage)
            mapInterface.addMarker(this.last(), endMarkerImage)
            mapInterface.drawLine(this, "#FF3C1F")
            // Fits the camera to the route; the only nonzero padding argument is 400dp converted
            // to pixels.
            mapInterface.moveCameraToBound(this, 0.0, SizeUtils.dp2px(400F).toDouble(), 0.0, 0.0)
        }
    }

    /**
     * Both base-class hooks return false for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * When the detail is null, nothing happens. Otherwise the requesting flag is set before the
     * request and cleared on both success and failure.
     */
    @Suppress("unused")
    internal fun shareSegmentToMore() {
        segmentDetailBean?.apply {
            viewModel.isRequesting().postValue(true)
            lifecycleScope.launch {
                runCatching {
                    // Requests a share link with the constant type 3, the segment id and
                    // segmentsNum as a string.
                    NewApiService.create().getShareUrlScheme(3, this@SegmentDetailActivity.segmentId, segmentsNum.toString()).data
                }.onSuccess {
                    viewModel.isRequesting().postValue(false)
                    // The returned link is sent as plain text through the system chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it)
                    }
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(com.melnevel.globalapp.R.string.share)
                        )
                    )
                }.onFailure {
                    toast(getString(com.melnevel.globalapp.R.string.network_anomalies_please_try_again_later))
                    viewModel.isRequesting().postValue(false)
                }

            }
        }
    }

    /**
     * Opens the friend picker. Choosing a friend sets the requesting flag and hands the member id,
     * this activity, the dialog and the user name to SendShareMessage; this method does not clear
     * the flag.
     */
    internal fun shareToIGSFriends() {
        val newInstance = IGSFriendsShareBottomDialog.newInstance()
        newInstance.listener = object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId")
                viewModel.isRequesting().postValue(true)
                lifecycleScope.launch {
                    SendShareMessage(memberId, this@SegmentDetailActivity, newInstance, userName)()
                }
            }
        }
        // Shown with an empty fragment tag.
        newInstance.show(supportFragmentManager, "")
    }
}
