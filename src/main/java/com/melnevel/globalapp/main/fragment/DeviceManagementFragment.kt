/*
 * Builds the Device tab with Compose inside the ComposeView of the inflated layout: one pager page
 * per device handler the device service posts, plus the dialogs those pages raise. The dialog
 * flags are Compose state fields, so an action that sets one redraws the screen with that dialog
 * shown or hidden. Most device-screen taps pass through checkProgress. While activities are being
 * read, it parks the action in pendingAfterSync; startSyncingProgressYes then drops it, and
 * startSyncingProgressNo stops the sync and runs it. viewModel is set in onCreate, which runs
 * before onCreateView composes a screen that reads the device service.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.afollestad.materialdialogs.MaterialDialog
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.altitude.AltitudeCalibrationActivity
import com.melnevel.globalapp.devicemodule.bikesetting.BikeSettingActivity
import com.melnevel.globalapp.devicemodule.blemap.BleMapManagementActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.AutoSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.DisplaySettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.OtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.RadarOtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.SoundSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.WarningConfigActivity
import com.melnevel.globalapp.devicemodule.languagepackdownload.LanguagePackDownloadActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.BSC100PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.theme.activity.ThemeSettingActivity
import com.melnevel.globalapp.devicemodule.unitsetting.DeviceUnitSettingActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.lineplan.RoutePlanListActivity
import com.melnevel.globalapp.main.FunctionAreaType
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.radar.RadarRealTimeDetectionActivity
import com.melnevel.globalapp.notification.NotificationActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Device tab of MainActivity: one pager page per bound device (its card, the function areas
 * and the accessory panels), with the dialogs those pages raise. The page content lives in
 * [DeviceManagementPagerContent] and [DevicePagerContent]; the click actions are the small classes
 * of this package that take the fragment.
 */
class DeviceManagementFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, so there is no argument bundle to restore when the system recreates
         * the fragment.
         */
        fun newInstance(): DeviceManagementFragment {
            return DeviceManagementFragment()
        }
    }

    /** Shared with MainActivity, like the other tabs. */
    lateinit var viewModel: MainPageViewModel

    /**
     * Assigned in onCreateView. cardRefreshView hands it on, so calling that before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView

    /** 是否显示去连接设备的提示框 */
    var isShowConnectDialog by mutableStateOf(false)

    /** 是否显示活动同步进度框 */
    var isShowProgressDialog by mutableStateOf(false)

    /** 需要更新星历的设备；null 时不显示星历更新提示框 */
    var isShowEphemerisAlertUpdateDialog: DeviceBleManagerHandler? by mutableStateOf(null)

    /** 是否显示星历发送进度框 */
    var isShowEphemerisSendingProgressDialog by mutableStateOf(false)

    /** 星历发送进度，0..100 */
    var ephemerisSendProgress by mutableStateOf(0)

    /**
     * These two are plain fields, not Compose state, so changing them does not recompose the
     * screen.
     */
    var mIsFirmwareMustBeUpgraded = false
    var mPromptFirmwareUpgradeDialog: AlertDialog? = null

    /** Action waiting for the activity sync to be stopped, see [checkProgress]. */
    private var pendingAfterSync: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast means only MainActivity can host this fragment; any other host throws
        // ClassCastException before the view is built.
        viewModel = (activity as MainActivity).initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root itself.
        val root = inflater.inflate(R.layout.fragment_device_management, container, false)
        composeView = root.findViewById(R.id.cvDeviceManagement)
        // The ComposeView is passed down into the screen because group-track actions further down
        // take it as a parameter.
        composeView.setContent { DeviceManagementScreen(composeView) }
        return root
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun DeviceManagementScreen(view: ComposeView) {
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState()
        // Stays null until the first device list arrives. This state, size and mainDeviceIndex go
        // together to DeviceListChangeHandler and to the pager content, so both work on the same
        // objects.
        val deviceInformationList = remember { mutableStateOf<List<DeviceBleManagerHandler>?>(null) }
        // The count is kept apart from the list so that the page-address effect below reruns when
        // the number of devices changes.
        val size = remember { mutableStateOf(0) }
        // Starts at -1, an index that no page has.
        val mainDeviceIndex = remember { mutableStateOf(-1) }
        // The service posts its one list instance each time: each post is copied, so a change is a new value (a null post, before the service's own first, stays null).
        val handlerList = remember { viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.map { it?.toList() } }?.observeAsState()
        // remember keeps one handler across recompositions, so it keeps pointing at the same three
        // state objects.
        val onDeviceListChange = remember { DeviceListChangeHandler(deviceInformationList, size, mainDeviceIndex) }
        // The service's list first, then every change posted to it.
        LaunchedEffect(handlerList?.value) {
            // When the LiveData has no value yet or posts null, the service's current handler list
            // is used instead. If the service itself is missing, the handler receives null.
            onDeviceListChange(handlerList?.value ?: viewModel.igpDeviceService?.allBleManagerHandler)
            // The scroll runs only after the list state has been updated within this same effect.
            scrollToNewDevicePage(this@DeviceManagementFragment, pagerState)
        }
        // Reruns when the pager moves to another page or the device count changes. A new list of
        // the same size on the same page does not restart it.
        LaunchedEffect(pagerState.currentPage, size.value) {
            updateCurrentDeviceAddress(this@DeviceManagementFragment, pagerState, deviceInformationList)
        }
        // Each resume refreshes the battery and ride modes of the bound devices.
        val currentOnResume = rememberUpdatedState<() -> Unit>(LaunchDeviceStateRefresh(scope, this@DeviceManagementFragment))
        // Nothing is done on pause.
        val currentOnPause = rememberUpdatedState<() -> Unit> {}
        // Keyed on the fragment's lifecycle, so the effect is set up once per lifecycle object and
        // disposed when it leaves the composition. The updated-state wrappers let it call the
        // latest callbacks without restarting.
        DisposableEffect(lifecycle) {
            // The action is invoked with the DisposableEffectScope so that it can build the
            // onDispose result the effect must return.
            LifecycleDisposableEffect(this@DeviceManagementFragment, currentOnResume, currentOnPause)(this)
        }
        // The pager content gets the same state objects as the effects above, so list updates and
        // page changes are seen on both sides. The trailing () composes the content object.
        DeviceManagementPagerContent(
            this, pagerState, deviceInformationList, size, scope, view, mainDeviceIndex
        )()
    }

    /**
     * Title row of the tab; the add icon shows while another device may still be bound.
     */
    @Composable
    fun TitleView(isShowAdd: Boolean) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The title is aligned on its own inside the Box, so showing or hiding the add icon
            // does not shift it.
            Text(
                text = getString(R.string.equipment_management),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF242328),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // Only the icon's box is clickable; the rest of the title row does not react to taps.
            if (isShowAdd) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { addDevice() }
                ) {
                    DeviceAddIcon()
                }
            }
        }
    }

    /**
     * One device page: the card, then the panels and function areas the device supports.
     */
    @Composable
    fun DevicePage(
        deviceInformation: DeviceBleManagerHandler,
        generation: Int,
        connectionStatus: ConnectStatus,
        bigImageUrl: String,
        deviceNickname: String?,
        deviceName: String,
        isMainDevice: Boolean,
        firmwareCode: Int,
        flashUnit: Boolean,
        functionList: List<Pair<FunctionAreaType, List<FunctionInfoBean>>>,
        onFirmwareUpdateClick: () -> Unit,
        onEditClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onQRClick: () -> Unit,
        onSetMainDeviceClick: () -> Unit,
        onWheelSettingClick: () -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        // Starts empty and is handed to the card content together with the other card states.
        val connectStatusText = remember { mutableStateOf("") }
        val expanded = remember { mutableStateOf(false) }
        // rememberUpdatedState lets the effect below and the helpers it starts read the latest
        // status, even though they were launched for an older one.
        val connectStatus = rememberUpdatedState(connectionStatus)
        // Starts at 0. Only a nonzero level counts as known for the card-shape check below.
        val batterInt = remember { mutableStateOf(0) }
        // Kept as state, so a shape change made by the call below recomposes the card and the
        // battery row.
        val cornerShape = remember { mutableStateOf(RoundedCornerShape(8.dp)) }
        // Picks the card shape from two inputs: whether a battery level is known, and the
        // connection status. The battery row below only checks the result.
        deviceInformationCardCornerShape(batterInt.value != 0, connectionStatus, cornerShape)
        // Restarts on every connection-status change, and registers the battery callback again
        // each time.
        LaunchedEffect(connectionStatus) {
            deviceInformation.manager?.setBatteryCallback(BatteryLevelCallback(batterInt))
            // The battery is read right away only for a bonded device.
            if (connectionStatus == ConnectStatus.Bonded) ReadBatteryWhenReady(deviceInformation, connectStatus).execute()
            // Runs on every status change, not only when bonded. It gets the updated status state
            // rather than the value captured at launch.
            DeviceReadyInit(deviceInformation, this@DeviceManagementFragment, connectStatus).execute()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp),
                shape = cornerShape.value,
                elevation = 0.dp,
                backgroundColor = Color(0xFFF9F9F9)
            ) {
                // The content object is built from these arguments, and the trailing () composes
                // it inside the card.
                DeviceInformationCardContent(
                    deviceImageUrl = bigImageUrl,
                    deviceBleManagerHandler = deviceInformation,
                    deviceName = deviceName,
                    nickName = deviceNickname,
                    versionNumber = firmwareCode,
                    deviceConnectStatus = connectionStatus,
                    generation = generation,
                    fragment = this@DeviceManagementFragment,
                    connectStatusText = connectStatusText,
                    onReconnectClick = ReconnectClick(this@DeviceManagementFragment, deviceInformation),
                    isMainDeviceStar = isMainDevice,
                    expanded = expanded,
                    onSetMainDeviceClick = onSetMainDeviceClick,
                    onRenameClick = onEditClick,
                    onDeleteDeviceClick = onDeleteClick
                )()
            }
            // the battery level under the card, whose bottom corners are then square
            if (cornerShape.value != RoundedCornerShape(8.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(Color(0xFFF9F9F9), RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = getString(R.string.batt), color = Color(0xFF494A4E), fontSize = 14.sp)
                    // Shows the stored level with a percent sign, so 85 is shown as "85%".
                    Text(text = "${batterInt.value}%", color = Color(0xFF242328), fontSize = 14.sp)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The auto-sync switch appears only for devices that list the sync-setting function.
            if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_SYNC_SETTING_FUNCTION, deviceInformation)) {
                // remember is keyed on flashUnit, so a new flashUnit from the caller resets the
                // switch. A tap stores whatever switchAutoSync returns.
                val autoSync = remember(flashUnit) { mutableStateOf(flashUnit) }
                AutoSynchronizeTab(
                    checked = autoSync.value,
                    onCheckedChange = { autoSync.value = deviceInformation.switchAutoSync() },
                    fragment = this@DeviceManagementFragment
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Devices listing SPD_DEVICE get the wheel card. This does not exclude the panels
            // chosen below.
            if (compatible(DeviceInformation.FunctionType.SPD_DEVICE, deviceInformation)) {
                AccessoriesFunctionLayoutCard(
                    onClick = WheelSizeClick(onWheelSettingClick),
                    descriptionTitleView = { Text(text = getString(R.string.wheel_setting), fontSize = 15.sp) },
                    contentView = { WheelSizeText(deviceInformation)(this) }
                ).Content()
            }
            // Observed here so a later firmware-check result updates the new-version dot. It reads
            // false until the LiveData has a value.
            val isShowNewVersionDot = deviceInformation.firmwareNeedUpdate.observeAsState(false).value
            // The first matching branch wins. A device listing both ADVANCED_HR_DEVICE and
            // RADAR_DEVICE gets only the heart-rate panel, and only devices with neither get the
            // function-area list.
            when {
                compatible(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE, deviceInformation) ->
                    AdvancedHeartRateFunctionLayout(
                        model = viewModel.sensorModel,
                        isShowNewVersionDot = isShowNewVersionDot,
                        onModelChange = SensorModelSelected(scope, this@DeviceManagementFragment),
                        onAlertSettingClick = OpenSensorAlertConfig(deviceInformation, this@DeviceManagementFragment),
                        onUpdateClick = OpenFirmwareUpdate(deviceInformation, this@DeviceManagementFragment),
                        onOtherSettingClick = OpenSensorOtherSetting(deviceInformation, this@DeviceManagementFragment),
                    )
                compatible(DeviceInformation.FunctionType.RADAR_DEVICE, deviceInformation) ->
                    RadarFunctionLayout(
                        isShowNewVersionDot = isShowNewVersionDot,
                        onUpdateClick = OpenFirmwareUpdate(deviceInformation, this@DeviceManagementFragment),
                        onOtherSettingClick = { openDeviceScreen(deviceInformation, RadarOtherSettingActivity::class.java) },
                        onUserWarningClick = { openDeviceScreen(deviceInformation, RadarRealTimeDetectionActivity::class.java) },
                    )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = DevicePageContent(
                        functionList,
                        this@DeviceManagementFragment,
                        deviceInformation,
                        compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, deviceInformation),
                        compatible(DeviceInformation.FunctionType.EDIT_MODEL_MANAGEMENT_MODULE, deviceInformation)
                    )
                )
            }
        }
    }

    /**
     * One function area: its title row, then the area's functions in rows of [columns].
     */
    @Composable
    fun FunctionLayout(
        modifier: Modifier = Modifier,
        columns: Int,
        functionInfoBeans: Pair<@Composable () -> Unit, List<FunctionInfoBean>>,
        deviceBleManagerHandler: DeviceBleManagerHandler,
    ) {
        // Shared by every item of the area, so quick taps on two items count as one.
        val lastClickTime = remember { Ref.LongRef() }
        Column(modifier = Modifier.fillMaxWidth()) {
            // The first element of the pair is the area's title composable, drawn above the rows.
            functionInfoBeans.first()
            // chunked splits the items into rows of the given number of columns. For example, 7
            // items in 4 columns make one row of 4 and one row of 3.
            functionInfoBeans.second.chunked(columns).forEach { row ->
                Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                    // Each item gets its own click action, but all of them share the one
                    // lastClickTime of this area.
                    row.forEach { item ->
                        FunctionItem(
                            modifier = Modifier.weight(1f),
                            imageResource = item.img,
                            name = item.name,
                            onClick = DeviceManagementFragmentClickAction(
                                800, lastClickTime, item, this@DeviceManagementFragment, deviceBleManagerHandler
                            )
                        )
                    }
                    // Pads a short last row with empty weighted spacers so its items keep the
                    // width of a full row. For example, 3 items in 4 columns add 1 spacer.
                    repeat(columns - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
            }
        }
    }

    /**
     * The device's functions grouped by area; an area is listed when the device supports it.
     */
    fun getFunctionList(handler: DeviceBleManagerHandler): List<Pair<FunctionAreaType, List<FunctionInfoBean>>> {
        // Each item records whether the device lists its function type. Items the device lacks are
        // still built here and filtered out at the end.
        fun item(img: Int, name: Int, type: DeviceInformation.FunctionType, onClick: () -> Unit) =
            FunctionInfoBean(img, getString(name), compatible(type, handler), onClick)

        // The order of this list is the display order within the functionality area.
        val functionality = listOf(
            item(R.mipmap.ic_data_management, R.string.data_management, DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE,
                ConnectionCheckAction(handler, this)),
            item(R.mipmap.ic_training_plan, R.string.workouts, DeviceInformation.FunctionType.TRAINING_MODULE) {
                openDeviceScreen(handler, WorkoutActivity::class.java)
            },
            item(R.mipmap.ic_route_navigation, R.string.line_navigation, DeviceInformation.FunctionType.ROUTES_MODULE) {
                // Route planning also waits behind a running sync, but it opens the route list
                // without passing a device name.
                checkProgress(handler) { RoutePlanListActivity.jump(requireContext()) }
            },
            item(R.mipmap.ic_smart_notification, R.string.smart_notification, DeviceInformation.FunctionType.NOTIFICATION_MODULE) {
                // Opens directly, without the sync check that openDeviceScreen applies. The
                // language-pack screen below is opened the same way.
                startActivity(Intent(activity, NotificationActivity::class.java).putExtra("devName", handler.deviceInfo?.deviceName))
            },
            item(R.mipmap.ic_real_time_tracking, R.string.real_time_tracking, DeviceInformation.FunctionType.BROADCAST_MODULE,
                LiveTrackCheckAction(this, handler)),
            item(R.mipmap.icon_add_group_member, R.string.group_track, DeviceInformation.FunctionType.GROUP_TRACK_MODULE,
                GroupTrackCheckAction(this, handler)),
            item(R.mipmap.icon_navigation_map, R.string.navigation_map, DeviceInformation.FunctionType.BLE_MAP_MODULE) {
                openDeviceScreen(handler, BleMapManagementActivity::class.java)
            },
            item(R.mipmap.ic_firmware_upgrade, R.string.firmware_detection, DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                FirmwareCheckAction(handler, this)),
            item(R.mipmap.ic_current_location, R.string.ephemeris_update, DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE,
                EphemerisUpdateAction(handler, this)),
            item(R.mipmap.ic_wifi, R.string.wi_fi, DeviceInformation.FunctionType.WIFI_MODULE,
                ReadDeviceStatusAction(handler, this)),
            item(R.mipmap.icon_font_download, R.string.language_pack_download, DeviceInformation.FunctionType.FONT_DOWNLOAD_MODULE) {
                startActivity(Intent(activity, LanguagePackDownloadActivity::class.java))
            },
        )
        val configuration = listOf(
            item(R.mipmap.ic_page_settings, R.string.page_setting, DeviceInformation.FunctionType.PAGE_SETTING_MODULE) {
                // The screen is chosen by device name. The new-page list is checked first, so a
                // name in both lists gets GenericPageSettingActivity, and a name in neither list,
                // or a null name, gets PageSettingActivity.
                openDeviceScreen(handler, when (handler.deviceInfo?.deviceName) {
                    in PageConfigUtil.NEW_PAGE_SETTING_DEVICE_LIST -> GenericPageSettingActivity::class.java
                    in PageConfigUtil.SECTION_LCD_NAME_LIST -> BSC100PageSettingActivity::class.java
                    else -> PageSettingActivity::class.java
                })
            },
            item(R.mipmap.ic_stopwatch_settings, R.string.auto_setting, DeviceInformation.FunctionType.AUTO_FUNCTION_SET_SUB_MODULE) {
                openDeviceScreen(handler, AutoSettingActivity::class.java)
            },
            item(R.mipmap.ic_alarm, R.string.alarm_setting, DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE) {
                openDeviceScreen(handler, WarningConfigActivity::class.java)
            },
            item(R.mipmap.ic_notification, R.string.sound, DeviceInformation.FunctionType.SOUND_MODULE) {
                openDeviceScreen(handler, SoundSettingActivity::class.java)
            },
            item(R.mipmap.icon_device_setting, R.string.display_setting, DeviceInformation.FunctionType.DISPLAY_SETTING_MODULE) {
                openDeviceScreen(handler, DisplaySettingActivity::class.java)
            },
            item(R.mipmap.icon_630_theme1, R.string.theme, DeviceInformation.FunctionType.THEME_MANAGEMENT_MODULE) {
                openDeviceScreen(handler, ThemeSettingActivity::class.java)
            },
            item(R.mipmap.icon_unit_settings, R.string.unit, DeviceInformation.FunctionType.UNIT_MODULE) {
                openDeviceScreen(handler, DeviceUnitSettingActivity::class.java)
            },
            item(R.mipmap.ic_maximum_climb_height, R.string.altitude_calibration, DeviceInformation.FunctionType.ALTITUDE_CALIBRATION_MODULE) {
                openDeviceScreen(handler, AltitudeCalibrationActivity::class.java)
            },
            item(R.mipmap.ic_transducer, R.string.sensor_, DeviceInformation.FunctionType.SENSORS_MODULE) {
                openDeviceScreen(handler, SensorActivity::class.java)
            },
            item(R.mipmap.ic_bicycle, R.string.bike_setting, DeviceInformation.FunctionType.BIKE_SETTING_MODULE) {
                openDeviceScreen(handler, BikeSettingActivity::class.java)
            },
            item(R.mipmap.ic_other_settings, R.string.other_setting, DeviceInformation.FunctionType.OTHER_SETTING_MODULE) {
                openDeviceScreen(handler, OtherSettingActivity::class.java)
            },
        )
        // listOfNotNull drops the model area when the device lacks the model module. The final
        // filter then drops a functionality or configuration area that has no compatible items,
        // but keeps the model area with its empty list. For example, a device with only
        // UNIT_MODULE and MODEL_MANAGEMENT_MODULE yields the model area with no items, then the
        // configuration area with the unit item.
        return listOfNotNull(
            Pair(FunctionAreaType.ComputerFunctionality, functionality.filter { it.isCompatible }),
            if (compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, handler))
                Pair(FunctionAreaType.ComputerModel, emptyList<FunctionInfoBean>()) else null,
            Pair(FunctionAreaType.ComputerConfiguration, configuration.filter { it.isCompatible }),
        ).filter { it.first == FunctionAreaType.ComputerModel || it.second.isNotEmpty() }
    }

    /** Opens a device screen for [handler], passing its name as "devName" like the other device screens. */
    private fun openDeviceScreen(handler: DeviceBleManagerHandler, screen: Class<*>) {
        // Every screen opened this way waits behind an activity sync that is still reading data.
        checkProgress(handler, Intent(activity, screen).putExtra("devName", handler.deviceInfo?.deviceName))
    }

    /**
     * In this overload the activity starts only when checkProgress lets the action run, either at
     * once or after the sync is stopped.
     */
    fun checkProgress(handler: DeviceBleManagerHandler, pendingActivityIntent: Intent) {
        checkProgress(handler) { startActivity(pendingActivityIntent) }
    }

    /**
     * Runs [pendingMethod] at once unless the device is still syncing activities; then the sync
     * progress dialog shows, and stopping the sync there runs it.
     */
    fun checkProgress(handler: DeviceBleManagerHandler, pendingMethod: () -> Unit) {
        // Both conditions must hold: a sync is running and at least one activity entry is being
        // read. A sync with no entry being read yet lets the action run at once.
        if (handler.isSynchronizingActivity() && handler.mActivityLists.any { it.isCurReadData }) {
            // Only one action can wait. A second call while the dialog is up replaces the first.
            pendingAfterSync = pendingMethod
            isShowProgressDialog = true
        } else {
            pendingMethod()
        }
    }

    /** 继续同步：只关闭进度框 */
    fun startSyncingProgressYes() {
        // The waiting action is dropped, so choosing to keep syncing never runs it later.
        pendingAfterSync = null
        HideProgressDialog(this)()
    }

    /** 停止同步并关闭进度框，然后执行等待中的操作 */
    fun startSyncingProgressNo(handler: DeviceBleManagerHandler) {
        // The stop and the hiding of the dialog come first, so the waiting action starts after the
        // sync has been told to stop.
        StopSyncAndHideProgress(handler, this)()
        pendingAfterSync?.invoke()
        // Cleared after running, so the same action cannot run a second time from a later dialog.
        pendingAfterSync = null
    }

    /** 打开数据管理 */
    suspend fun fragmentSyncTask() {
        // Suspends until openDataManagement returns.
        openDataManagement()
    }

    /** Reads the battery of each ready device and loads the ride modes of those that have them. */
    suspend fun refreshDeviceState() {
        // Goes through every handler the service knows, one after another in this coroutine. If
        // the service is missing, nothing happens.
        viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
            ReadBatteryWhenReady(handler, mutableStateOf(handler.deviceConnectStatus)).execute()
            if (compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, handler)) {
                // Ride modes are loaded only for devices that list the model-management module.
                loadRideModelIfMissing(handler)
            }
        }
    }

    fun addDevice() {
        DeviceCategoryActivity.jump(requireContext())
    }

    fun connectDevice() {
        // The dialog is hidden before the category screen opens.
        isShowConnectDialog = false
        addDevice()
    }

    fun onConnectDeviceConfirm() {
        ConnectDeviceAction(this)()
    }

    fun onConnectDeviceCancel() {
        HideConnectDialog(this)()
    }

    fun reconnectDevice(handler: DeviceBleManagerHandler) {
        handler.reconnectDeviceAfterDeviceDisconnected()
    }

    /**
     * Reconnect asked from a card: needs the Bluetooth permissions and Bluetooth on, then looks for
     * the device nearby before reconnecting.
     */
    fun onReconnectClick(handler: DeviceBleManagerHandler) {
        // All three permissions are requested together. The success lambda runs the Bluetooth
        // check, and the failure action receives the handler.
        XXPermissions.with(requireContext())
            .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.ACCESS_FINE_LOCATION)
            .request(BluetoothPermissionCallback({
                // When the permissions are granted but Bluetooth is off, a dialog asks to turn it
                // on. Its positive button runs CheckBluetoothGpsAction, and no scan starts on this
                // path.
                if (!BluetoothUtil.checkBluetoothValid(requireContext())) {
                    MaterialDialog(requireContext()).show {
                        title(R.string.prompt)
                        message(R.string.turn_on_bluetooth_again_connect_device)
                        positiveButton(R.string.turn_on)
                        negativeButton(R.string.cancel)
                        positiveButton(click = CheckBluetoothGpsAction(this@DeviceManagementFragment))
                    }
                } else {
                    // The scan result goes to ReconnectResultAction as a found flag plus a type
                    // code.
                    checkCurrentDeviceIsAround(handler, ReconnectResultAction(this, handler))
                }
            }, this, BluetoothPermissionFailureAction(handler)))
    }

    /**
     * Scans for up to 5 s for the device, by address for generation 1 and radar devices and by
     * manufacturer data for the others.
     */
    private fun checkCurrentDeviceIsAround(
        handler: DeviceBleManagerHandler,
        onFindDeviceSuccess: (success: Boolean, type: Int) -> Unit
    ) {
        val address = handler.deviceInfo?.address
        // A missing generation counts as 1, so such devices are matched by address.
        val generation = handler.deviceInfo?.generation ?: 1
        // A device name containing "SR30" also forces matching by address, whatever the
        // generation.
        val byAddress = generation == 1 || handler.deviceInfo?.deviceName?.contains("SR30") == true
        // The requesting state is shown for the whole scan. Both the timeout path and the match
        // path post false again.
        viewModel.isRequesting.postValue(true)
        // The 5 s timeout runs as a coroutine on the fragment's lifecycle. If no match cancels it
        // first, it stops the scan, logs the miss and reports (false, 1).
        val job = lifecycleScope.launch {
            delay(5000L)
            BleScanUtils.getInstance().stopScanBle()
            viewModel.isRequesting.postValue(false)
            ConnectDataCollection.addLog(handler, ConnectStepName.CheckDeviceIsAround, "未找到该设备")
            onFindDeviceSuccess(false, 1)
        }
        // The scan starts only after the timeout job exists, so any result has a job to check and
        // cancel.
        BleScanUtils.getInstance().startScanBle()
        BleScanUtils.getInstance().setOnListener({ scanResults ->
            val found = scanResults.firstOrNull {
                // Address matching needs exactly the address string stored in the device info.
                if (byAddress) it.device.address == address
                else StringUtils.bytesToUnderscoredHexString(
                    it.scanRecord?.manufacturerSpecificData?.valueAt(0)
                ) == handler.deviceInfo?.manufactureData
            }
            // job.isActive makes the first match win. Once a match has cancelled the job, or the
            // timeout has run, later results are ignored.
            if (found != null && job.isActive) {
                job.cancel()
                BleScanUtils.getInstance().stopScanBle()
                viewModel.isRequesting.postValue(false)
                // For a match by manufacturer data, the stored address is replaced when the
                // scanned one differs, so later address-based steps use the current address.
                if (!byAddress && handler.deviceInfo?.address != found.device.address) {
                    handler.deviceInfo?.address = found.device.address
                }
                LogUtils.d("检查当前设备是否在附近: 找到了该设备 ${found.device.address}")
                onFindDeviceSuccess(true, 0)
            }
        }, ScanFailureAction(job, this, handler, onFindDeviceSuccess))
    }

    /**
     * Live tracking runs on one device at a time: with another device tracking, the user is asked
     * to stop it first.
     */
    fun checkLiveTrackStatus(handler: DeviceBleManagerHandler, onNext: () -> Unit) {
        // Another handler counts only when its flag is exactly true. A null flag, or a missing
        // service, counts as no other tracking.
        val otherTracking = viewModel.igpDeviceService?.allBleManagerHandler
            ?.any { it != handler && it.mIsInLiveTracking == true } == true
        if (otherTracking) {
            // onNext is not called in this branch, and it is not stored for later.
            viewModel.isShowCancelLiveTrack = true
        } else {
            onNext()
        }
    }

    fun onConfirmCancelLiveTrack() {
        StopLiveTracksAndOpenBroadcast(this)()
    }

    fun onCancelCancelLiveTrack() {
        HideCancelLiveTrack(this)()
    }

    /**
     * With a saved group the device rejoins it; otherwise the create/join dialog shows.
     */
    fun checkGroupTrackStatus(handler: DeviceBleManagerHandler) {
        // isReady must be exactly true. A missing manager also shows the toast and stops here.
        if (handler.manager?.isReady != true) {
            ToastUtil.show(context, R.string.please_connect_the_device_first)
            return
        }
        if (handler.haveGroupTrackInformation()) {
            // Inside the coroutine this calls the two-argument checkGroupTrackStatus that takes
            // the fragment, not this one-argument method.
            lifecycleScope.launch { checkGroupTrackStatus(this@DeviceManagementFragment, handler) }
        } else {
            viewModel.isShowCreateGroupTrackDialog = true
        }
    }

    fun onCreateGroupCancel() {
        HideCreateGroupTrackDialog(this)()
    }

    fun onCreateGroupConfirm(
        devicesInformation: DeviceBleManagerHandler,
        groupName: String,
        groupPassword: Int,
        composeView: ComposeView,
        scope: CoroutineScope,
        isShowLoadingDialog: MutableState<Boolean>
    ) {
        // The group name and password go to the launcher's invoke; everything else goes to its
        // constructor.
        CreateGroupLauncher(devicesInformation, this, composeView, scope, isShowLoadingDialog)(groupName, groupPassword)
    }

    fun onJoinGroupConfirm(
        devicesInformation: DeviceBleManagerHandler,
        groupName: String,
        groupPassword: Int,
        composeView: ComposeView,
        scope: CoroutineScope,
        isShowLoadingDialog: MutableState<Boolean>
    ) {
        GroupSelectedAction(devicesInformation, this, composeView, scope, isShowLoadingDialog)(groupName, groupPassword)
    }

    fun onCantFindGroupConfirm() {
        HideCantFindGroupDialogAction(this)()
    }

    @OptIn(ExperimentalPagerApi::class)
    fun onCantFindGroupCancel(scope: CoroutineScope, pagerState: PagerState) {
        ResetCantFindGroupDialogAction(scope, this, pagerState)()
    }

    fun onEphemerisConfirm() {
        // Reads the handler kept in the dialog state. When that state is null, meaning no dialog
        // is up, nothing happens.
        val handler = isShowEphemerisAlertUpdateDialog ?: return
        // Uses the fragment's lifecycleScope, so the sending is tied to the fragment rather than
        // to a composition.
        EphemerisSendingStarter(this, lifecycleScope, handler)()
    }

    fun onEphemerisCancel(scope: CoroutineScope, handler: DeviceBleManagerHandler) {
        DismissEphemerisAlertAction(this)()
    }

    fun startDeleteDevice(isShowDeleteDialog: MutableState<Boolean>) {
        RemoveDeviceClickAction(this, isShowDeleteDialog)()
    }

    fun reviseLocalDeviceNickname(
        scope: CoroutineScope,
        index: Int,
        deviceInformation: DeviceBleManagerHandler,
        deviceNickname: MutableState<String?>,
        newDeviceNickname: String?,
        mainDeviceIndex: MutableState<Int>,
        isShowChangeNameDialog: MutableState<Boolean>
    ) {
        // The new nickname is wrapped in a fresh state created only for this action.
        RenameDeviceAction(
            scope, index, deviceInformation, deviceNickname, this,
            mutableStateOf(newDeviceNickname), mainDeviceIndex, isShowChangeNameDialog
        )()
    }

    /** Shows what identifies the device: its name, serial number and address. */
    fun showDeviceQRCode(handler: DeviceBleManagerHandler) {
        // With no device info, no dialog is shown.
        val info = handler.deviceInfo ?: return
        MaterialDialog(requireContext()).show {
            title(text = info.deviceName)
            // The serial line appears only when a serial number is known. A serial "X" and address
            // "Y" give "SN:X" and "Y" on two lines. If both are missing, the message is empty.
            message(text = listOfNotNull(info.snNumber?.let { "SN:$it" }, info.address).joinToString("\n"))
            positiveButton(R.string.i_know)
        }
    }

    /** On resume: the auto-sync switch and the upgrade prompts of this device. */
    fun DeviceBleManagerHandler.cardRefreshView(refreshUnitUI: MutableState<Boolean>) {
        // Inside this extension, this is the handler. The fragment and its composeView are passed
        // explicitly, so composeView must already be initialized.
        CurrentOnResumeAction(this, this@DeviceManagementFragment, refreshUnitUI, composeView)()
    }

    fun DeviceBleManagerHandler.startRemoveDevice(
        isShowLoadingDialog: MutableState<Boolean>,
        isShowDeleteDialog: MutableState<Boolean>
    ) {
        DeleteBindingAction(this@DeviceManagementFragment, lifecycleScope, this, isShowLoadingDialog, isShowDeleteDialog)()
    }

    fun DeviceBleManagerHandler.setMainDevice(isShowMainDeviceDialog: MutableState<Boolean>) {
        SetMainDeviceConfirm(this@DeviceManagementFragment, this, isShowMainDeviceDialog)()
    }

    fun DeviceBleManagerHandler.writeDeviceWheel(isShowWheelDialog: MutableState<Boolean>, newWheel: Int) {
        // The new wheel value is wrapped in a fresh state for WheelSizeApply.
        WheelSizeApply(this, mutableStateOf(newWheel), isShowWheelDialog)()
    }

    /** Flips the stored auto-sync setting of this device and returns the new value. */
    private fun DeviceBleManagerHandler.switchAutoSync(): Boolean {
        val config = ConstantConfigData(this)
        // Reads the stored flag and writes its negation. For example, a stored true becomes false.
        config.isAutoSync = !config.isAutoSync
        // Returns what the config's getter gives after the write, which is the value the switch
        // then shows.
        return config.isAutoSync
    }
}
