/*
 * Lets the user pick a start/end stretch of a recorded ride's track on a map and save it as a
 * segment. onCreate builds a Compose screen bound to SegmentViewModel state, starts the map, then
 * launches initData. initData loads the ride's FIT file, decodes its waypoints into Locations,
 * draws them and hands them to the view model. Slider moves go through viewModel.onValueChange.
 * Saving either opens SegmentDetailActivity or, on duplicates, fills repetitionSegments, which
 * shows a repeat dialog. The map style comes from the locally cached name, is applied once the
 * activity is resumed, and a new choice is saved only when the map accepts it.
 */
package com.melnevel.globalapp.segment

import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.google.accompanist.insets.ProvideWindowInsets
import com.melnevel.fitwrapper.FitDecoder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.UnitType
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SegmentActivity : BaseActivity<SegmentViewModel>() {

    /**
     * 地图接口抽象，根据Util类的判断选择使用Mapbox还是天地图实现
     */
    internal val mapInterface: MapViewAbstractLayer by lazy {
        if (Util.isGlobal()) {
            MapboxMapImplement(this)
        } else {
            TdtMapImplement(this)
        }
    }

    /**
     * 本地缓存的地图样式
     */
    private val localMapStyle by lazy {
        // runBlocking blocks the calling thread until the style list is loaded. The first access
        // comes from the resumed-state coroutine or the style dialog, both on the main thread.
        val allMapStyleList = runBlocking { mapInterface.getAllMapStyleList() }

        // An empty cached name or a name that matches no style both fall back to the first style
        // in the list.
        LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute().let {
            if (it.isEmpty()) {
                allMapStyleList.first()
            } else {
                allMapStyleList.find { item -> item.styleName == it } ?: allMapStyleList.first()
            }
        }
    }

    /**
     * 地图样式选择对话框，懒加载
     */
    internal val selectMapModeDialog by lazy {
        // The list is fetched again, and the entry matching the cached style is flagged isSelected
        // so the dialog opens with it marked. Being lazy, the dialog is built once, so the flag
        // reflects the style cached at first open.
        val allMapStyleList = runBlocking { mapInterface.getAllMapStyleList() }
        allMapStyleList.find { it.styleName == localMapStyle.styleName }?.apply { isSelected = true }
        SelectMapModeDialog.newInstance(
            arrayListOf<MapStyleBean>().apply {
                // The beans are copied into an ArrayList for SelectMapModeDialog.newInstance.
                addAll(allMapStyleList)
            },
            false
        )
    }



    /**
     * Both BaseActivity hooks return false for this screen.
     */
    public override fun isFinishOnBluetoothError(): Boolean = false

    public override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    override fun initViewModel(): SegmentViewModel =
        ViewModelProvider(this)[SegmentViewModel::class.java]

    // 是否展示保存区间的对话框
    internal var isShowSaveDialog by mutableStateOf(false)

    /**
     * Non-null while createSegment has reported overlapping segments. It drives the repeat dialog
     * and is cleared by that dialog's dismiss or by back.
     */
    internal var repetitionSegments by mutableStateOf<List<RepetitionSegmentBean>?>(null)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent status bar with dark text plus decor-not-fitting-system-windows makes the
        // content draw edge to edge, with insets supplied by ProvideWindowInsets.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(
            ComposeView(this).apply {
                setContent {
                    ProvideWindowInsets {
                        val coroutineScope = rememberCoroutineScope()
                        // Starts as null so the LaunchedEffect below shows no toast until a true
                        // or false is stored.
                        val isMaxLength = remember { mutableStateOf<Boolean?>(null) }
                        val viewModel: SegmentViewModel = viewModel
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The limit text and the bottom sheet's values all come from view
                            // model state, so recomposition follows the view model. The end of the
                            // list range is maxListIndex. Save, slider and reset actions are
                            // forwarded to the view model or to isShowSaveDialog.
                            SegmentEditScaffold(
                                lengthLimitText = getString(
                                    if (viewModel.mUnitTypeLength == UnitType.Metric) R.string.stage_length_range_km else R.string.stage_length_range_mi
                                ),
                                map = {
                                    AndroidView(factory = { mapInterface.view }, modifier = Modifier.fillMaxSize())
                                },
                                bottomSheet = {
                                    BottomSheet(
                                        preLocationList = viewModel.preLocationList,
                                        locationList = viewModel.locationList,
                                        affixLocationList = viewModel.affixLocationList,
                                        startIndex = viewModel.startIndex,
                                        startIndexRange = viewModel.startRangeIndexLow..viewModel.startRangeIndexHigh,
                                        endIndex = viewModel.endIndex,
                                        endIndexRange = viewModel.endRangeIndexLow..viewModel.endRangeIndexHigh,
                                        locationListSize = 0..viewModel.maxListIndex,
                                        distance = viewModel.distance,
                                        ascent = viewModel.ascent,
                                        ascentPercentage = viewModel.ascentPercentage,
                                        length2StringFunc = viewModel.lengthUnit(),
                                        unitType = viewModel.mUnitTypeLength,
                                        onSaveClick = {
                                            isShowSaveDialog = true
                                        },
                                        update = {

                                        },
                                        onValueChange = { range ->
                                            viewModel.onValueChange(range)
                                        },
                                        resetStartEndPosition = {
                                            viewModel.resetAnchorRange()
                                        }
                                    )
                                },
                                onBackClick = {
                                    onBackPressed()
                                },
                                onPositionFocus = { viewModel.onFocusLocationClick(mapInterface) },
                                onSwitchMapStyle = {
                                    lifecycleScope.launch {
                                        // The click callback is reassigned before every show, so
                                        // it always captures the current view model state.
                                        selectMapModeDialog.onMapStyleItemClick = {
                                            LogUtils.d("地图的样式 mapStyleBean = $it")
                                            lifecycleScope.launch {
                                                // setMapStyle suspends and reports success, and the
                                                // style name is persisted only when it returns true.
                                                val setSuccess = mapInterface.setMapStyle(it)
                                                if (setSuccess) {
                                                    LocalCacheManager.getInstance().saveMapStyleNameToSpForRoute(it.styleName)
                                                    // 切换样式后重新绘制轨迹和选区
                                                    mapInterface.drawBackgroundLine(viewModel.fullLocationList)
                                                    // Replays the current indices as a float range, e.g.
                                                    // 12..340 becomes 12.0f..340.0f, so the view model
                                                    // redraws the selection on the new style.
                                                    viewModel.onValueChange(viewModel.startIndex.toFloat()..viewModel.endIndex.toFloat())
                                                }
                                            }
                                        }
                                        // The dialog is shown with an empty fragment tag.
                                        selectMapModeDialog.show(supportFragmentManager, "")
                                    }
                                }
                            )
                            // 限制阶段长度的提示
                            LaunchedEffect(key1 = isMaxLength.value) {
                                // true shows the maximum-length toast and false the minimum-length
                                // one, each in km or mi by unit. Because the effect is keyed on
                                // the value, a toast appears only when the value changes.
                                isMaxLength.value?.run {
                                    toast(
                                        if (this) getString(
                                            if (viewModel.mUnitTypeLength == UnitType.Metric) R.string.max_length_km else R.string.max_length_mi
                                        ) else getString(
                                            if (viewModel.mUnitTypeLength == UnitType.Metric) R.string.minimum_length_is_km else R.string.minimum_length_is_mi
                                        )
                                    )
                                }
                            }
                            // runCatching only catches exceptions thrown synchronously by
                            // createSegment. Its result arrives through the callbacks.
                            if (isShowSaveDialog) {
                                SegmentSaveDialog(
                                    onBackPress = { isShowSaveDialog = false },
                                    onConfirm = { name, startIndex, endIndex ->
                                        runCatching {
                                            // On success the new segment's detail screen opens and
                                            // this activity finishes. On failure the returned
                                            // duplicates are stored in repetitionSegments, which
                                            // brings up the repeat dialog.
                                            viewModel.createSegment(
                                                name, startIndex, endIndex,
                                                onSuccess = {
                                                    SegmentDetailActivity.jump(this@SegmentActivity, it)
                                                    finish()
                                                },
                                                onFailure = {
                                                    repetitionSegments = it
                                                }
                                            )
                                        }
                                    }
                                )
                            }
                            // Picking an existing segment opens its detail screen without
                            // finishing, so going back returns here with the dialog still open.
                            repetitionSegments?.run {
                                repeatSegmentDialog(
                                    this,
                                    { repetitionSegments = null },
                                    {
                                        SegmentDetailActivity.jump(this@SegmentActivity, it)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        )
        // Forwards onCreate to the map view after the content view is set.
        mapInterface.onCreate(savedInstanceState)
        mapInterface.setCompressMargin(280.0f)
        lifecycleScope.launch {
            // The ride id defaults to 0 when the intent has no "rideId" extra.
            LogUtils.e("RideId = ${intent.getIntExtra("rideId", 0)}")
            initData(intent.getIntExtra("rideId", 0))
        }
        // launchWhenResumed suspends until the activity is resumed, and the first read of
        // localMapStyle happens there.
        lifecycleScope.launchWhenResumed {
            mapInterface.setMapStyle(localMapStyle)
        }
    }

    /**
     * Any failure along the chain goes to onFailure: a null body, data or fitUrl (via !!), a
     * download error or a decode error. isRequesting is reset on both paths.
     */
    suspend fun initData(id: Int) {
        runCatching {
            viewModel.isRequesting().value = true
            val activityPathUrl =
                NewApiService.getInstance().getActivitySummarySuspendV2(id).body()?.data?.fitUrl!!
            // body()?.bytes() yields null when the download has no body, and that null is passed
            // to FitDecoder.
            val file =
                NewApiService.create(15).downloadFileByUrlSuspend(activityPathUrl).body()?.bytes()
            FitDecoder(file).run {
                startDecode()
                // zip pairs coordinates with altitudes index by index and stops at the shorter
                // list, so 100 coords and 98 altitudes give 98 Locations.
                decodeResult.waypoints.run {
                    coords.zip(altitudes).map { (coord, altitude) ->
                        Location(coord.lat, coord.lon, altitude = altitude.toDouble())
                    }
                }
            }
        }.onSuccess { result ->
            val locations = result.filter { it.longitude in -180.0..180.0 && it.latitude in -90.0..90.0 }
            // Only points with longitude in -180..180 and latitude in -90..90 are kept, so a point
            // with longitude 200 is dropped before drawing. The same filtered list goes to the
            // view model.
            mapInterface.drawBackgroundLine(locations)
            // Fits the camera to the track with a bottom padding of 180dp converted to pixels.
            mapInterface.moveCameraToBound(locations, bottom = SizeUtils.dp2px(180f).toDouble())
            viewModel.initLocation(locations, mapInterface, this@SegmentActivity)
            viewModel.isRequesting().value = false
        }.onFailure { e ->
            e.printStackTrace()
            viewModel.isRequesting().value = false
        }
    }

    /**
     * Back closes the innermost UI first: the repeat dialog, then the save dialog, and only then
     * asks whether to leave.
     */
    override fun onBackPressed() {
        when {
            repetitionSegments != null -> repetitionSegments = null
            isShowSaveDialog -> isShowSaveDialog = false
            else -> MaterialDialog(this).show {
                message(R.string.stage_not_saved)
                // Only this button calls super.onBackPressed and leaves the screen without saving.
                negativeButton(R.string.return_directly) {
                    super.onBackPressed()
                }
                // Save opens the save dialog and dismisses this prompt, keeping the user on the
                // screen.
                positiveButton(R.string.save) {
                    isShowSaveDialog = true
                    it.dismiss()
                }
            }
        }
    }


}
