/*
 * Drives one connected BLE device through an IGPDeviceManager. It reacts to connection, bonding
 * and cycling-status events and runs a post-connection flow chosen by device generation and
 * connection mode. It then syncs activity FIT files to cloud storage, reads route and workout
 * lists in pages, writes the user's zones to the device and checks for firmware and app updates.
 * Live tracking runs on two Timers and group tracking on a plain thread, and results reach the UI
 * through LiveData and Compose state. initObserver must run again whenever manager is replaced,
 * and deleteDeviceInfo cancels handlerMainScope.
 */
package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.TeamInformationBean
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.InputUserInfo
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_FILE_TYPE
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.blelib.utils.FitNative
import com.melnevel.blelib.utils.FitResultCode
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.ASyncActivityFailureInfoRequestBean
import com.melnevel.globalapp.core.AddLiveTrackDataResponse
import com.melnevel.globalapp.core.CheckUploadedFileInfoRequestBean
import com.melnevel.globalapp.core.DeviceBindingRequestInfo
import com.melnevel.globalapp.core.FirmwareData
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.UploadTheErrorFileRequestBean
import com.melnevel.globalapp.core.UserConfigInfoBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.GetShareUrlRequestBean
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.bean.NewLiveTrackSummaryData
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.equipment.toggle
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.more.tool.LogDebugInfo
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.FileUtils
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.data_collection.ActivityCountAboveMaxCountDataCollection
import com.melnevel.globalapp.util.data_collection.Collected20DataAllNotSync
import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName
import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import com.swallowsonny.convertextlibrary.toHexString
import java.lang.reflect.Method
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.support.v18.scanner.ScanResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * manager can be swapped out by reconnect, which closes the old one and builds a new
 * IGPDeviceManager. deleteDeviceInfo sets it to null. The callbacks registered by initObserver
 * belong to whichever instance was current when it ran.
 */
class DeviceBleManagerHandler(var manager: IGPDeviceManager?) {

    /**
     * The two gap constants match the periods that startLiveTrack writes as literals (2000 ms and
     * 10 * 1000 ms). The route map turns a device file type into a file extension, and the invalid
     * type also maps to cnx. toDeviceRouteInfoList reads the map with getValue, which throws for a
     * type missing from it.
     */
    companion object {
        /**
         * 设备读取读的状态定时时长
         */
        const val READ_DEVICE_STATUS_GAP_TIME = 2000L

        /**
         * 发送实时轨迹定时器
         */
        const val SEND_LIVE_TRACK_DATA_GAP_TIME = 10000L

        /**
         * 行程计划文件类型映射
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_CNX to "cnx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_FIT to "fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX to "gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_XML to "xml",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID to "cnx"
        )
        /**
         * 无效经纬度
         */
        const val INVALID_LAT = 2.147483648E9
        /**
         * readDeviceStatus drops a GPS fix only when both its latitude and its longitude equal
         * this sentinel value, which it writes there as the literal 2147483648.0.
         */
        const val INVALID_LNG = 2.147483648E9
    }

    // Polls the device status while live tracking
    private var readDeviceStatusTimer: Timer? = null
    //向服务器实时推轨迹
    private var sendDataTimer: Timer? = null
    @Volatile
    private var groupTrackJob: Thread? = null

    /**
     * Set to true by reconnect. While it is true, bind mode with bonding status 2 and
     * verification-code mode both go straight to afterBind instead of reporting AlreadyBound or
     * showing a pairing code.
     */
    var isReconnect = false // 是否走的重连流程
    /**
     * Cache for getUserDetailsInfo. The first successful fetch is reused until
     * clearUserDetailsInfo runs; deviceUserInfoToServer calls it after uploading the device's own
     * settings, so the next write uses fresh server values.
     */
    private var userDetailsInfo: UserDetailsInfo? = null

    /** 主动断开然后重新连接 **/
    internal var disconnectAndReconnectCount = 0
    /**
     * Last cyclingStartTime handled by readDeviceStatus. Only a change in this value re-runs the
     * decision to start or stop live tracking. clearLiveTrackCache resets it to null, so the next
     * status read decides again.
     */
    var mCurrentFitId: Int? = null //不用每次都到mLiveTrackInformation去取
    /**
     * Raw bonding status from readBondingInformation: 0 means not bound to another phone, 1 bound
     * to this one, 2 bound to another one, and null means the read returned no status.
     */
    var readBondingInformationFromDevice: Int? = null  //记录从设备读回来的配对信息
    /**
     * Only true turns these on. Null and false both mean off.
     */
    // 是否使用C修复 (全局配置 fixFit)
    private var isUseCFix:Boolean? = null
    // 是否开启删除最小文件 (全局配置 delMinFile)
    private var isOpenDeleteMinFile:Boolean? = null
    /**
     * Null until the first live-track decision. startLiveTrack refuses to start while another
     * handler of the same service has this set to true, so only one device tracks at a time.
     */
    var mIsInLiveTracking:Boolean? = null //判断广播接口是否在直播中
    /**
     * Every assignment also copies the mode into rideModelState so Compose views recompose.
     * getRideModel sets it to the first mode whose inuse flag is 1, or null when there is none.
     */
    @Volatile
    var rideModel: Config.mode_msg? = null
        set(value) {
            field = value
            rideModelState = value //设置大状态，便于刷新视图
        }

    /**
     * 设备活动文件数
     */
    var mDeviceActivityFilesNumber = 0
    /**
     * Counts device logs that came back with no content during uploadDevLogToServer.
     * insertDeviceLogToWeb resets it to 0 once its request finishes, whether it succeeded or
     * failed.
     */
    internal var uploadCount = 0
    /**
     * Step logs filled through the data-collection helpers and handed whole to their report calls.
     * connectLog covers the connect and bond flow, getActivityListLog covers listing activities
     * and syncActivityLog covers reading FIT files.
     */
    var connectLog:MutableList<ConnectStepBean> = mutableListOf()
    var getActivityListLog:MutableList<SyncActivityStepBean> = mutableListOf()
    var syncActivityLog:MutableList<SyncActivityStepBean> = mutableListOf()

    /**
     * IGPService实例（服务类）
     */
    var igpService: IGPDeviceService? = null
    /**
     * 设备连接状态回调
     */
    var connectCallBack:((StateDuringConnection)->Unit)? = null

    /**
     * 全部ViewModel容器
     */
    var mBaseViewModelSet: MutableSet<BaseViewModel>? = null
    /**
     * Set after the server accepts a batch whose summary status is 2. While it is set,
     * readDeviceStatus ignores further pause readings, so a long pause is sent once; any other
     * status clears it.
     */
    private var mIsSentPauseStatus = false //是否发送了暂停状态，防止重复发送
    private val _mainScope = MainScope()
    /**
     * Exceptions that escape a coroutine launched on handlerMainScope are only logged here instead
     * of reaching the thread's default handler.
     */
    private val _errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        LogUtils.e("coroutineContext = " + coroutineContext)
        LogUtils.e("throwable = " + throwable)
    }
    /**
     * Main-thread scope for most launches in this class. deleteDeviceInfo cancels it, and after
     * that new launches on it are cancelled before their body runs.
     * reconnectDeviceAfterDeviceDisconnected, uploadTheErrorFileToServer and the pairing-code flow
     * create their own MainScope instead.
     */
    internal var handlerMainScope: CoroutineScope = CoroutineScope(_mainScope.coroutineContext + _errorHandler)

    /**
     * 设备信息
     */
    @Volatile
    var deviceInfo: ScannedDevice? = null
        set(value) {
            // postValue lets BLE callbacks on background threads set the device. If several posts
            // land before the main thread runs, observers only see the latest value.
            field = value
            LogUtils.d("deviceInfo设置  DeviceBleManagerHandler ---" + (deviceInfo == null))
            deviceInfoLiveData.postValue(value)
        }

    @Volatile
    var min=0
    @Volatile
    var max=0

    /**
     * Created on first use. Within this class only the activity read error statistics callback in
     * initObserver logs events to it.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(Utils.getApp())
    }

    val deviceInfoLiveData: MutableLiveData<ScannedDevice> by lazy {
        MutableLiveData<ScannedDevice>()
    }

    ///自动获取活动列表的传输状态
    var firstAutoGetActivityListStatus: TransmissionStatus = TransmissionStatus.NotStarted
        set(value) {
            // Both NotStarted and Synchronizing count as syncing in isSynchronizingActivity.
            // startSyncing moves this status to Finish, DataTransError or NetworkError, and reset
            // returns it to NotStarted before a reconnect.
            field = value
            LogUtils.d("firstAutoGetActivityListStatus -- $value")
            firstAutoGetActivityListStatusLiveData.postValue(value)
        }
    /**
     * Seeded with the current status when first read; after that the setter posts each change.
     */
    val firstAutoGetActivityListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        MutableLiveData(firstAutoGetActivityListStatus)
    }

    /**
     * Unlike the activity status, these two start with no value, so an observer receives nothing
     * until something posts one.
     */
    val firstAutoGetRoutePlanListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        MutableLiveData<TransmissionStatus>()
    }

    val firstAutoGetTrainingListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        MutableLiveData<TransmissionStatus>()
    }

    /**
     * 设备连接状态
     */
    @Volatile
    var deviceConnectStatus: ConnectStatus = ConnectStatus.DeviceDisconnected
        set(value) {
            // Written from BLE callbacks and from coroutines; the LiveData post carries the change
            // to observers on the main thread.
            field = value
            LogUtils.d("设备连接状态----------------- $value")
            deviceConnectStatusLiveData.postValue(value)
        }

    val deviceConnectStatusLiveData: MutableLiveData<ConnectStatus> by lazy {
        // Seeded with the current status, so the device page's observeAsState starts non-null.
        MutableLiveData(deviceConnectStatus)
    }

    //检查更新
    private val _firmwareNeedUpdate = MutableLiveData(false)
    /**
     * Set only by checkUpdatesFor2And4 for generation-4 devices. It becomes true when either the
     * MCU firmware or the BLE firmware is older than the server's version.
     */
    val firmwareNeedUpdate: LiveData<Boolean>
        get() = _firmwareNeedUpdate

    /**
     * 固件版本依赖的软件版本是否需要升级
     */
    val mIsFirmwareMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * app版本是否需要升级
     */
    val mIsAppMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 已获取到的固件的状态，默认值为 100。
     */
    @Volatile
    var firmwareCode = 100
        set(value) {
            // Current firmware version as a number. Generation 1 parses it from the software
            // version string, and generations 2 and 4 use the MCU or the BLE version. Generation 3
            // uses the BLE app version, and generation-4 accessories use their reported app
            // version. A failed read falls back to the cached code, which is raised to at least
            // 100.
            field = value
            firmwareCodeLiveData.postValue(value)
        }

    /**
     * 当前固件版本号
     */
    val firmwareCodeLiveData: MutableLiveData<Int> by lazy {
        // Seeded with the current code, so the device page's observeAsState starts non-null.
        MutableLiveData(firmwareCode)
    }

    /**
     * 是否必须升级固件
     */
    @Volatile
    var mIsFirmwareMustBeUpgraded = false
        set(value) {
            // reset clears both must-upgrade flags before a reconnect, so an earlier result does
            // not linger while the new checks run.
            field = value
            mIsFirmwareMustBeUpgradedLiveData.postValue(value)
        }
    @Volatile
    var mIsAppMustBeUpgraded = false
        set(value) {
            field = value
            mIsAppMustBeUpgradedLiveData.postValue(value)
        }

    /**
     * 最新获取到的固件版本
     */
    var latestFirmwareVersion: Int by mutableStateOf(0)

    /**
     * Receives the three-digit code that was sent to the device, so the page can show the same
     * number.
     */
    var popupPairingBoxLiveData = MutableLiveData<String>()

    /**
     * Posted as Synchronizing when a sync starts. It is posted as Finish when startSyncing ends,
     * and also when no file is left Downloading or Waiting after a single file read.
     */
    val syncStatusLiveData = MutableLiveData<TransmissionStatus>()

    /**
     * Activity entries shown in the data-management list. startSyncing clears the list before
     * calling readActivityList, so the paged read there starts at index 0. deleteActivityFitFile
     * and deleteActivityItem remove entries, and status changes are matched back to entries by
     * localTime.
     */
    val mActivityLists = mutableListOf<ActivityListBean>() // 全部活动文件

    /**
     * Posted true when the device holds at least deviceMaxActivityFileNum activities and supports
     * the deletion prompt.
     */
    val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>()

    /**
     * The sizes of these lists are the start index of the next page in readRoutePlanList and
     * readWorkoutList, so each must hold exactly the entries already read from the device. When a
     * size equals the device's file count, those reads return null.
     */
    var mRouteLists = mutableListOf<DeviceRouteInfo>() // 路线文件

    var mTrainingLists = mutableListOf<DeviceTrainingInfo>() // 课程文件

    /**
     * Set by setWheelSize after the size is saved for this device's address.
     */
    var wheelSizeState: Int by mutableStateOf(0)

    var rideModelState: Config.mode_msg? by mutableStateOf(null)

    /**
     * All riding modes read by getRideModel; a failed read leaves the previous list in place.
     */
    var allRideModelState: List<Config.mode_msg>? by mutableStateOf(null)

    /**
     * Held for the whole of readActivityFitFileUploadToCloud. File reads started from
     * startSyncing, syncSingleActivity and syncNotUploadedActivityFitFile therefore run one at a
     * time, each waiting its turn.
     */
    private val mutex = Mutex()

    /**
     * Posted true on every status change or removal, as a signal to refresh; the value itself
     * carries no meaning.
     */
    val itemChangeLiveData = MutableLiveData<Boolean>()

    // 设备支持的最大活动文件数，至少为 99，无设备信息时为 100
    val deviceMaxActivityFileNum: Int by lazy {
        // Lazy, so it is computed from the deviceInfo present at first access and then kept. A
        // reported maximum below 99 is raised to 99: for example, 50 gives 99 and 200 stays 200.
        // With no device data the value is 100.
        LogUtils.d("自动删除功能-- ${deviceInfo?.devPbBean?.deviceMaxActivityFileNum}")
        deviceInfo?.devPbBean?.deviceMaxActivityFileNum?.coerceAtLeast(99) ?: 100
    }

    // 设备活动文件已满时是否支持提示删除
    val promptForDeletionWhenTheDeviceActiveFileIsFull: Boolean by lazy {
        // Also lazy. It is true only when the device lists the prompt function at first access;
        // with no device data it is false.
        deviceInfo?.devPbBean?.functionTypeListList?.contains(
            DeviceInformation.FunctionType.PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL
        ) ?: false
    }

    /**
     * Percent from 0 to 100, computed by calculateHomepageProgress over the files marked as
     * current reads.
     */
    val curReadDataProgressLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>().apply {  }

    /**
     * 是否为首次连接
     */
    var isFirstConnection = true

    /**
     * File names collected for the debug log report. insertDeviceLogToWeb sends both lists and
     * clears them whether its request succeeds or fails.
     */
    var fileNameList: MutableList<String> = mutableListOf()
    var originalFileNameList: MutableList<String> = mutableListOf()

    /**
     * Live-track state shared by readDeviceStatus, startLiveTrack, sendLiveTrackDataToServer and
     * stopLiveTrack. It holds the cached fitId, the share URL, how many points were already sent,
     * and the automatic-start and 24-hour-delay options.
     */
    val mLiveTrackInformation = LiveTrackInformationData(Utils.getApp())

    // 星历数据状态，默认 true 表示需要更新
    var isNeedUpdateEphemerisStatus: Boolean by mutableStateOf(true)

    // 是否运行标记
    @Volatile
    private var isRunning = true

    /**
     * Previous team snapshot. calculateGroupTrackInformation compares each new server response
     * with it to mark members as joined, quit or offline, and then replaces it. Null means the
     * next response is treated as the first.
     */
    var groupTrackInformation: GroupTrackTeamBean? by mutableStateOf(null)

    /**
     * Registers every callback on the current manager. manager must be non-null here because the
     * bonding observer is set through manager!!. reconnect calls this again for each new manager
     * it builds.
     */
    fun initObserver() {
        manager?.setConnectionObserver(object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnecting 连接中")
                deviceConnectStatus = ConnectStatus.DeviceConnecting
                connectCallBack?.invoke(StateDuringConnection.DeviceConnecting)
                // Re-posting the list's own value makes observers of the service's handler list
                // run again, so views showing this handler's status refresh. The connecting,
                // connected, ready, disconnecting and disconnected callbacks all do this.
                igpService?.let {
                    it.bleManagerHandlerListLiveData?.postValue(
                        it.bleManagerHandlerListLiveData?.value
                    )
                }
            }
            override fun onDeviceConnected(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnected 连接成功")
                deviceConnectStatus = ConnectStatus.DeviceConnected
                igpService?.let {
                    it.bleManagerHandlerListLiveData?.postValue(
                        it.bleManagerHandlerListLiveData?.value
                    )
                }
            }
            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceFailedToConnect 连接失败  reason=${reason}")
                // A failed connection closes the manager, so a new connect call is needed; this
                // callback does not retry on its own.
                deviceConnectStatus = ConnectStatus.DeviceFailedToConnect
                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                manager?.close()
            }
            override fun onDeviceReady(device: BluetoothDevice) {
                LogUtils.d("reportConnectData:---是否是首次连接--- isFirstConnection= $isFirstConnection, isReconnect= $isReconnect,")
                // Reading bondState needs BLUETOOTH_CONNECT on newer Android versions, so the bond
                // state is only logged when that permission is granted.
                val isAuthorization = XXPermissions.isGranted(Utils.getApp(), "android.permission.BLUETOOTH_CONNECT")
                if (isAuthorization) {
                    LogUtils.d("设备连接状态=  onDeviceReady ${deviceInfo?.generation ?: 1}  bondState=${device.bondState}")
                }
                deviceConnectStatus = ConnectStatus.DeviceReady
                // Without device info the link is dropped. With device info but no generation, the
                // handler stops at DeviceReady and runs no further step.
                if (deviceInfo == null) {
                    LogUtils.d("onDeviceReady  deviceInfo == null")
                    manager?.disconnect()?.enqueue()
                    return
                } else if (deviceInfo?.generation == null) {
                    return
                }
                val generation = deviceInfo?.generation
                // Dispatch: generation 1 gets the first-generation flow and a generation-4
                // accessory gets the accessory flow. Every other device gets the flow for its
                // connection mode, and an unknown mode is treated as bind mode.
                when (generation != null && generation == 1) {
                    true -> afterDeviceReadyFor1deviceOr1Accessories()
                    else -> {
                        LogUtils.d("--------generation = ${deviceInfo?.generation}, isAccessory = ${deviceInfo?.isAccessory}")
                        if (deviceInfo?.generation == 4 && deviceInfo?.isAccessory == true) {
                            afterDeviceReadyFor4Accessories()
                        } else {
                            val connectMode = deviceInfo?.connectionMode
                            LogUtils.d("--连接相关-- 连接模式 = $connectMode")
                            when (connectMode) {
                                ConnectMode.NotBound.model -> {
                                    afterDeviceReadyForNotBound(device)
                                }
                                ConnectMode.BindMode.model -> {
                                    afterDeviceReadyForBindDevice(device)
                                }
                                ConnectMode.VerificationCode.model -> {
                                    afterDeviceReadyForVerificationCode(device)
                                }
                                else -> {
                                    afterDeviceReadyForBindDevice(device)
                                }
                            }
                        }
                    }
                }
                igpService?.let {
                    it.bleManagerHandlerListLiveData
                        ?.postValue(it.bleManagerHandlerListLiveData?.value)
                }
            }
            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceDisconnecting 断开中...")
                // Group-track state is cleared as soon as the link starts going down; the thread
                // ends after its current sleep.
                isRunning = false
                groupTrackJob = null
                igpService?.let {
                    it.bleManagerHandlerListLiveData
                        ?.postValue(it.bleManagerHandlerListLiveData?.value)
                }
            }
            // Every disconnect closes the manager and drops the foreground notification. Only
            // generation-4 accessories reconnect from here; other devices reconnect only when
            // another path asks for it, such as disconnectAndReconnect.
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceDisconnected  reason=$reason")
                deviceConnectStatus = ConnectStatus.DeviceDisconnected
                connectCallBack?.invoke(StateDuringConnection.DeviceDisconnected)
                manager?.close()
                igpService?.stopForeground(true)
                LogUtils.d("device status 重连设备 deviceInfo == null  ${deviceInfo == null}      app在前台 ${AppUtils.isAppForeground()}")
                // 四代配件断开后自动重连
                if (deviceInfo?.generation == 4 && deviceInfo?.isAccessory == true) {
                    reconnectDeviceAfterDeviceDisconnected()
                }
                igpService?.let {
                    it.bleManagerHandlerListLiveData
                        ?.postValue(it.bleManagerHandlerListLiveData?.value)
                }
            }
        })
        manager!!.setBondingObserver(object : BondingObserver {
            override fun onBondingRequired(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBondingRequired 绑定请求")
                connectCallBack?.invoke(StateDuringConnection.BondingRequired)
            }
            override fun onBonded(device: BluetoothDevice) {
                // afterBind runs here only if the manager is already ready. If the bond completes
                // before that point, onDeviceReady's bind-mode branch sees BOND_BONDED and calls
                // afterBind itself.
                LogUtils.i("设备连接状态=  onBonded 绑定成功  ChannelReady=${manager?.isAllDataChannelReady}  isOnDeviceReady=${manager?.isReady}")
                connectCallBack?.invoke(StateDuringConnection.Bonded)
                if (manager?.isReady == true) {
                    afterBind(device)
                }
            }
            override fun onBondingFailed(device: BluetoothDevice) {
                LogUtils.e("设备连接状态=  onBondingFailed 绑定失败")
                // A bonding failure closes the connect log and reports it at once.
                deviceConnectStatus = ConnectStatus.BondingFailed
                connectCallBack?.invoke(StateDuringConnection.BondingFailed)
                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "失败 onBondingFailed")
                ConnectDataCollection.reportConnectData(connectLog)
            }
        })
        // On IDLE, the finished ride is synced when auto sync is on and nothing is syncing, and a
        // saved group is cancelled. For devices with the broadcast module, the status is then read
        // again and group tracking is started or cancelled from it. Example: IDLE with a saved
        // group ID clears that ID first, so the final check below is false and startGroupTrack
        // does nothing.
        manager?.onCyclingStatusChange = { status ->
            LogUtils.d("9999999---   设备状态改变 $status")
            when (status) {
                CyclingStatus.IDLE -> {
                    if (isAutoSyncActivity() && !isSynchronizingActivity()) {
                        LogUtils.d("fetchDeviceData---  当骑行完成后 ,开始同步活动")
                        fetchDeviceData()
                    }
                    if (haveGroupTrackInformation()) {
                        cancelGroupTrack()
                    }
                }
                else -> {
                }
            }
            if (deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.BROADCAST_MODULE) == true) {
                manager?.readDeviceStatus()
                    ?.enqueue { _, status, _ ->
                        // This protocol version reports no track flag: a ride being recorded is the track in progress.
                        if (status != null && status.devCyclingStatusMsg.devCyclingStatus != DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE) {
                            startGroupTrack()
                        } else {
                            cancelGroupTrack()
                        }
                    }
            }
            if (haveGroupTrackInformation()) {
                startGroupTrack()
            }
        }
        // The weather request gets its location and data on its own thread;
        // WeatherProgressListener receives the callbacks.
        manager?.setOnNeedWeather {
            LogUtils.d("9999999---   设备需要天气")
            requestWeatherInformation(WeatherProgressListener(this@DeviceBleManagerHandler))
        }
        manager?.setOnNeedEphemeris {
            LogUtils.d("9999999---   设备需要星历")
            // The ephemeris check is launched on the IO dispatcher, off the main thread.
            handlerMainScope.launch(Dispatchers.IO) {
                AgpsUpdateCheck(this@DeviceBleManagerHandler).run()
            }
        }
        manager?.setOnDeviceUserInformationChange {
            LogUtils.d("收到外设主动发送的信息---   码表修改了用户配置信息")
            // Fired when the user changes settings on the device. The upload task is launched on
            // handlerMainScope, so it does not run once the handler's scope has been cancelled.
            handlerMainScope.launch { DeviceUserInfoUpload(this@DeviceBleManagerHandler).run() }
        }
        manager?.setOnHrSportModeChange { }
        manager?.setOnReadActivityFileErrorStatistics { device, fileID, errorCode ->
            if (XXPermissions.isGranted(Utils.getApp(), "android.permission.BLUETOOTH_CONNECT")) {
                LogUtils.e("活动读取错误统计 fileID=${fileID}  errorCode=${errorCode.name}")
                val params = Bundle()
                params.putString("deviceName", device.name)
                params.putLong("fileID", fileID)
                params.putString("error", errorCode.name)
                mFirebaseAnalytics.logEvent("activity_read_error_statistics", params)
            }
        }
    }
    /**
     * 获取位置之后请求天气信息的回调
     */
    interface OnRequestWeatherProgressListener {
        /**
         * 将位置变化通知
         * @param location Location
         */
        fun onLocation(location: Location)
        /**
         * 获取环境信息成功
         * @param weatherData WeatherData
         */
        fun onEnvironmentInformationSuccess(weatherData: WeatherData)
        /**
         * 网络异常
         */
        fun onNetworkException(exception: Exception)
        /**
         * 请求位置失败
         */
        fun onLocationFailed()
        /**
         * 权限错误
         */
        fun onLocationPermissionError()
    }

    val key_is_auto_sync: String
        get() {
            // The auto-sync flag is stored per device address. With no device info the key ends in
            // the text null, and that entry is read instead.
            return "is_auto_sync_" + deviceInfo?.address
        }

    private fun isAutoSyncActivity() = LocalCacheManager.instance.getIsAutoSyncFromSp(key_is_auto_sync)

    fun setWheelSize(size: Int) {
        // Nothing happens without an address. Otherwise the size is saved for that address,
        // mirrored to Compose state and written to the device as a float.
        deviceInfo?.address?.let {
            LocalCacheManager.instance.saveWheelSize(it, size)
            wheelSizeState = size
            manager?.setWheelSize(size.toFloat())
            LogUtils.d("SPD设备 设置轮径  wheelSize = $size")
        }
    }

    /**
     * 模式
     */
    suspend fun getRideModel() {
        runCatching {
            // A failed read leaves both allRideModelState and rideModel unchanged. A null manager
            // counts as a success with a null result, which clears both.
            manager?.readAllRidingMode()?.await()
        }.onSuccess {
            allRideModelState = it

            rideModel = allRideModelState?.firstOrNull { it.inuse == 1 }
        }
    }

    // Flips the in-use flag of the mode on the device and reloads the modes if the call succeeded
    suspend fun toggleModelUse(mode: Config.mode_msg) {
        // Builds a copy with the in-use flag flipped and the name passed through
        // replaceInvalidChar, as modifyRideModel does.
        mode.toBuilder().apply {
            inuse = mode.inuse.toggle()
            setModeName(CommonUtils.replaceInvalidChar(mode.modeName))
        }.build().also {
            runCatching {
                manager?.modifyRidingMode(it)?.await()
            }.onSuccess {
                getRideModel()
            }
        }
    }

    /**
     * 根据首次获取状态以及是否存在下载中、等待中或上传中的活动文件来判断是否正在同步
     */
    fun isSynchronizingActivity(): Boolean {
        // 是否有活动文件正在传输 公式成立则说明正在同步
        mActivityLists.firstOrNull {
            // Any file that is Downloading, Waiting or Uploading counts as a sync in progress.
            it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting || it.fileStatus == ActivityFileStatus.Uploading
        }.let {

            LogUtils.d(
                "是否正在同步活动======= 首次："+ firstAutoGetActivityListStatus.name + " ,   " + (it != null)
            )
            // Example: with status Finish and every file Uploaded or NotStart, this is false. With
            // status NotStarted it is true even when the list is empty, so the IDLE handler in
            // initObserver does not start a sync while the status is still NotStarted.
            return firstAutoGetActivityListStatus == TransmissionStatus.NotStarted || firstAutoGetActivityListStatus == TransmissionStatus.Synchronizing || it != null
        }
    }

    /**
     * 修改
     */
    suspend fun modifyRideModel(mode: Config.mode_msg) {
        // 替换骑行模式名称中的非法字符
        val newName = CommonUtils.replaceInvalidChar(mode.modeName)
        val newMode = mode.toBuilder().setModeName(newName).build()
        kotlin.runCatching {
            // On success the full mode list is re-read, so rideModel and allRideModelState show
            // what the device holds; failures are swallowed.
            manager?.modifyRidingMode(newMode)?.await()
        }.onSuccess {
            getRideModel()
        }
    }

    /**
     * 删除
     */
    suspend fun deleteRideModel(mode: Config.mode_msg) {
        kotlin.runCatching {
            // Failures are swallowed and leave the list as it was; on success all modes are
            // re-read.
            manager?.deleteRidingMode(mode)?.await()
        }.onSuccess {
            getRideModel()
        }
    }

    /**
     * 获取设备数据 设备支持数据管理模块时开始同步
     */
    fun fetchDeviceData() {
        // compatible decides from the device's function list; devices without the data-management
        // module do not start a sync here.
        if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, this)) {
            LogUtils.d("fetchDeviceData 获取设备数据")
            startSyncing()
        }
    }

    // Reads the activity list from the device, uploads the waiting activity files
    // and reports the sync state; always ends with the Finish status.
    private fun startSyncing() {
        // Runs on the main dispatcher. The finally block stops the foreground service and posts
        // Finish even when a step throws. The route and workout syncs are child coroutines, so
        // they can still be running when Finish is posted.
        handlerMainScope.launch(Dispatchers.Main) {
            try {
                if (deviceInfo?.isMainDevice == true) {
                    // Only the main device holds the foreground service during a sync.
                    igpService?.startForegroundService(
                        Utils.getApp().getString(R.string.sync_activity),
                        Utils.getApp().getString(R.string.uploading_fit),
                        if (Util.isGlobal()) {
                            "Sync service"
                        } else {
                            "同步服务"
                        }
                    )
                }

                // The list is emptied before reading, so readActivityList pages from index 0 and
                // the data-management list is rebuilt from scratch.
                firstAutoGetActivityListStatus = TransmissionStatus.Synchronizing
                syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
                mActivityLists.clear()
                // A failed list read does not stop the sync. A CommandError sets DataTransError
                // and any other error sets NetworkError; activityList stays null and no file is
                // uploaded. Routes, workouts, user configuration and logs are still handled below.
                val activityList: List<ActivityListBean>? = try {
                    val activityList = readActivityList()
                    if (activityList != null) {
                        mActivityLists.addAll(activityList)
                        mBaseViewModelSet?.find { it is DataManagementViewModel }?.apply {
                            (this as DataManagementViewModel).adapter.notifyDataSetChanged()
                        }
                    }
                    firstAutoGetActivityListStatus = TransmissionStatus.Finish
                    activityList
                } catch (e: CommandError) {
                    firstAutoGetActivityListStatus = TransmissionStatus.DataTransError
                    null
                } catch (e: Exception) {
                    firstAutoGetActivityListStatus = TransmissionStatus.NetworkError
                    null
                }

                // 启动获取航迹数据任务
                deviceInfo?.devPbBean?.functionTypeListList?.let {
                    // Route and workout lists are read only from devices that list those
                    // functions. Each read runs in a child coroutine beside the activity uploads.
                    if(it.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION)) {
                        this.launch {
                            RoutePlanSync(this@DeviceBleManagerHandler).sync()
                        }
                    }
                }

                // 启动获取运动数据任务
                deviceInfo?.devPbBean?.functionTypeListList?.let {
                    if(it.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION)) {
                        this.launch {
                            StartSyncingTrainingListTask(this@DeviceBleManagerHandler).run()
                        }
                    }
                }

                // 上传活动文件
                if (activityList != null && isAutoSyncActivity()) {
                    // 启动一个任务判断上传的状态，然后设置于上传的列表
                    launch(Dispatchers.Main) {
                        // join makes the marking finish before the loop below reads fileStatus;
                        // only entries it set to Waiting are uploaded.
                        MarkNotStartedActivitiesWaiting(
                            activityList.toMutableList(),
                            this@DeviceBleManagerHandler
                        ).run()
                    }.join()
                    // Files are read one after another, with each call suspending until the
                    // previous one releases mutex. An error other than a CommandError thrown while
                    // reading a file leaves this loop and lands in the outer catch, so the
                    // remaining files are skipped.
                    activityList.forEach {
                        if (it.fileStatus == ActivityFileStatus.Waiting) {
                            it.isCanceled = false
                            readActivityFitFileUploadToCloud(it)
                        }
                    }
                }
                // Waits, polling every 2 seconds, until no entry is Uploading, so the reports
                // below see final states.
                whetherTheSyncedActivitiesAreSuccessful()

                // configureUserInformation first reads the device's own settings and writes the
                // app's settings only when the device reports no change.
                configureUserInformation()

                uploadDevLogToServer()

                // 上报 2.0的fit文件
                Collected20DataAllNotSync.reportData(deviceInfo, mActivityLists)
                // Both reports use mDeviceActivityFilesNumber, the raw count from the last list
                // read, taken before duplicates and filters are removed.
                Collected20DataAllNotSync.reportDataFileIsFull(deviceInfo, mDeviceActivityFilesNumber)
                LogUtils.d("test--------------  mDeviceActivityFilesNumber$mDeviceActivityFilesNumber, ${mActivityLists.size}")
                checkDeviceActivityFileIsFull(mDeviceActivityFilesNumber)

            } catch (e: CommandError) {
                LogUtils.d("  CommandError = $e")
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
            } finally {
                // Runs on success and on any caught error, so the foreground notification is
                // dropped and Finish is posted in both cases.
                if(deviceInfo?.isMainDevice == true) {
                    igpService?.stopForeground(true)
                }
                syncStatusLiveData.postValue(TransmissionStatus.Finish)
            }
        }
    }

    /**
     * 读取活动fit文件上传到云
     *
     * @param activityBean
     */
    private suspend fun readActivityFitFileUploadToCloud(activityBean: ActivityListBean) {
        // The lock covers the whole read, repair and upload hand-off; every return and the catch
        // below leave through it.
        mutex.withLock {
            LogUtils.d(
                "读取活动fit文件  ${activityBean.activity.displayTime} ,isCanceled=${activityBean.isCanceled},fileStatus= ${activityBean.fileStatus.name}"
            )
            try {
                // Guards: an entry that is no longer Waiting, was cancelled by stopSyncActivity,
                // or belongs to a device that is not ready is skipped. The finally block still
                // runs for these returns.
                if (activityBean.fileStatus != ActivityFileStatus.Waiting) {
                    LogUtils.d("读取活动fit文件 已经同步过了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (activityBean.isCanceled) {
                    LogUtils.d("读取活动fit文件 已经取消了    ${activityBean.activity.displayTime} ")
                    return
                }

                if (manager?.isReady != true) {
                    LogUtils.d("读取活动fit文件 已经断开连接了    ${activityBean.activity.displayTime} ")
                    return
                }

                // Progress starts at 0, and the entry is shown as Downloading before the first
                // progress callback.
                activityBean.progress = 0
                setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)

                val activity = activityBean.activity
                val localTime = activity.localTime
                var lastProgress = 0

                //  为了收集数据
                val startTime = System.currentTimeMillis()

                val result = runCatching {
                    manager?.readActivityFitFile(localTime, activityBean.size) { percent, _ ->
                        val progress = (percent * 100).toInt()
                        // Progress is pushed only when its whole-number percent changes. For
                        // example, a share of 0.4231 gives 42. Because lastProgress starts at 0, a
                        // callback at 0 posts nothing.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            activityBean.progress = progress
                            //发送同步状态
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                        }
                    }?.setOnCheckDataBytes { checkData ->
                        LogUtils.d("读取fit文件检测: checkDataLength: ${checkData?.size}")
                    }?.await()
                }

                // A successful read resets the timeout reconnect counter, which allows three new
                // timeout reconnects again.
                result.onSuccess {
                    SyncActivityDataCollection.addLog(
                        this,
                        SynActivityStepName.ReadActivityFitFile,
                        "成功",
                    )

                    //重置连接次数
                    restDisconnectAndReconnectCount()
                }.onFailure { e ->
                    //断开设备
                    disconnectAndReconnect(e)
                    // A failure goes to disconnectAndReconnect, which acts only on send timeouts.
                    // It is then logged with its error type or message and rethrown: a
                    // CommandError lands in the catch below, and anything else leaves this method.
                    val failReason = if (e is CommandError) e.errorType?.name else e.message
                    SyncActivityDataCollection.addLog(
                        this,
                        SynActivityStepName.ReadActivityFitFile,
                        "失败 $failReason",
                    )

                    SyncActivityDataCollection.reportData(syncActivityLog)

                    throw e
                }
                val syncBean = result.getOrNull()

                // 记录结束时间
                val endTime = System.currentTimeMillis()

                // 计算下载时间（以秒为单位）
                val duration = (endTime - startTime) / 1000.0

                // 计算速度（以千字节每秒为单位）
                val speed = activity.size / duration

                // Example: a 512 KB file read in 4.0 s logs a speed of 128 KB/s. The duration and
                // speed are only logged.
                LogUtils.d("同步活动速度 duration= ${duration.toFloat()}s, size= ${activity.size}KB ,speed = ${speed.toFloat()} KB/s")


                val fileID = syncBean!!.fileID
                // fit文件
                var fitByteArray = syncBean.fitByteArray.toByteArray()
                // fitByteArray starts as the bytes read from the device. The repair step below may
                // replace it, and the upload sends whatever it holds last.
                LogUtils.d("比较fit大小是否一致  size = ${activityBean.size} ,  同步Size = ${fitByteArray.size}")

                LogUtils.d("后台控制是否启用C库fix = $isUseCFix")
                // Stays null when the C repair is off. Otherwise it carries the clamped repair
                // code into the upload listener and the sync logs.
                var eventCode: Int? = null
                //使用C库
                if (isUseCFix == true) {
                    // Missing profile values fall back to fixed defaults: weight 65, FTP 200,
                    // gender 1, height 175 and age 24. getUserDetailsInfo is cached, so after one
                    // successful fetch the repeated calls reuse it.
                    val userWeight = getUserDetailsInfo()?.member?.weight?.toInt() ?: 65
                    val userFtp = getUserDetailsInfo()?.member?.ftp ?: 200
                    val gender = getUserDetailsInfo()?.member?.gender ?: 1
                    val height = getUserDetailsInfo()?.member?.height ?: 175
                    val age = CommonUtils.getAgeByBirthday(getUserDetailsInfo()?.member?.birthDate) ?: 24
                    val frontHalfDragCoeff = 100
                    // Weight goes to the repair library in tenths, so 70 kg is sent as 700; the
                    // drag coefficient is fixed at 100.
                    val userInfo =
                        InputUserInfo(userWeight * 10, frontHalfDragCoeff, userFtp, gender, height, age)
                    LogUtils.d("userWeight = ${userWeight * 10},useFtp = $userFtp,gender${gender}  ${getUserDetailsInfo()?.member?.birthDate}  age=${age}")

                    // The native call returns a result code and, when it rebuilt the file, the new
                    // bytes.
                    val (rebuildCode, fixFitFileByteArray) = FitNative.rebuildFitByteArray(
                        fitByteArray,
                        userInfo
                    )

                    // 修复码最大取8
                    val fixCode = if (rebuildCode > 8) 8 else rebuildCode
                    // Example: a returned code of 11 is stored and compared as 8, the same as any
                    // other code above 8.
                    eventCode = fixCode

                    LogUtils.d("C库修复结果 fileID = ${fileID}, fixCode = $fixCode，fileSize = ${fitByteArray.size}, fixFileSize = ${fixFitFileByteArray?.size}")

                    // Codes fall into three groups. Ok and DataError keep the original bytes. The
                    // exception and structural codes switch to the rebuilt bytes when there are
                    // any and mark the bean as fixed. The cannot-fix and empty codes mark the
                    // entry as DownloadError and report the file; in that group only an empty file
                    // stops here, and a non-empty one goes on to the size check and upload. Any
                    // code not listed keeps the original bytes.
                    if (fixCode == FitResultCode.Ok.code || fixCode == FitResultCode.DataError.code) {
                        //正常
                    } else if (fixCode == FitResultCode.FileException.code || fixCode == FitResultCode.StructuralError2.code || fixCode == FitResultCode.StructuralError3.code || fixCode == FitResultCode.FileExceptionDataError.code || fixCode == FitResultCode.StructuralError6.code || fixCode == FitResultCode.StructuralError7.code) {
                        //成功修复
                        if (fixFitFileByteArray != null) {
                            fitByteArray = fixFitFileByteArray
                            syncBean.hasBeenFixed = true
                        }
                    } else if (fixCode == FitResultCode.CanNotFix.code || fixCode == FitResultCode.FileIsEmpty.code || fixCode == FitResultCode.CLibraryParsingFailed.code || fixCode == FitResultCode.CLibraryReturnsEmpty.code) {
                        //错误
                        LogUtils.e("Fit 文件错误，修复失败")

                        activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                        //上传Fit文件到服务端统计数量
                        uploadTheErrorCannotBeRepairedFileToServer(
                            fitByteArray,
                            fixCode,
                            activityBean.activity.displayTime
                        )
                        // An empty file is logged with its repair code, and the sync report is
                        // sent before this entry is given up.
                        if (fitByteArray.isEmpty()) {
                            SyncActivityDataCollection.addLog(
                                this,
                                SynActivityStepName.ReadActivityFitFile,
                                "失败 0字节",
                                eventCode
                            )
                            SyncActivityDataCollection.reportData(syncActivityLog)
                            return
                        }
                    }
                } else if (fitByteArray.isEmpty()) {
                    // Without the C repair only an empty file is rejected; any other file is
                    // uploaded as read.
                    activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                    return
                }

                // Active only when the delMinFile setting is on. A file deleted here is removed
                // from the list and is not uploaded.
                if (isOpenDeleteMinFile == true) {
                    val isDelete = checkActiveFitFileSize(fitByteArray, activityBean)
                    if (isDelete) {
                        return
                    }
                }

                // The status becomes Uploading before the hand-off. FitFileUploadListener receives
                // the upload result. Ref.ObjectRef holders pass it the repair code and the final
                // bytes, alongside the untouched bytes read from the device.
                setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploading)

                //修复的或者正常的 fit文件 上传到OSS
                OssUtil.uploadFile(
                    null, fitByteArray,
                    FitFileUploadListener(
                        this, Ref.ObjectRef<Int>().apply { element = eventCode }, fileID, syncBean, activityBean,
                        syncBean.fitByteArray.toByteArray(), Ref.ObjectRef<ByteArray>().apply { element = fitByteArray }
                    ))
            } catch (e: CommandError) {
                // 处理命令错误的分支，打印错误信息
                LogUtils.d("同步活动 CommandError  ${e.errorType?.name} , ${e.checkData?.toHexString()}")
                // A CommandError from the read, including one rethrown from the failure branch
                // above, shows a timeout message on the entry and takes the entry out of the
                // home-page progress.
                activityBean.errorMsg =
                    Utils.getApp().getString(R.string.request_time_out_please_try_again)
                setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                removeIsCurReadData(activityBean)
            } finally {
                // 检查队列中是否没有正在处理的项目
                if (mActivityLists.none { it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting }) {
                    // 发出完成状态
                    syncStatusLiveData.postValue(TransmissionStatus.Finish)
                    // When nothing in the list is Downloading or Waiting, Finish is posted and
                    // every current-read flag is cleared, which resets the home-page progress.
                    // This also runs after the early returns above.
                    removeAllIsCurReadData()
                }
            }
        }
    }

    /**
     * Only files under 2048 bytes are parsed. A file whose parse fails, or whose distance is at
     * least 100 or whose moving time is at least 15, is kept. Example: a 1500-byte file with
     * distance 40 and time 10 is deleted from the device and removed from the list, returning
     * true; the same file with time 20 returns false.
     */
    private suspend fun checkActiveFitFileSize(
        fitByteArray: ByteArray, activeData: ActivityListBean
    ): Boolean {
        if (fitByteArray.size >= 2048) return false
        val parseFitFileResult =
            IgsSdkUtil.parseActivityFitFile(fitByteArray)
        if (parseFitFileResult.isFailure) {
            return false
        }
        val parseFitFile = parseFitFileResult.getOrThrow()
        val time: Long = parseFitFile.totalMovingTime.toLong()
        val distance: Long = parseFitFile.totalDistance.toLong()
        LogUtils.d("总距离 = $distance , 移动时间 = $time")
        if (distance < 100 && time < 15) {
            try {
                // retry(0) sends the delete once. A failed delete is swallowed, but the entry is
                // still removed from the list and true is returned, so the file is not uploaded
                // either way.
                val deleteActivityFitFileSuccess = manager?.deleteActivityFitFile(
                    activeData.activity.localTime
                )?.retry(0)?.await()
                if (deleteActivityFitFileSuccess == true) {
                    LogUtils.d("删除码表 总距离<100米 or 移动时间<158秒  的fit文件 success ")
                }
            } catch (e: Throwable) {
            }
            //如果直接删除了也要去内存里删除
            deleteActivityItem(activeData)
            return true
        }
        return false
    }

    /**
     * Uploads the untouched device bytes, then runs UploadExceptionLogTask on the IO dispatcher
     * with the object name the upload returned. A failed upload is dropped without a report. This
     * uses its own MainScope, so cancelling handlerMainScope does not stop it.
     */
    fun uploadOriginalFileToOSS(
        originalFitFileByteArray: ByteArray,
        fileName: String,
        fixedObjectName: String,
        errorType: String,
        hasBeenFixed: Boolean,
        fixedFitFileSize: Int,
    ) {
        LogUtils.d("uploadOriginalFileToOSS fitByteArray = ${originalFitFileByteArray.size}")
        OssUtil.uploadFile(null, originalFitFileByteArray, object : OssUtil.OnUploadListener {
            override fun onUploadSuccess(objectName: String) {
                MainScope().launch(Dispatchers.IO) {
                    UploadExceptionLogTask(
                        this@DeviceBleManagerHandler,
                        errorType,
                        hasBeenFixed,
                        fileName,
                        fixedFitFileSize,
                        fixedObjectName,
                        originalFitFileByteArray,
                        objectName
                    ).run()
                }
            }

            override fun onUploadFailure(
                errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String
            ) {
            }
        })
    }

    /**
     * An empty file is reported straight away with an empty object name. Otherwise the bytes are
     * uploaded first, and the report carries the object name, or on failure the object name
     * followed by the error message.
     */
    private fun uploadTheErrorCannotBeRepairedFileToServer(
        fitByteArray: ByteArray, fixReturnCode: Int, fileName: String
    ) {
        LogUtils.d("将错误无法修复文件上传到后台  ${fitByteArray.size}, fixReturnCode = $fixReturnCode , fileName = $fileName")
        if (fitByteArray.isEmpty()) uploadTheErrorFileToServer(
            fitByteArray, fixReturnCode, fileName
        )
        else OssUtil.uploadFile(null, fitByteArray, object : OssUtil.OnUploadListener {
            override fun onUploadSuccess(objectName: String) {
                uploadTheErrorFileToServer(
                    fitByteArray, fixReturnCode, fileName, objectName
                )
            }

            override fun onUploadFailure(
                errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String
            ) {
                uploadTheErrorFileToServer(
                    fitByteArray, fixReturnCode, fileName, "$objectName  errorMsg= $errorMsg"
                )
            }
        })
    }

    private fun uploadTheErrorFileToServer(
        fitByteArray: ByteArray, fixReturnCode: Int, fileName: String, objectName: String? = ""
    ) {
        // Uses a fresh MainScope with the IO dispatcher, so it still runs after handlerMainScope
        // is cancelled; any failure is swallowed.
        MainScope().launch(Dispatchers.IO) {
            try {
                // The device name, firmware code, object name, repair code, file name and byte
                // count fill the request; the three nulls are fields this report leaves empty.
                val requestBean = UploadTheErrorFileRequestBean(
                    deviceInfo?.deviceName,
                    deviceInfo?.firmwareCode?.toString(),
                    null,
                    null,
                    null,
                    objectName,
                    fixReturnCode.toString(),
                    fileName,
                    fitByteArray.size.toString()
                )
                LogUtils.d("将错误无法修复文件上传到后台  requestBean :$requestBean")
                val onSuccess = NewApiService.instance.uploadTheErrorFile(requestBean)
                LogUtils.d("将错误无法修复文件上传到后台  onSuccess :" + onSuccess.data)
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Marks one entry as Waiting and as a current read, then reads it. If another file holds
     * mutex, the call waits for it, and stopSyncActivity can still cancel the entry while it
     * waits.
     */
    fun syncSingleActivity(activityBean: ActivityListBean) {
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
            setActivityFitFileStatus(activityBean, ActivityFileStatus.Waiting)
            setIsCurReadData(activityBean)
            activityBean.isCanceled = false
            readActivityFitFileUploadToCloud(activityBean)
        }
    }

    //更新 activity 的文件状态 并通知列表刷新对应项
    @Synchronized
    fun setActivityFitFileStatus(
        activityBean: ActivityListBean, status: ActivityFileStatus
    ) {
        activityBean.fileStatus = status
        // The list position is found by localTime, not by identity. An entry missing from the list
        // gives -1, which is still passed to notifyDataManagementItemChanged.
        val indexOfFirstActive =
            mActivityLists.indexOfFirst { activityBean.activity.localTime == it.activity.localTime }
        mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }
            ?.let { it as DataManagementViewModel }?.let {
                handlerMainScope.launch(Dispatchers.Main) {
                    it.notifyDataManagementItemChanged(indexOfFirstActive)
                }
            }
        itemChangeLiveData.postValue(true)
    }

    @Synchronized
    fun deleteActivityItem(activityBean: ActivityListBean) {
        // Removes the entry by equality and then asks the view model to refresh its list; unlike
        // status changes, no index is passed.
        mActivityLists.remove(activityBean)
        mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }
            ?.let { it as DataManagementViewModel }?.let {
                handlerMainScope.launch(Dispatchers.Main) {
                    it.removeDataManagementItem()
                }
            }
        itemChangeLiveData.postValue(true)
    }

    /**
     * 获取活动列表。没有可处理的活动时返回null
     */
    suspend fun readActivityList(): List<ActivityListBean>? {

        // Without raw device data, paging support cannot be checked, so no list is read.
        if (deviceInfo?.pbData == null) {
            return null
        }

        // The global repair and min-file settings are fetched again before each list read; their
        // values apply to the uploads that follow.
        requestIsUseCFix()

        // Reset first, so a failed read leaves a count of 0 for the reports in startSyncing.
        mDeviceActivityFilesNumber = 0

        if (!ScanUtil.isSupportPaging(
                DeviceInformation.PagingInformation.Function.ACTIVITIES,
                deviceInfo?.pbData!!
            )
        ) {
            //若不支持分页，直接请求活动列表
            val activityResult = kotlin.runCatching {
                // Devices without paging return the whole list in one command.
                manager?.readActivityList()?.await()
            }

            if (activityResult.isSuccess){
                //BLE数据收集逻辑 --- 获取活动列表成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "成功")
            }

            // A failed read triggers disconnectAndReconnect for a send timeout, records the error
            // in the list log, sends that log and rethrows. startSyncing then sets DataTransError
            // for a CommandError and NetworkError otherwise.
            activityResult.exceptionOrNull()?.let { e: Throwable ->
                this@DeviceBleManagerHandler.disconnectAndReconnect(e)

                //BLE数据收集逻辑 --- 获取活动列表失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            // The count is the raw size before duplicates are dropped, so duplicates are counted
            // too.
            mDeviceActivityFilesNumber = activityResult.getOrNull()?.size ?: 0
            activityResult.getOrNull()?.let {
                it.forEach {
                    LogUtils.e("onReadActivityReceivedname" + it.displayTime + " , size = " + it.size + " , localTime = " + it.localTime)

                }
            }

            val result = activityResult.getOrNull()

            // Entries sharing a displayTime are reduced to the first one.
            val activities = result?.distinctBy { it.displayTime }

            val fileNameList = activities?.map {
                // Each name is localTime minus 28800, formatted as a date-time with .fit appended,
                // the same rule automaticallyDeleteOldSyncedFitFiles uses. The server is asked
                // about uploads by these names.
                FitUtil.convertFitTimeToString(it.localTime - 28800, "yyyy-MM-dd-HH-mm-ss") + ".fit"
            }

            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = " + mDeviceActivityFilesNumber + " , " + "fileNameList = " + fileNameList.toString() )
            if (fileNameList.isNullOrEmpty()) {
                return null
            }
            // activities is not null here, because fileNameList was built from it and is not
            // empty.
            return setActivityUploadedStatus(activities!!, fileNameList)
        } else {
            //若支持分页，先请求活动文件信息
            val listInformationResult = kotlin.runCatching {
                // Paging devices first report how many files they hold and how many one request
                // may return; ActivityListInformationReportCallback receives the raw check bytes.
                manager?.readActivityListInformation()
                    ?.setOnCheckDataBytes(ActivityListInformationReportCallback(this@DeviceBleManagerHandler))
                    ?.await()
            }

            if (listInformationResult.isSuccess){
                //BLE数据收集逻辑 --- 获取文件个数成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadFileNum, "成功")
            }
            // Unlike the list reads, a failure here does not call disconnectAndReconnect; it is
            // logged, reported and rethrown.
            listInformationResult.exceptionOrNull()?.let { e ->
                //BLE数据收集逻辑 --- 获取文件个数失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadFileNum, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            val listInformation = listInformationResult.getOrNull()
            LogUtils.d("readActivityListInformation listInformation = $listInformation")

            val fileListSupportNumMax = listInformation!!.fileListSupportNumMax
            val fileNum = listInformation.fileNum

            mDeviceActivityFilesNumber = listInformation.fileNum

            // 没有文件则直接返回
            if (fileNum == 0) return null
            // 已请求完的，直接返回
            if (mActivityLists.size == fileNum) return null

            //设备按[indexStart,indexEnd]闭区间编号读取文件
            val indexStart = mActivityLists.size

            //判断剩余的文件数量是否小于默认分页大小，小于则indexEnd取最后一个文件索引值
            val indexEnd = if ((fileNum - mActivityLists.size) < fileListSupportNumMax) {
                // Example: 45 files, a page size of 20 and an empty list read indices 0 to 19.
                // With 40 entries already held, the 5 left fit in one page, so 40 to 44 is read.
                // With 20 or more left, the range is size to size + 19.
                fileNum - 1
            } else {
                mActivityLists.size + fileListSupportNumMax - 1
            }

            LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

            val data = kotlin.runCatching {
                // ActivityListReportCallback receives the raw check bytes of this page request.
                manager?.readActivityList(
                    Common.file_list_get_message.newBuilder().setFileIndexStart(indexStart)
                        .setFileIndexEnd(indexEnd).build()
                )?.setOnCheckDataBytes(ActivityListReportCallback(this))
                    ?.await()
            }

            if (data.isSuccess){
                //BLE数据收集逻辑 --- 获取活动列表成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "成功")
                // A successful page resets the timeout reconnect counter.
                restDisconnectAndReconnectCount()
            }
            data.exceptionOrNull()?.let { e: Throwable ->
                this@DeviceBleManagerHandler.disconnectAndReconnect(e)

                //BLE数据收集逻辑 --- 获取活动列表失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            val history = data.getOrNull()
            history?.forEach {
                LogUtils.e("onReadActivityReceived name：" + it.displayTime + " , size = " + it.size + " , localTime = " + it.localTime)
            }

            val activities = history?.distinctBy { it.displayTime }

            val fileNameList = activities?.map {
                FitUtil.convertFitTimeToString(it.localTime - 28800, "yyyy-MM-dd-HH-mm-ss") + ".fit"
            }
            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = " + mDeviceActivityFilesNumber + " ," +"fileNameList = $fileNameList")
            if (fileNameList.isNullOrEmpty()) {
                return null
            }
            return setActivityUploadedStatus(activities!!, fileNameList)
        }
    }

    /**
     * 判断设备的活动文件是否已满
     */
    private fun checkDeviceActivityFileIsFull(deviceActivitySize: Int) {
        // Example: with a maximum of 100, a count of 100 or more reports the overflow and posts
        // the prompt, while 99 does nothing. Devices without the prompt function return before any
        // check.
        LogUtils.d("自动删除功能-- deviceMaxActivityFileNum = $deviceMaxActivityFileNum, supportPromptToDeleteActiveFiles = ${promptForDeletionWhenTheDeviceActiveFileIsFull}")
        //不支持删除活动提示，直接返回
        if (!promptForDeletionWhenTheDeviceActiveFileIsFull) {
            return
        }
        if (promptForDeletionWhenTheDeviceActiveFileIsFull) {
            LogUtils.d("自动删除功能-- 检查设备活动文件是否已满  size = $deviceActivitySize")
            if (deviceActivitySize >= deviceMaxActivityFileNum) {
                //上报设备端活动数量超出 App 端的最大允许保存的活动数量
                ActivityCountAboveMaxCountDataCollection.reportData(
                    deviceInfo,
                    deviceMaxActivityFileNum
                )

                LogUtils.d("自动删除功能-- 检查设备活动文件已满")
                showActiveFileDeletionPromptBoxLiveData.postValue(true)
            }
        }
    }

    /**
     * Member extension returning the larger of two Ints; for example, 3.max(7) and 7.max(3) are
     * both 7. As a member extension, it needs a handler as dispatch receiver, such as code inside
     * this class.
     */
    fun Int.max(x: Int): Int {
        return if (this >= x) {
            this
        } else {
            x
        }
    }

    /// 自动删除旧的已同步文件
    suspend fun automaticallyDeleteOldSyncedFitFiles() {

        // Reads the complete list in one command, without paging; a failure only logs and returns.
        val arrayList = runCatching {
            manager?.readActivityList()?.await()
        }.onFailure { e ->
            LogUtils.e(" readActivityList error $e")
        }.getOrNull()
        if (arrayList == null) {
            return
        }

        val uniqueActivityList = arrayList
            .distinctBy { it.displayTime }
            .toMutableList()

        // 设备上的文件名: 本地时间减去8小时后格式化
        val fileNames = uniqueActivityList.map {
            FitUtil.convertFitTimeToString(it.localTime - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
        }

        // A failure of the uploaded-status query is thrown from here to the caller.
        val activityList = setActivityUploadedStatus(uniqueActivityList, fileNames)

        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - size:${activityList.count()}")

        // Once fewer entries than the maximum remain, deletion stops and a normal sync starts.
        if (activityList.count() < deviceMaxActivityFileNum) {
            this.fetchDeviceData()
            return
        }

        /// 都是还没同步完成
        val isAllNotUploaded = activityList.all { it.fileStatus != ActivityFileStatus.Uploaded }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - isAllNotUploaded:$isAllNotUploaded")

        // If no entry has been uploaded, nothing can be deleted, so a sync starts instead.
        if (isAllNotUploaded) {
            this.fetchDeviceData()
            return
        }

        // Up to 9 uploaded entries are taken from the end of the list, in the order
        // setActivityUploadedStatus returns, and their localTime values identify the files to
        // delete.
        val deleteActivityList = activityList
            .filter { it.fileStatus == ActivityFileStatus.Uploaded }
            .takeLast(9)
            .map { it.activity.localTime }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - deleteActivityList:${deleteActivityList.count()}")

        /// 删除同步完成的文件
        if (!deleteActivityFitFile(deleteActivityList)) {
            // A failed delete starts a normal sync and stops. After a successful one, the method
            // calls itself and re-reads the list, so rounds of up to 9 deletions repeat until the
            // count drops below the maximum. Example: 105 entries with a maximum of 100 and enough
            // uploaded ones take one round to reach 96.
            this.fetchDeviceData()
            return
        }
        /// 删除后,再次判断
        this.automaticallyDeleteOldSyncedFitFiles()
    }

    /**
     * All ids go in one command. Only a true reply removes them from mActivityLists and returns
     * true; any error, or a null manager, returns false.
     */
    private suspend fun deleteActivityFitFile(delIdList: List<Long>): Boolean {
        var isSuccess = false
        try {
            val result = manager?.deleteActivityFitFile(*delIdList.toLongArray())?.await()
            if (result == true) {
                mActivityLists.removeAll { it.activity.localTime in delIdList }
                isSuccess = true
            }
        } catch (error: Throwable) {
            val errorDetail = if (error is CommandError) {
                "CommandError = $error"
            } else {
                "Error = $error"
            }
            LogUtils.d("自动删除功能--  " + "删除活动fit文件 失败 $errorDetail")
        }
        return isSuccess
    }

    /// 请求全局配置: 是否使用C修复、是否开启删除最小文件
    private suspend fun requestIsUseCFix() {
        // A failed request keeps the values from the previous call. Both start as null, which
        // counts as off.
        runCatching {
            val model = NewApiService.instance.getGlobalConfigList(
                GetGlobalConfigListRequestBean(listOf("fixFit", "delMinFile"))
            )
            model.data
        }.onSuccess { configList ->
            LogUtils.d("-----configList = $configList")
            // A type missing from the response sets its flag to null, which also counts as off.
            isUseCFix = configList.firstOrNull { it.type == "fixFit" }?.value
            isOpenDeleteMinFile = configList.firstOrNull { it.type == "delMinFile" }?.value
            LogUtils.d("-----isUseCFix = $isUseCFix , isOpenDeleteMinFile = $isOpenDeleteMinFile")
        }
    }

    /**
     * Asks the server which of these file names were uploaded, records the step and sends the list
     * log either way. A failure is rethrown and a null response gives an empty list. Otherwise the
     * activities pass LargeActivityFilter, are sorted with LocalTimeDescendingComparator and are
     * mapped to list entries with the server data.
     */
    private suspend fun setActivityUploadedStatus(
        activities: List<HistoryActivity>,
        fileNameList: List<String>,
    ): MutableList<ActivityListBean> {
        val uploadedFileResponse = runCatching {
            NewApiService.create()
                .getUploadedFileInfoSuspend(CheckUploadedFileInfoRequestBean(fileNameList)).data
        }.onSuccess {
            GetActivityListDataCollection.addLog(
                this@DeviceBleManagerHandler,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "成功(流程成功)",
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.onFailure {
            GetActivityListDataCollection.addLog(
                this@DeviceBleManagerHandler,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "失败 ${it.message}",
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.getOrThrow()

        LogUtils.d("--------网络请求 getUploadedFileInfo  uploadedFileResponse=${uploadedFileResponse?.size} ，${uploadedFileResponse} ")

        return if (uploadedFileResponse != null) {
            activities
                .asSequence()
                // 过滤出需要上传的文件
                .filter(LargeActivityFilter)
                // 降序排序
                .sortedWith(LocalTimeDescendingComparator())
                // map到UI数据对象
                .map { historyActivity ->
                    ActivityListBeanMapper(uploadedFileResponse, this)(historyActivity)
                }
                .toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * 同步未上传的活动FIT文件
     */
    @Synchronized
    fun syncNotUploadedActivityFitFile(
        needSyncActivityList: List<ActivityListBean>?,
    ) {
        LogUtils.d("同步未上传的活动fit文件 -- ${this@DeviceBleManagerHandler}   Nickname = ${deviceInfo?.deviceNickname}")

        // Runs on the main scope; the polling below suspends rather than blocking a thread.
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)

            // Polls every 100 ms until no entry of the given list is marked as a current read. A
            // null list ends the wait at once, and the launch then returns.
            val job = launch(Dispatchers.Main) {
                // 等待同步队列中正在读取的活动读取结束
                while (needSyncActivityList?.any { it.isCurReadData } == true) {
                    delay(100)
                }
            }

            job.join()

            needSyncActivityList ?: return@launch
            // 将未上传的活动，标记为等待中
            MarkNotUploadedActivitiesWaiting(needSyncActivityList.toMutableList(), this@DeviceBleManagerHandler).run()

            // Each waiting entry is read in turn, and the reads queue on mutex. Any read error
            // other than a CommandError ends the loop and is logged by the scope's exception
            // handler.
            for (activityBean in needSyncActivityList) {
                // 只上传正在等待上传的活动
                if (activityBean.fileStatus == ActivityFileStatus.Waiting) {
                    activityBean.isCanceled = false
                    // 上传需要上传的FIT文件到服务器
                    readActivityFitFileUploadToCloud(activityBean)
                }
            }
        }
    }

    /**
     * 停止同步活动
     */
    @Synchronized
    fun stopSyncActivity() {
        // Only Waiting entries are cancelled and put back to NotStart; an entry already
        // Downloading or Uploading carries on. clearLeftTask is called once per cancelled entry.
        LogUtils.d("--------stopSyncActivity  ${mActivityLists}")
        for (activityBean in mActivityLists) {
            // 只处理正在等待上传的活动
            if (activityBean.fileStatus == ActivityFileStatus.Waiting) {
                // 标记为取消同步
                activityBean.isCanceled = true
                // 标记为未开始
                setActivityFitFileStatus(
                    activityBean,
                    ActivityFileStatus.NotStart,
                )
                // 清除蓝牙队列中剩余的任务
                manager?.clearLeftTask()
                // 去掉该活动为当前读取状态
                removeIsCurReadData(activityBean)
            }
        }
    }

    /**
     * 计算首页的进度
     */
    internal fun calculateHomepageProgress() {
        // Weights each current file's percent by its size. Example: files of 100 and 300 at 50%
        // and 0% give 50 of 400, so 12 is posted. With no current files the ratio is 0 divided by
        // 0, which is NaN, and toInt turns it into 0.
        val isCurList = mActivityLists.filter { it.isCurReadData }

        val totalSize = isCurList.sumOf { it.size }

        val curTotalSizeProgress = isCurList.fold(0.0, { acc, i ->
            acc + ((i.progress.toDouble() / 100) * i.size)
        })

        // 计算当前进度并分发
        curReadDataProgressLiveData.postValue((curTotalSizeProgress / totalSize * 100).toInt())
    }

    /**
     * 设置读取数据条目为当前读取状态，每次当前读取的状态改变时，都需要调用一次，用于更新首页进度的显示
     */
    internal fun setIsCurReadData(syncActivityList: ActivityListBean) {
        // Marks the entry as part of the home-page progress and recomputes the progress at once.
        syncActivityList.isCurReadData = true
        calculateHomepageProgress()
    }

    /**
     * 去掉该活动为当前读取状态
     */
    private fun removeIsCurReadData(syncActivityBean: ActivityListBean) {
        syncActivityBean.isCurReadData = false
        calculateHomepageProgress()
    }

    /**
     * 去掉全部的读取数据条目为当前读取状态
     */
    private fun removeAllIsCurReadData() {
        for (activityLists in mActivityLists) {
            activityLists.isCurReadData = false
        }
        calculateHomepageProgress()
    }

    /**
     * 读取导航路线列表
     */
    @Throws(CommandError::class)
    suspend fun readRoutePlanList(): List<DeviceRouteInfo>? {
        // Returns null without raw device data. Devices without route paging get the whole list in
        // one command; others get one page, computed like the activity pages. Command errors are
        // not caught here.
        if (deviceInfo?.pbData != null) {
            // 不支持分页
            if (!ScanUtil.isSupportPaging(
                    DeviceInformation.PagingInformation.Function.ROUTES,
                    deviceInfo?.pbData!!,
                )) {
                val routePlanList = manager?.readRoutePlanList()?.await()
                return routePlanList.toDeviceRouteInfoList()
            }

            val routePlanListInformation = manager?.readRoutPlanListInformation()?.await()

            LogUtils.d("RoutePlanListInformation = $routePlanListInformation")

            val fileIndexEnd: Int
            val fileIndexStart: Int

            val fileListSupportNumMax = routePlanListInformation!!.fileListSupportNumMax
            val fileNumSumAllTypes = routePlanListInformation.fileNum

            if (fileNumSumAllTypes == 0) {
                // 路线列表数量为0时
                return null
            }

            if (mRouteLists.size == fileNumSumAllTypes) {
                // 说明已经全部读完了，不做任何操作。
                return null
            } else {
                // Example: 12 files, a page size of 5 and 10 entries held leave 2, so 10 to 11 is
                // read; with 5 entries held, 7 are left and 5 to 9 is read.
                if (fileNumSumAllTypes - mRouteLists.size >= fileListSupportNumMax) {
                    // 剩余数据大于设备支持最大读取数量
                    fileIndexStart = mRouteLists.size
                    fileIndexEnd = mRouteLists.size + fileListSupportNumMax - 1
                } else {
                    // 剩余数据小于设备支持最大读取数量
                    fileIndexStart = mRouteLists.size
                    fileIndexEnd = fileNumSumAllTypes - 1
                }
            }

            LogUtils.d("indexStart = $fileIndexStart  , indexEnd = $fileIndexEnd")

            val routePlanList = manager?.readRoutePlanList(
                Common.file_list_get_message
                    .newBuilder()
                    .setFileIndexStart(fileIndexStart)
                    .setFileIndexEnd(fileIndexEnd).build(),
            )?.await()

            LogUtils.d("RoutePlanList = $routePlanList")

            return routePlanList.toDeviceRouteInfoList()
        } else {
            return null
        }
    }

    // Entries in lineIdList have the form "<id>.<name>"; otherwise the route plan info messages are used
    private fun RoutePlan.route_plan_data_msg?.toDeviceRouteInfoList(): MutableList<DeviceRouteInfo> {
        // With a non-empty lineIdList, each entry containing a dot becomes an id and a name:
        // 12.gpx gives 12 and gpx, and 12.a.b gives 12 and a. An entry without a dot is dropped,
        // and a non-numeric id throws. Otherwise the info messages are used, with the file type
        // turned into an extension through ROUTE_PLAN_FILE_TYPE_MAP. A null message gives an empty
        // list.
        return if (this?.lineIdList != null && this?.lineIdList?.isNotEmpty() == true) {
            LogUtils.d("lineIdList = " + lineIdList)
            lineIdList.filter {
                it.contains(".")
            }.map {
                val split = it.split('.')
                DeviceRouteInfo(
                    split[0].toLong(),
                    split[1]
                )
            }.toMutableList()
        } else {
            LogUtils.d("routePlanInfoMsgList = " + this?.routePlanInfoMsgList)
            mutableListOf<DeviceRouteInfo>().apply {
                this@toDeviceRouteInfoList?.routePlanInfoMsgList?.forEach {
                    add(
                        DeviceRouteInfo(
                            it.id.toLong(), ROUTE_PLAN_FILE_TYPE_MAP.getValue(it.fileType!!),
                            isUsing = it.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS,
                            routeName = if (manager?.igpDeviceType?.generation == 4) {
                                // Only generation-4 managers carry the route name; other
                                // generations get null.
                                it.name
                            } else {
                                null
                            }
                        )
                    )
                }
            }
        }
    }

    @Throws(CommandError::class)
    suspend fun readWorkoutList(): List<DeviceTrainingInfo>? {
        // Without raw device data, or without workout paging, no list is read and null is
        // returned.
        if (deviceInfo?.pbData == null) return null
        if (!ScanUtil.isSupportPaging(
                DeviceInformation.PagingInformation.Function.WORKOUTS,
                deviceInfo?.pbData!!
            )
        ) return null

        val fileListInfo = manager?.readWorkoutListInformation()?.await()

        LogUtils.d("ReadWorkoutListInformation = " + fileListInfo)
        val fileListSupportNumMax = fileListInfo!!.fileListSupportNumMax
        val fileNum = fileListInfo!!.fileNum

        if (fileNum == 0) {
            return null
        }
        if(mTrainingLists.size==fileNum)
            return null
        val indexStart = mTrainingLists.size
        // Example: 7 files, a page size of 5 and an empty list read 0 to 4; with 5 entries held, 5
        // to 6 is read.
        val indexEnd =
            (if ((fileNum - mTrainingLists.size) >= fileListSupportNumMax)
                mTrainingLists.size + fileListSupportNumMax
            else fileNum) - 1
        LogUtils.d("indexStart = $indexStart" + "  , indexEnd = $indexEnd")
        val trainingList =
            manager?.readWorkoutListByRange(
                Common.file_list_get_message.newBuilder().setFileIndexStart(indexStart)
                    .setFileIndexEnd(indexEnd).build()
            )?.await()
        LogUtils.d("WorkoutList = " + trainingList)
        // A page whose message list is null gives an empty list.
        return trainingList!!.trainingListMsgList?.map {
            DeviceTrainingInfo(
                it!!.fileId,
                it!!.fileType,
                isUsing = it!!.status == Training.TRAINING_FILE_STATUS.enum_TRAINING_USED_STATUS,
                fileName = it!!.fileName
            )
        }?.toMutableList() ?: ArrayList()
    }

    /**
     * Runs for first-generation devices and accessories. refreshIGSDeviceCache is called right
     * after the version read is requested, without a code. The version callback later sets
     * firmwareCode and starts the update check.
     */
    private fun afterDeviceReadyFor1deviceOr1Accessories() {
        if (deviceInfo == null) return
        if ((deviceInfo?.generation ?: 1) != 1) return
        manager?.readSoftwareVersion { _, data ->
            data.value?.let { value ->
                val versionString = String(value)
                // Takes the text after the first V, strips one leading 0, removes the dots and
                // strips another leading 0. Example: V1.2.3 gives 123 and V01.02 gives 102.
                // Without a V, indexOf returns -1, so the whole string is used; text that is not a
                // number throws NumberFormatException inside this callback.
                val versionN =  versionString.substring(versionString.indexOf('V') + 1).removePrefix("0")
                val versionWithoutDot = versionN.filter { it != '.' }
                firmwareCode = versionWithoutDot.removePrefix("0").toInt()
                LogUtils.d("refreshIGSDeviceCache--- 1代  firmwareCode= " + firmwareCode)
                handlerMainScope.launch {
                    checkUpdatesAfterReadyFor1deviceOr1Accessories()
                }
            }
        }
        refreshIGSDeviceCache()
        LogUtils.d("refreshIGSDeviceCache--- 1代")
    }

    /**
     * Runs on GlobalScope, so it is not cancelled with handlerMainScope. A failed or empty read
     * sets firmwareCode to 100 before the cache refresh.
     */
    private fun afterDeviceReadyFor4Accessories() {
        GlobalScope.launch {
            val firmwareVersion = runCatching {
                manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion
            }.getOrNull()
            firmwareCode = firmwareVersion ?: 100
            refreshIGSDeviceCache()
            LogUtils.d("refreshIGSDeviceCache--- 高级配件")
        }
    }

    /**设备准备好了,
     * 判断写入的 readBondingCommand 数据,如果 数据是 0,需要发送 1.请求绑定指令,如果是1,不需要再写入指令,如果是 2,表示已经被别人绑定了
     *   1.如果 不管是重连，还是绑定过程中的连接，密码正确情况下，都应该继续触发绑定流程
     *   2.如果解绑失败，返回 被别人绑定了的状态,且目前不处于绑定重连的步骤当中，都应该直接返回 已经绑定的状态*/
    private fun afterDeviceReadyForBindDevice(device: BluetoothDevice) {
        //0:未绑定其他设备，1:已与当前智能设备绑定
        //2:已与其他智能设备绑定
        LogUtils.e("onDeviceReady--是否绑定=${(device.bondState == BluetoothDevice.BOND_BONDED)}")
        // A phone-level bond means no bonding request is needed. Otherwise the device is asked for
        // its own bonding status after a 300 ms delay.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
            //已经绑定,不需要请求绑定
            afterBind(device)
        } else {
            deviceConnectStatus = ConnectStatus.BondingRequired
            handlerMainScope.launch {
                delay(300)
                kotlin
                    .runCatching {
                        manager?.readBondingInformation()
                            ?.setOnCheckDataBytes(
                                { reportReadBondingInformation(it) }
                            )
                            ?.setOnCheckDataForStatistics(
                                { reportReadBondingInformationNotRepaired(it) }
                            )
                            ?.await()
                    }
                    .onSuccess { result ->
                        result?.status.run {
                            LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onSuccess BindingState:${this}")
                            //4.处理当前绑定信息
                            readBondingInformationFromDevice = this
                            when (this) {
                                // A null status skips the device-side check and continues as
                                // bonded.
                                null -> {
                                    //读取绑定信息失败
                                    afterBind(device)
                                }
                                //0:未绑定其他设备
                                0 -> {
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "成功",
                                    )
                                    // Status 0: the device is asked to bond. A true reply is only
                                    // logged, and false reports ConnectionFailed and disconnects.
                                    // A null reply, as from a null manager, is logged as a failed
                                    // result but keeps the link up.
                                    kotlin
                                        .runCatching { manager?.requestBonding2()?.await() }
                                        .onSuccess { result ->
                                            LogUtils.d("--连接相关-- onDeviceReady,请求绑定是否成, onSuccess:$result")
                                            if (result == true) {
                                                ConnectDataCollection.addLog(
                                                    this@DeviceBleManagerHandler,
                                                    ConnectStepName.RequestBonding,
                                                    "成功",
                                                )
                                            } else {
                                                ConnectDataCollection.addLog(
                                                    this@DeviceBleManagerHandler,
                                                    ConnectStepName.RequestBonding,
                                                    "返回结果失败：$result",
                                                )
                                                ConnectDataCollection.reportConnectData(connectLog)
                                            }
                                            if (result == false) {
                                                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                                //disconnect
                                                manager?.disconnect()?.enqueue()
                                            }
                                        }
                                        .onFailure {
                                            val s = if(it is CommandError) "请求绑定,失败:${it.errorType?.name}" else"请求绑定,失败:${it.message}"
                                            LogUtils.d("--连接相关-- onDeviceReady,请求绑定, onFailure:${s}")
                                            ConnectDataCollection.addLog(
                                                this@DeviceBleManagerHandler,
                                                ConnectStepName.RequestBonding,
                                                "错误 $s",
                                            )
                                            ConnectDataCollection.reportConnectData(connectLog)
                                            connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                            //disconnect
                                            manager?.disconnect()?.enqueue()
                                        }
                                }
                                //已与当前智能设备绑定
                                1 -> {
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "被自己绑定了  $this",
                                    )
                                    LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")

                                    //已经绑定,不需要请求绑定
                                    afterBind(device)
                                }
                                // Status 2: during a reconnect, or on any connection after the
                                // first, the flow continues to afterBind. On a first connection
                                // that is not a reconnect, it reports AlreadyBound and
                                // disconnects. Any other status value matches no branch, and the
                                // flow stops.
                                2 -> {
                                    //已与其他智能设备绑定 2
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "被别人绑定了  $this",
                                    )
                                    if (isReconnect || !isFirstConnection) {
                                        //1.如果 不管是重连，还是绑定过程中的连接，密码正确情况下，都应该继续继续绑定流程
                                        afterBind(device)
                                    } else {
                                        //2.如果解绑失败，且目前不处于绑定重连的步骤当中，都应该直接返回 已经绑定的状态
                                        ConnectDataCollection.reportConnectData(connectLog)
                                        connectCallBack?.invoke(StateDuringConnection.AlreadyBound)
                                        //disconnect
                                        manager?.disconnect()?.enqueue()
                                    }
                                }
                            }
                        }
                    }
                    .onFailure {
                        // A failed read reports ConnectionFailed and sends the connect log but
                        // leaves the link up.
                        val s = if(it is CommandError) "读取绑定信息,失败:${it.errorType?.name}" else"读取绑定信息,失败:${it.message}"
                        connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                        LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onFailure:${s}")
                        ConnectDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            ConnectStepName.ReadBondingInfo,
                            "失败 $s",
                        )
                        ConnectDataCollection.reportConnectData(connectLog)

                    }
            }
        }
    }

    /**
     * Devices that need no binding go straight to the post-bind steps.
     */
    private fun afterDeviceReadyForNotBound(device: BluetoothDevice) {
        afterBind(device)
    }

    /**
     * 获取验证码
     */
    fun afterDeviceReadyForVerificationCode(device: BluetoothDevice?) {
        //准备好了
        //因为随机数的生成和显示必须是同一个,
        // 所以根据随机数生成加密数据，和获取校验 都要注意，跟着同一个随机数来
        if (isReconnect || !isFirstConnection) {
            // Reconnects and later connections skip the pairing code.
            afterBind(device)
        } else {
            // A new MainScope is created for each call, so this coroutine is not cancelled with
            // handlerMainScope.
            val handler = MainScope()
            handler.launch {
                //生成一个3位数的字符串
                val randoms = (100..999).random(SecureRandom().asKotlinRandom()).toString()
                LogUtils.d("randoms = ${randoms}")
                getPairingCode(randoms)
                    .onSuccess {
                        LogUtils.d("--连接相关-- 获取配对码 onSuccess = ${it}")
                        popupPairingBoxLiveData.postValue(randoms)
                    }
                    .onFailure {
                        LogUtils.d("--连接相关-- 获取配对码 onFailure = ${it}")
                        // If the code cannot be sent, the flow continues without pairing.
                        afterBind(device)
                    }
            }
        }
    }

    /**
     * 获取配对码
     *
     * @param pairingCode 配对码
     * @return 发送结果
     */
    private suspend fun getPairingCode(pairingCode: String) =
        runCatching {
            // Sends the code as an incoming-message notification: the pairing title, an empty
            // second field, the code, and the current time as yyyy-MM-dd HH:mm. Both raw status
            // callbacks report to CommandStatusCodeDataCollection, and errors come back inside the
            // Result.
            manager?.sendMessageIncomingNotification(
                Utils.getApp().getString(R.string.pairing_code),
                "",
                pairingCode,
                com.melnevel.globalapp.util.Utils.convertTimeToSpecifiedFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm"
                )
            )?.setOnCheckDataBytes {
                LogUtils.d("--连接相关-- 获取配对码 CheckDataBytes = ${it?.toHexString()}")
                CommandStatusCodeDataCollection.reportData(deviceInfo, "发送配对码到设备", it)
            }?.setOnCheckDataForStatistics {
                CommandStatusCodeDataCollection.reportDataNotRepaired(deviceInfo, "发送配对码到设备", it)
                LogUtils.d("--连接相关-- 获取配对码 setOnCheckDataForStatistics = ${it?.toHexString()}")
            }?.await()
        }



    /**
     * Reads the firmware version and picks the decoder by generation: 2 and 4 use the firmware
     * data message, and 3 uses the version message. For other generations a successful read
     * changes nothing. Each branch sets firmwareCode, refreshes the cache, checks for updates and
     * reports the versions to the server.
     */
    private suspend fun readDeviceFirmwareVersion() {
        runCatching {
            manager
                ?.readFirmwareVersion()
                ?.setOnCheckDataBytes{
                    CommandStatusCodeDataCollection.reportData(deviceInfo, "readFirmwareVersion", it)
                }
                ?.setOnCheckDataForStatistics{
                    CommandStatusCodeDataCollection.reportDataNotRepaired(deviceInfo, "readFirmwareVersion", it)
                }?.await()
        }.onSuccess {
            val deviceGeneration = manager?.igpDeviceType?.generation
            if (deviceGeneration == 2 || deviceGeneration == 4) {
                val readFirmwareVersionResponse =
                    Firmware.firmware_data_message.parseFrom(it?.value)
                val deviceName = this.deviceInfo?.deviceName
                val bleFirmwareVer: Int
                val mcuFirmwareVer: Int?
                if (deviceName == "BSC100" ||
                    deviceName == "BSC100S" ||
                    deviceName == "BSC200" ||
                    deviceName?.contains("iGS320-") == true
                ) {
                    // For this fixed set of device names, firmwareCode is the BLE version and no
                    // MCU version is sent; for all other devices firmwareCode is the MCU version.
                    bleFirmwareVer = readFirmwareVersionResponse.bleFirmwareVer
                    firmwareCode = bleFirmwareVer
                    mcuFirmwareVer = null
                } else {
                    firmwareCode = readFirmwareVersionResponse.mcuFirmwareVer
                    bleFirmwareVer = readFirmwareVersionResponse.bleFirmwareVer
                    mcuFirmwareVer = firmwareCode
                }
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本2代4代, onSuccess firmwareCode ${firmwareCode}")
                refreshIGSDeviceCache(firmwareCode)
                checkUpdatesFor2And4(bleFirmwareVer, mcuFirmwareVer)

                // 上报服务器
                deviceVersionInfoIsSentToServer(
                    bleAppVer = bleFirmwareVer.toString(),
                    mcuVer = mcuFirmwareVer.toString(),
                    bleBootVer = null
                )
            } else if (deviceGeneration == 3) {

                val version = DevVerInfo.version_msg.parseFrom(it?.value)
                LogUtils.d("onDeviceVersion   bleBootVer = ${version.bleBootVer} , bleAppVer = ${version.bleAppVer}")
                firmwareCode = version.bleAppVer
                val bleAppVer = version.bleAppVer
                val bleBootVer = version.bleBootVer
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本3代, onSuccess firmwareCode ${firmwareCode}")
                refreshIGSDeviceCache(firmwareCode)
                checkUpdatesFor3(bleAppVer, bleBootVer)

                // 上报服务器
                deviceVersionInfoIsSentToServer(
                    bleAppVer = bleAppVer.toString(),
                    mcuVer = null,
                    bleBootVer = bleBootVer.toString()
                )
            }
        }.onFailure {
            // On failure the cached code is used, raised to 100 if lower, and for device names
            // matching the check below raised to 200. Example: a cached 0 becomes 100, and a
            // cached 150 on such a device becomes 200. No update check runs on this path.
            var errorInfo = "读取版本号,失败原因:"
            if (it is CommandError) {
                errorInfo += it.errorType?.name
            } else {
                errorInfo += it.message
            }
            LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, onFailure : $errorInfo")

            deviceInfo?.let { info ->
                val fwCode = info.firmwareCode
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, 读取版本号失败 拿缓存的版本号 $fwCode")
                firmwareCode = fwCode

                if (firmwareCode < 100) {
                    firmwareCode = 100
                }

                if (firmwareCode < 200 && deviceInfo?.deviceName?.contains("iGS320_") == true) {
                    firmwareCode = 200
                }

                refreshIGSDeviceCache(firmwareCode)
            }
        }
    }

    @Suppress("HardCodedStringLiteral")
    private fun deviceVersionInfoIsSentToServer(bleAppVer: String?, mcuVer: String?, bleBootVer: String?) {
        // Fire and forget: the caller continues without waiting for the serial-number read or the
        // server request.
        handlerMainScope.launch {
            sendDeviceBindingInfo(bleAppVer, mcuVer, bleBootVer)
        }
    }


    /**
     * Sets latestFirmwareVersion to the server's appCode whenever a body arrives. Must-upgrade is
     * true only when the device version is below appCode and appVersionUpgrade is 1. Example: 120
     * against 125 with flag 1 gives true, with flag 0 false, and 125 against 125 gives false.
     * Errors, including a missing device name, are caught by runCatching and only logged.
     */
    internal suspend fun checkUpdatesFor1(bleAppFirmwareVer: Int) {
        val result = runCatching {
            val service = NewApiService.create()
            val devName = deviceInfo?.deviceName!!
            val lang = ScanUtil.getLangParam(this@DeviceBleManagerHandler)
            val response = service.getFirmwareCheckNewSuspend(
                lang = lang,
                manufactureData = deviceInfo?.manufactureData,
                name = devName,
                appVersion = bleAppFirmwareVer.toString()
            )
            if (response.isSuccessful) {
                val res = response.body()
                if (res != null) {
                    val data = res.data
                    LogUtils.d("检查更新 码表是否需要固件更新 $data")
                    //只要请求正常发，不论是否需要固件更新，都需更改最新的固件版本
                    latestFirmwareVersion = data.appCode
                    mIsFirmwareMustBeUpgraded = (
                        when {
                            bleAppFirmwareVer >= data.appCode -> {
                                //不需要升级
                                false
                            }
                            data.appVersionUpgrade == 1-> {
                                //需要升级
                                true
                            }
                            else -> false
                        }
                    )
                    LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                }
            }

        }

        if (result.isSuccess) {
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        }

        if (result.exceptionOrNull() != null) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }
    }

    /**
     * The firmware check runs first and the app check second, each in its own try, so a failure in
     * one does not skip the other.
     */
    private suspend fun checkUpdatesFor2And4(bleAppFirmwareVer: Int, mcuVer: Int?) {
        LogUtils.e("checkUpdatesFor2And4 = ${firmwareCode} , bleAppFirmwareVer = $bleAppFirmwareVer")
        //1.就是检查码表中的硬件固件，是否需要升级
        try {
            NewApiService.create()
                .getFirmwareCheckNewSuspend(
                    ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                    deviceInfo?.manufactureData,
                    deviceInfo?.deviceName!!,
                    mcuVer?.toString(),
                    bleAppFirmwareVer.toString()
                )
                .also {
                    if (it.isSuccessful) {
                        val body = it.body()
                        body?.let { bodyIt ->
                            val data = bodyIt.data
                            LogUtils.d("检查更新 码表是否需要固件更新 $data")
                            // Generation 4 checks the MCU first and checks the BLE firmware only
                            // if the MCU is not older. Example: firmwareCode 300 against mcuCode
                            // 310 with flag 1 marks the MCU update as needed and required and does
                            // not look at BLE. Generation 2 compares only the BLE version and
                            // leaves firmwareNeedUpdate alone.
                            var integer = manager?.igpDeviceType?.generation
                            //V4的升级要增加mcu
                            if (integer == 4) {
                                /*
                                先判断车头版本，比服务器低就升级车头；
                                车头版本不低，再判断蓝芽版本，比服务器低就升级蓝芽
                                 */
                                var leMustUpdate = false
                                var mcuMustUpdate = false
                                var mcuNeedUpdate = false
                                var leNeedUpdate = false
                                // firmwareCode holds the MCU version here, except for the named
                                // devices, where readDeviceFirmwareVersion stored the BLE version.
                                if (firmwareCode < data.mcuCode) {
                                    mcuMustUpdate = data.mcuVersionUpgrade == 1
                                    mcuNeedUpdate = true
                                } else if (bleAppFirmwareVer < data.appCode) {
                                    leMustUpdate = data.appVersionUpgrade == 1
                                    leNeedUpdate = true
                                }

                                _firmwareNeedUpdate.value = leNeedUpdate || mcuNeedUpdate
                                mIsFirmwareMustBeUpgraded = mcuMustUpdate || leMustUpdate


                            } else if (integer == 2) {
                                mIsFirmwareMustBeUpgraded =
                                    bleAppFirmwareVer < data.appCode && data.appVersionUpgrade == 1
                            }
                            LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                        }
                    }

                }
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }
        //2.检查app是否需要更新
        try {
            //1.是固件是否支持本app
            NewApiService.create()
                .getMinAppVerByFirmwareSuspend(
                    0,
                    ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                    deviceInfo?.deviceName!!,
                    firmwareCode
                ).body()?.let {
                    // Type 0 asks for the lowest app version that supports the current
                    // firmwareCode, and only a status of 200 is acted on. If the app is older, it
                    // must upgrade. Otherwise type 1 asks the same for the BLE version, and that
                    // answer alone decides.
                    LogUtils.d("检查更新 igpSport是否需要更新 $it")
                    if (it.status == 200) {
                        val android = it.data.android
                        // The server sends the version as a string; a value that is not a number
                        // throws and is caught as a failed check.
                        if (Util.getVersionCode(com.blankj.utilcode.util.Utils.getApp()) < android.toInt()) {
                            mIsAppMustBeUpgraded = true
                            LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                        } else {
                            try {
                                //2.和app版本对比，app的版本是否支持新固件
                                NewApiService.create()
                                    .getMinAppVerByFirmwareSuspend(
                                        1,
                                        ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                                        deviceInfo?.deviceName!!,
                                        bleAppFirmwareVer
                                    ).body()?.let {
                                        val data = it.data
                                        LogUtils.d("检查更新 2 igpSport是否需要件更新 $data")
                                        mIsAppMustBeUpgraded =
                                            Util.getVersionCode(com.blankj.utilcode.util.Utils.getApp()) < data.android.toInt()
                                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                    }
                                LogUtils.d("检查更新 2 igpSport是否需要更新 Success")
                            } catch (e: Throwable) {
                                LogUtils.d("检查更新 2 igpSport是否需要更新 Failure")
                            }
                        }
                    }
                }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }

    /**
     * Generation 3: firmware is current when both the app and the boot version reach the server's.
     * Otherwise the app version decides first, and the boot version is checked only if the app
     * version does not force an upgrade. Example: app 10 against 12 with flag 0 and boot 3 against
     * 4 with flag 1 gives true.
     */
    private suspend fun checkUpdatesFor3(bleAppVer: Int, bleBootVer: Int) {
        //1、查询码表固件是否需要升级
        try {
            val service = NewApiService.create()
            //检查码表升级
            service.getFirmwareCheckNewSuspend(
                lang = ScanUtil.getLangParam(this),
                manufactureData = deviceInfo?.manufactureData,
                name = deviceInfo?.deviceName!!,
                appVersion = bleAppVer.toString(),
                bootVersion = bleBootVer.toString()
            ).let {
                if (it.isSuccessful) {
                    it.body()?.let { rep ->
                        val info: FirmwareData = rep.data
                        LogUtils.d("检查更新 码表是否需要固件更新 $info")
                        if (bleAppVer >= info.appCode && bleBootVer >= info.bootCode) {
                            //判断“码表固件是否需要升级”
                            mIsFirmwareMustBeUpgraded = false
                            LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                        } else {
                            //判断“码表固件是否需要升级”
                            mIsFirmwareMustBeUpgraded =
                                bleAppVer < info.appCode && info.appVersionUpgrade == 1
                            LogUtils.d("检查更新 码表是否需要固件更新ble app 需要更新码？ $mIsFirmwareMustBeUpgraded")
                            if (!mIsFirmwareMustBeUpgraded) {
                                //判断“码表固件是否需要升级”
                                mIsFirmwareMustBeUpgraded =
                                    bleBootVer < info.bootCode && info.bootVersionUpgrade == 1
                                LogUtils.d("检查更新 码表是否需要固件更新ble boot 需要更新码？ $mIsFirmwareMustBeUpgraded")
                                LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                            }
                        }
                    }
                }
            }
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }

        //检查App是否更新
        try {
            val service = NewApiService.create()
            // App check: type 1 with the BLE app version, then, if the app is new enough, type 2
            // with the boot version. A non-numeric version in the first reply is caught by the
            // outer try, and one in the second reply by the NumberFormatException catch.
            service.getMinAppVerByFirmwareSuspend(
                type = 1,
                lang = ScanUtil.getLangParam(this),
                name = deviceInfo?.deviceName!!,
                verCode = bleAppVer
            ).body()?.let {
                LogUtils.d("检查更新 CycloApp是否需要更新 $it")
                if (it.status == 200) {
                    if (Util.getVersionCode(Utils.getApp()) < Integer.parseInt(it.data.android)) {
                        //判断“码表App”是否需要升级
                        mIsAppMustBeUpgraded = true
                        LogUtils.d("检查更新 CycloApp是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        //按码表Boot版本查询App最低版本
                        try {
                            NewApiService.create().getMinAppVerByFirmwareSuspend(
                                type = 2,
                                lang = ScanUtil.getLangParam(this),
                                name = deviceInfo?.deviceName!!,
                                verCode = bleBootVer
                            ).body()?.let { info ->
                                try {
                                    LogUtils.d("检查更新 2 CycloApp是否需要件更新 $info")
                                    //判断“码表App是否需要升级”
                                    mIsAppMustBeUpgraded =
                                        Util.getVersionCode(Utils.getApp()) < Integer.parseInt(
                                            info.data.android
                                        )
                                    LogUtils.d("检查更新 2 CycloApp是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                }catch (e: NumberFormatException){
                                    LogUtils.e("data.Android 后台返回空字符串，导致强转Int崩溃")
                                }

                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            LogUtils.d("检查更新 CycloApp是否需要更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 CycloApp是否需要更新 Failure")
        }
    }

    //在主线程刷新码表缓存
    fun refreshIGSDeviceCache(devFirmwareCode: Int? = null) {
        // Takes a snapshot of deviceInfo before launching, so a later change does not alter which
        // device is refreshed; with no device, nothing is refreshed.
        val info = deviceInfo ?: return

        handlerMainScope.launch(Dispatchers.Main) {
            refreshIgsDeviceCache(info, devFirmwareCode)
        }
    }

    /**
     * Entry point once the device counts as bonded. It sets Bonded, then reads the firmware
     * version, which also runs the update checks and the server report. For generation 2 only, it
     * then sends the bonding status with the encrypted user id. An error is printed and skips the
     * remaining step.
     */
    fun afterBind(device: BluetoothDevice?) {
        LogUtils.d("--连接相关-- afterBind, deviceName=${device?.name} ,address=${device?.address}")
        deviceConnectStatus = ConnectStatus.Bonded

        handlerMainScope.launch {
            try {
                //读取码表固件版本信息
                readDeviceFirmwareVersion()
                // A null generation counts as 1 here, so it is never treated as generation 2.
                if (deviceInfo?.generation ?: 1 == 2) {
                    val isSuccess = manager?.sendBondingStatus(BleData(1, UserIdentity().userIdEncrypted))?.await()
                    LogUtils.d("sendBondingStatus  isSuccess = $isSuccess")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 获取设备信息，并上报给 app 服务器
     * @param bleAppVer APP版本
     * @param mcuVer MCU 版本号
     * @param bleBootVer BLE Boot 版本号
     */
    private suspend fun sendDeviceBindingInfo(bleAppVer:String?=null,mcuVer:String?=null,bleBootVer:String?=null) {
        // The serial number is read first, and missing fields fall back to fixed strings. With no
        // device info the request is not built, and the call fails into the log.
        val snNumber = readSNNumber()
        val editDeviceInfo =
            deviceInfo?.let { it ->
                DeviceBindingRequestInfo(
                    it.deviceName,
                    it.manufactureData?:"",
                    it.address?:"111",
                    snNumber?:"",
                    mcuVer,bleAppVer,bleBootVer)
            }
        runCatching {
            NewApiService.create().editDeviceBindingSuspend(
                editDeviceInfo!!
            )
        }.onSuccess {
            LogUtils.d("设备信息保存到后台  success  " + it)
        }.onFailure {
            LogUtils.d("设备信息保存到后台  Failure  " + it)
        }
    }

    ///获取SN号
    suspend fun readSNNumber():String?{
        // Only devices that list the serial-number function are asked. A CommandError gives null;
        // other errors reach the caller.
        try {
            if (deviceInfo?.devPbBean?.functionTypeListList?.contains(
                    DeviceInformation.FunctionType.READ_SN_FUNCTION)?:false){
                return manager?.readSerialNumber()?.await()
            }
        } catch (e: CommandError) {
            return null
        }
        return null
    }

    /**
     * 设备断开后重连设备
     */
    fun reconnectDeviceAfterDeviceDisconnected(
        connectFail: ((Int) -> Unit)? = null
    ){
        LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 重连设备  继续重连设备吗： ${deviceInfo?.pbData != null}，app在前台 ${AppUtils.isAppForeground()}")
        // Uses a fresh MainScope, not handlerMainScope, so it still runs after the handler's scope
        // is cancelled.
        MainScope().launch {
            // DFU 进行中时延迟后再尝试重连
            if (DfuUtils.instance?.isDfuServiceRunning(Utils.getApp())?:false){
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 正在进行dfu...  延迟重连操作")
                delay(4000)
                reconnectDeviceAfterDeviceDisconnected()
                return@launch
            }
            // After a 200 ms pause it reconnects only when raw device data is known; reset clears
            // the upgrade flags and the sync status first.
            delay(200)
            if (deviceInfo?.pbData!=null){
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected,开始重连。。。")
                reset()
                reconnect(deviceInfo!!,connectFail)
            }
        }
    }

    private fun reset() {
        LogUtils.d("mActivityLists=${mActivityLists.size},mRouteLists=${mRouteLists.size},mTrainingLists=${mTrainingLists.size}, firstAutoGetActivityListStatus=${firstAutoGetActivityListStatus.name}")
        mIsFirmwareMustBeUpgraded = false
        mIsAppMustBeUpgraded = false
        // Assigned only when it differs, so observers get no duplicate NotStarted post.
        if (firstAutoGetActivityListStatus != TransmissionStatus.NotStarted) {
            firstAutoGetActivityListStatus = TransmissionStatus.NotStarted
        }
    }

    private fun reconnect(
        connectDeviceInformation: ScannedDevice,
        connectFail: ((status: Int) -> Unit)?,
    ) {
        // Marks the coming connection as a reconnect, which the bind and pairing flows check.
        isReconnect = true
        LogUtils.d(
            "--连接相关-- reconnect, " +
                "----重新连接设备---- reconnect, 调用连接方法," +
                " manager=$manager," +
                " igpDeviceType=${manager?.igpDeviceType?.generation}," +
                " pbData=${deviceInfo?.pbData} " ,
        )
        LogUtils.d(
            "重新连接 重新创建  old = $manager    devPbBean= ${connectDeviceInformation.devPbBean}"
        )
        // 有设备信息时，关闭旧的 manager 并按设备信息重新创建
        connectDeviceInformation.devPbBean?.let {
            // The old manager is closed, a new one is built from the device data, and initObserver
            // registers the callbacks on it. Without devPbBean the old manager is reused.
            manager?.close()
            manager = null
            manager = IGPDeviceManager(Utils.getApp()).apply {
                this.igpDeviceType = DeviceInfoHelper.getDeviceInfoByNetwork(it)
            }
            initObserver()
        }
        LogUtils.d(
            "重新连接 重新创建  curr = $manager    devPbBean = ${connectDeviceInformation.devPbBean}"
        )
        // Assigning deviceInfo also posts it to deviceInfoLiveData.
        deviceInfo = connectDeviceInformation
        // On Android 12 and later, the reconnect is abandoned and logged without
        // BLUETOOTH_CONNECT, and the scan path needs both scan and fine location permission. On
        // older versions it needs both coarse and fine location.
        val hasLocateForConnect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasConnectPermission = XXPermissions.isGranted(
                Utils.getApp(),
                Permission.BLUETOOTH_CONNECT
            )
            val hasScanPermission = XXPermissions.isGranted(
                Utils.getApp(),
                Permission.BLUETOOTH_SCAN
            )
            // 重连搜索时，还需要locate权限
            val fineLocationPermission = XXPermissions.isGranted(
                Utils.getApp(),
                Permission.ACCESS_FINE_LOCATION
            )
            LogUtils.d(
                "--连接相关-- hasConnectPermission = $hasConnectPermission, " +
                    "hasScanPermission=$hasScanPermission," +
                    "fineLocationPermission=$fineLocationPermission"
            )
            if (!hasConnectPermission) {
                deviceConnectStatus = ConnectStatus.DeviceDisconnected
                ConnectDataCollection.addLog(
                    this@DeviceBleManagerHandler,
                    ConnectStepName.IsBluetoothTurnedOn, "失败 无BLUETOOTH_CONNECT权限"
                )
                ConnectDataCollection.reportConnectData(connectLog)
                //没权限无法连接
                return
            }
            (hasScanPermission && fineLocationPermission)
        } else {
            val coarseLocationPermission = XXPermissions.isGranted(
                Utils.getApp(),
                Permission.ACCESS_COARSE_LOCATION
            )
            val fineLocationPermission = XXPermissions.isGranted(
                Utils.getApp(),
                Permission.ACCESS_FINE_LOCATION
            )
            LogUtils.d(
                "--连接相关-- coarseLocationPermission = $coarseLocationPermission, " +
                    "fineLocationPermission=$fineLocationPermission"
            )
            (coarseLocationPermission && fineLocationPermission)
        }
        val igpDeviceType = manager?.igpDeviceType
        val isG1Device = manager != null &&
            igpDeviceType != null && igpDeviceType.generation == 1
        // First-generation devices reconnect by scanning when the permissions allow. Every other
        // case connects directly by address, with 3 retries 200 ms apart and no auto-connect.
        if (isG1Device && hasLocateForConnect) {
            // 一代设备重连，使用scan
            reconnectByScanning(connectDeviceInformation, connectFail)
        } else {
            val bluetoothMgr =
                Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val device = bluetoothMgr.adapter.getRemoteDevice(connectDeviceInformation.address)
            manager?.connect(device)?.retry(3, 200)
                ?.useAutoConnect(false)
                ?.done {
                    LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                    ConnectDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        ConnectStepName.Connect, "连接成功"
                    )
                }?.fail { _, status ->
                    connectFail?.invoke(status)
                    LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=$status")
                    val isGPSEnabled = if (LocationUtil.isGpsEnabled()) {
                        "手机定位已开启"
                    } else {
                        "手机定位已关闭"
                    }
                    ConnectDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        ConnectStepName.Connect, "连接失败 $status, $isGPSEnabled"
                    )
                    ConnectDataCollection.reportConnectData(connectLog)
                }?.enqueue()
        }
    }

    /**
     * 一代设备通过扫描重连
     */
    private fun reconnectByScanning(
        connectDeviceInformation: ScannedDevice,
        connectFail: ((status: Int) -> Unit)? = null,
    ) {
        // Scans until a result has the saved address, then stops scanning and connects once.
        // connectFail is not called on this path. Scan errors stop the scan and are reported in
        // the connect log.
        BleScanUtils.getInstance().startScanBle()
        BleScanUtils.getInstance().setOnListener(
            onScanCallBack = { scanResults: MutableSet<ScanResult> ->
                LogUtils.d("一代设备 通过扫描重连 scanResults = $scanResults")
                val btDevice = scanResults.find {
                    it.device.address == connectDeviceInformation.address
                }?.device
                if (btDevice != null) {
                    // 一旦发现目的蓝牙设备，停止扫描，发起连接
                    BleScanUtils.getInstance().stopScanBle()
                    manager?.connect(btDevice)?.retry(3, 200)
                        ?.useAutoConnect(false)
                        ?.done {
                            LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                            ConnectDataCollection.addLog(
                                this@DeviceBleManagerHandler,
                                ConnectStepName.Connect, "连接成功"
                            )
                        }?.fail { _, status ->
                            LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=$status")
                            ConnectDataCollection.addLog(
                                this@DeviceBleManagerHandler,
                                ConnectStepName.Connect, "连接失败 $status"
                            )
                            ConnectDataCollection.reportConnectData(connectLog)
                        }?.enqueue()
                }
            },
            onErrorCallBack = {
                BleScanUtils.getInstance().stopScanBle()
                ConnectDataCollection.addLog(
                    this@DeviceBleManagerHandler,
                    ConnectStepName.Connect, "连接失败 搜索错误"
                )
                ConnectDataCollection.reportConnectData(connectLog)
            }
        )
    }

    /**
     * 命令发送超时时，主动断开连接然后重新连接（最多3次）
     */
    private fun disconnectAndReconnect(e: Throwable) {
        // Only a CommandError of type SendTimeOut acts: the link is dropped, and once the
        // disconnect is done a reconnect starts and the counter goes up. Example: counts 0, 1 and
        // 2 each allow one more cycle; at 3, timeouts are ignored until a successful read resets
        // the count.
        if (e is CommandError) {
            when (e.errorType) {
                CommandErrorType.SendTimeOut -> {
                    if (disconnectAndReconnectCount >= 3) return
                    this.manager?.disconnect()?.done {
                        reconnectDeviceAfterDeviceDisconnected()
                        LogUtils.d("--连接相关-- ---获取活动列表or同步活动命令发送超时 主动断开连接然后重新连接--- $disconnectAndReconnectCount")
                        disconnectAndReconnectCount++
                    }?.enqueue()
                }

                else -> {}
            }
        }
    }

    private fun restDisconnectAndReconnectCount() {
        disconnectAndReconnectCount = 0
    }

    /**
     * @param removePhoneBond 是否移除手机绑定
     */
    fun disconnect(removePhoneBond: Boolean = false, disconnectCallBack: ((Boolean) -> Unit)? = null) {
        LogUtils.d("----断开设备---- ---------------- $manager  ,${manager?.isReady}")
        // With a null manager nothing happens and disconnectCallBack is not called. In every other
        // case deleteDeviceInfo runs and the callback gets false, whether the link was already
        // down, the disconnect succeeded or it failed.
        manager?.run {
            if (removePhoneBond && XXPermissions.isGranted(
                    Utils.getApp(),
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                LogUtils.d("-----断开设备---- deviceInfo:${deviceInfo == null}  ${bluetoothDevice?.bondState}")
                // The phone bond is removed only when asked for and only when BLUETOOTH_CONNECT is
                // granted.
                bluetoothDevice?.let { this@DeviceBleManagerHandler.removeBond(it) }
            }
            if (manager?.isConnected != true) {
                LogUtils.d("----断开设备---- 失败  未连接--")
                manager?.close()
                deleteDeviceInfo()
                disconnectCallBack?.invoke(false)
            } else {
                manager?.disconnect()?.done {
                    LogUtils.d("----断开设备---- 成功")
                    deleteDeviceInfo()
                    disconnectCallBack?.invoke(false)
                }?.fail { _, status ->
                    LogUtils.d("----断开设备---- 失败  status= $status")
                    deleteDeviceInfo()
                    disconnectCallBack?.invoke(false)
                }?.enqueue()
            }
        }
    }

    /**
     * 解绑或者断开时
     */
    private fun deleteDeviceInfo() {
        // Tears the handler down: it clears the device and manager, removes the handler from the
        // service, rewrites or clears the local device cache and cancels handlerMainScope. Live
        // tracking is stopped only when a fitId is cached.
        deviceInfo = null
        manager = null
        igpService?.removeBleManagerHandler(this)
        if (igpService?.allBleManagerHandler?.isEmpty() == true) {
            LocalCacheManager.instance.clearDeviceInfoListLocalFileCache()
        } else {
            // 解绑还有其他连接中的设备，更新本地文件缓存
            igpService?.refreshDeviceInfoListLocalCache()
        }
        LocalCacheManager.instance.clearBoundDeviceInformationToLocalFile()
        handlerMainScope.cancel()
        mLiveTrackInformation.fitId ?: return
        stopLiveTrack()
    }

    private fun removeBond(device: BluetoothDevice): Boolean {
        var result = false
        return try {
            // removeBond is a hidden BluetoothDevice method, so it is found by reflection; any
            // exception gives false.
            val m: Method = device.javaClass.getMethod("removeBond")
            LogUtils.d("----断开设备---- device.removeBond() (hidden)")
            result = m.invoke(device) as Boolean
            result
        } catch (e: Exception) {
            LogUtils.d("----断开设备---- 删除绑定时发生异常  $e")
            result
        }
    }

    /**
     * Builds the accessory's heart-rate zones from the zone starts of the active mode, where 0
     * means max-heart-rate zones and anything else reserve zones, then appends the max heart rate.
     * Example: starts 100, 120, 140, 160 and 180 with a max of 195 send six values. Errors, a
     * missing profile or a null manager end the method quietly.
     */
    suspend fun configureUserInformationAccessory() {
        runCatching {
            val userDetailsInfo = getUserDetailsInfo()!!
            val blemanager: IGPDeviceManager = manager?: return
            // 最大心率统一发
            // 根据心率计算模式获取不同的心率区间
            val hrList = if (userDetailsInfo.member.heartRateComputeMode == 0) {
                // 0 表示最大心率区间
                userDetailsInfo.heartRate.map { it.start.toLong() }
            } else {
                // 1 表示储备心区间
                userDetailsInfo.heartRateReserve.map { it.start.toLong() }
            }
            val peripheral_hr_data_zone_build = PeripheralHr.peripheral_hr_data_zone.newBuilder().run {
                addAllValue(hrList)
                addValue(userDetailsInfo.member.mhr.toLong())
            }.build()
            blemanager.writeAccessoriesHeartRateZone(peripheral_hr_data_zone_build)?.await()
        }
    }

    suspend fun configureUserInformation(isUpdateTimeZone: Boolean = true) {
        // 第一代设备不发送用户配置信息
        if (manager?.igpDeviceType?.generation == 1) return
        // Also skipped while the manager is not ready.
        if (manager?.isReady() != true) return

        // 码表上的用户配置已被修改时，不再写入
        if (deviceUserInfoToServer()) {
            LogUtils.d("读取码表用户配置信息 码表修改了用户配置")
            return
        }
        // The written message holds age, height, weight in tenths, the member id, the time zone
        // offset in seconds and the sex. It also holds the FTP, the power zone starts, and the
        // heart-rate zone starts followed by the max heart rate. Example: 70.5 kg is sent as 705,
        // and an offset of UTC+2 as 7200.
        val config_build: Config.user_data_msg.Builder = Config.user_data_msg.newBuilder()
        runCatching {
            val memberId = UserIdentity().userIdEncrypted
            val userDetailsInfo = getUserDetailsInfo()!!
            // 获取的是秒的时区时间数据
            val offst: Int = Calendar.getInstance().timeZone.getOffset(Date().time) / 1000
            FirebaseAnalyticsUtils.collectTimeZone(offst)
            val blemanager = manager ?: return
            val userData = config_build
                .setAge(Util.getAgeByBirthDay(userDetailsInfo.member.birthDate))
                .setHeight(userDetailsInfo.member.height)
                .setWeight((userDetailsInfo.member.weight * 10).toInt())
                .setMemberId(memberId)
                .setTimeZone(offst)
                .setSex(userDetailsInfo.member.gender)
            val powerList = userDetailsInfo.power.map { it.start }
            val hrList = userDetailsInfo.heartRate.map { it.start }.toMutableList()
                .also { it.add(userDetailsInfo.member.mhr) }
            val section_data_build = Config.section_data_msg.newBuilder()
                .setFTP(userDetailsInfo.member.ftp)
                .addAllPower(powerList)
                .addAllHrm(hrList)
                .build()
            userData.setSectionData(section_data_build)
            val build = userData.build()

            val userInfoRequest = blemanager.writeUserInformation(build)
            val result = userInfoRequest?.await()
            // Errors are only logged: by error type for command errors and by message otherwise.
            if (result == true) {
                LogUtils.d("配置用户信息 success = $result")
            }
        }.onFailure { error ->
            when (error) {
                is CommandError -> {
                    LogUtils.d("配置用户信息  error: ${error.errorType}")
                }

                else -> {
                    LogUtils.d("配置用户信息  error: ${error.message}")
                }
            }
        }
    }

    private suspend fun getUserDetailsInfo(): UserDetailsInfo? {
        // Returns the cached profile if there is one. Otherwise it fetches the profile; any
        // failure, including an empty body, leaves the cache null, so the next call tries again.
        if (userDetailsInfo != null) return userDetailsInfo
        runCatching {
            userDetailsInfo = NewApiService.create().getMemberIntervalInfo().body()?.data!!
        }.onFailure {
            userDetailsInfo = null
        }
        return userDetailsInfo
    }

    fun clearUserDetailsInfo() {
        userDetailsInfo = null
    }

    /**
     * 读取码表用户配置信息
     * 返回码表用户配置信息是否有更新
     */
    suspend fun deviceUserInfoToServer(): Boolean {
        // A failed read returns false, which lets configureUserInformation write the app's
        // settings.
        val userDataMsg = runCatching { manager?.readUserInformation()?.await() }.onFailure {
            if (it is CommandError) {
                LogUtils.e("readUserInformation   it.errorType = ${it.errorType}")
            }
        }.getOrNull() ?: return false
        //码表用户配置是否有更新 true 时需要上传给后台
        val isUpdateUserInfo = (userDataMsg.updateStatus == 1).also {
            LogUtils.d("读取码表用户配置信息 isUpdateUserInfo =$it,  userDataMsg= $userDataMsg")
        }
        // Only updateStatus 1 means the device settings changed and must be sent to the server.
        if (!isUpdateUserInfo) return false

        // Each zone runs from its start to the next start minus one. Example: heart-rate values
        // 100, 120, 140, 160, 180 and 195 give zones from 100–119 up to 180–195. The last power
        // zone ends at the fixed 2500, and the last cadence zone at the sixth cadence value. The
        // lists need at least 6 heart-rate, 7 power and 6 cadence values, or the indexing throws.
        // Weight comes back from tenths, so 705 becomes 70.5.
        val userConfigInfoBean = UserConfigInfoBean(
            UserConfigInfoBean.BaseInfo(
                gender = userDataMsg.sex,
                height = userDataMsg.height,
                weight = userDataMsg.weight.toDouble() / 10.00,
                age = userDataMsg.age,
                ftp = userDataMsg.sectionData.ftp
            ),
            //心率区间范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[0],
                    userDataMsg.sectionData.hrmList[1] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[1],
                    userDataMsg.sectionData.hrmList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[2],
                    userDataMsg.sectionData.hrmList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[3],
                    userDataMsg.sectionData.hrmList[4] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[4],
                    userDataMsg.sectionData.hrmList[5]
                ),
            ),
            //power范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[0],
                    userDataMsg.sectionData.powerList[1] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[1],
                    userDataMsg.sectionData.powerList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[2],
                    userDataMsg.sectionData.powerList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[3],
                    userDataMsg.sectionData.powerList[4] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[4],
                    userDataMsg.sectionData.powerList[5] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[5],
                    userDataMsg.sectionData.powerList[6] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[6],
                    2500
                )
            ),
            //踏频范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[0],
                    userDataMsg.sectionData.cadList[1] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[1],
                    userDataMsg.sectionData.cadList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[2],
                    userDataMsg.sectionData.cadList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[3],
                    userDataMsg.sectionData.cadList[4] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[4],
                    userDataMsg.sectionData.cadList[5],
                ),
            )
        )

        // An upload failure is swallowed, yet the method still returns true, so
        // configureUserInformation will not overwrite the device. The profile cache is cleared
        // only when the upload call returned.
        runCatching {
            LogUtils.d(
                "读取码表用户配置信息 码表有更新 这里需要将设备的用户信息上传到后台 " +
                        "userConfigInfoBean=$userConfigInfoBean"
            )
            NewApiService.instance.updateUserConfigInfo(userConfigInfoBean)
            //上传后 清除用户详情信息
            clearUserDetailsInfo()
        }

        return true
    }

    private fun getBroadcastViewModel(): BroadcastViewModel? {
        val baseVmSet = mBaseViewModelSet ?: return null
        return baseVmSet.firstOrNull { it is BroadcastViewModel } as? BroadcastViewModel
    }

    /**
      * 上传设备日志 To Server
      */
    private suspend fun uploadDevLogToServer() {
        LogUtils.e("ready to uploadDevLogToServer")
        // Logs are only read when the user's device-name list, a comma-separated string, names
        // this device. Example: the list A,B lets device B through.
        val userInfo = UserIdentity().getUserInformation() ?: return
        val deviceNameList = userInfo.deviceName?.split(",") ?: return
        LogUtils.e("uploadDevLogToServer deviceNameList = $deviceNameList")
        if (!deviceNameList.contains(deviceInfo?.deviceName)) {
            return
        }
        val isUploadLogModuleEnabled =
            deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE) == true
        if (!isUploadLogModuleEnabled) {
            return
        }
        try {
            // A null manager ends the method here; a log count of null or 0 ends it below.
            val logNumber_ = manager?.readLogNumber() ?: return
            // 读取设备端总共有多少个日志
            val logNum_ = logNumber_.await()?.logNum
            if (logNum_ == null || logNum_ == 0) {
                return
            }
            LogUtils.e("uploadDevLogToServer logNum = $logNum_")
            // Reads logNum logs, one command at a time. An empty log only raises uploadCount;
            // every other log is uploaded and handed to DeviceLogUploadListener with the total
            // count. Any error ends the loop silently.
            for (index in 0 until logNum_) {
                // 读取设备端中的所有日志
                val readLog_ = manager?.readLog()?.await()
                if (readLog_ == null || readLog_.content == null) {
                    uploadCount += 1
                    continue
                }
                LogUtils.e("onReadLog: logName = ${readLog_.logName} , size = ${readLog_.content!!.toByteArray().size}")
                // 上传日志文件
                OssUtil.uploadFile(
                    null, readLog_.content!!.toByteArray(),
                    DeviceLogUploadListener(this@DeviceBleManagerHandler, readLog_, logNum_)
                )
            }
        } catch (e: Throwable) {
            // failures while reading or uploading logs are ignored
        }
    }


    /**
     * Sends the collected file names with device and phone details. The network field is always
     * WiFi, and the resolution field is the screen density. Both result callbacks reset
     * uploadCount and the name lists.
     */
    internal fun insertDeviceLogToWeb() {
        // 调用dubug接口，上传完日志以后文件名数组
        val info = LogDebugInfo(
            appVer = com.melnevel.globalapp.util.Utils.getVerName(Utils.getApp()),
            mobileVer = com.melnevel.globalapp.util.Utils.getSystemVersion(),
            mobile = com.melnevel.globalapp.util.Utils.getSystemModel(),
            network = "WiFi",
            resolution = Utils.getApp().resources.displayMetrics.density.toString(),
            message = "",
            deviceName = deviceInfo?.deviceName,
            fileNames = fileNameList,
            originalFileNames = originalFileNameList
        )
        NewApiService
            .create()
            .insertDebugLog(info)
            .enqueue(object : Callback<ResultData<Boolean>> {
                override fun onResponse(
                    call: Call<ResultData<Boolean>>,
                    response: Response<ResultData<Boolean>>
                ) {
                    uploadCount = 0
                    fileNameList.clear()
                    originalFileNameList.clear()
                }

                override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                    uploadCount = 0
                    fileNameList.clear()
                    originalFileNameList.clear()
                }
            })
    }


    /**
     * Called every 2 s while tracking. A new cyclingStartTime, where 0 means the device is not
     * riding, decides whether tracking starts or stops. The reading is then added to the stored
     * track: values are converted, the stored arrays are restored if consistent, and the new point
     * is appended. The track is then sent to the broadcast view and saved for the send timer.
     */
    fun readDeviceStatus(device: BluetoothDevice, msg: DevStatus.dev_status_msg) {
        LogUtils.e("readDeviceStatus msg = $msg , startTime = ${FitUtil.convertFitTimeToString(msg.devCyclingStatusMsg.cyclingStartTime.toLong(), "yyyy-MM-dd HH:mm:ss")}")

        val fitId: Int = msg.devCyclingStatusMsg.cyclingStartTime
        // 比对当前的fitId是否变化，如果变化则根据本地缓存的fitId决定是否开启实录
        if (mCurrentFitId == null || mCurrentFitId != fitId) {
            mCurrentFitId = fitId

            // 获取本地缓存的cacheFitId数据
            val cacheFitId = mLiveTrackInformation.fitId
            LogUtils.e("readDeviceStatus---cacheFitId is null ${cacheFitId == null}")
            // Automatic mode. No cache and 0: not tracking. No cache and a ride: the old cache is
            // cleared and tracking starts for this ride. A cache and 0: stop. A cache for another
            // ride: stop and read the status again. A cache for this ride: start.
            if (mLiveTrackInformation.isAutomaticallyOpen == true) {
                if (cacheFitId == null) {
                    if (mCurrentFitId == 0) { // 设备不在骑行中
                        mIsInLiveTracking = false
                        // 将实录状态发送到页面显示
                        getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
                        return
                    }

                    // 清除本地缓存
                    UserIdentity().clearLiveTrackCache()

                    // 更新缓存fitId数据
                    mLiveTrackInformation.fitId = fitId

                    // 开始实录
                    readyToStartLiveTrack()
                } else {
                    if (mCurrentFitId == 0) {
                        // 设备不在骑行中
                        stopLiveTrack()
                        return
                    }

                    // 新的fitId数据与本地缓存不一致，停止实录并重新读取设备状态
                    if (cacheFitId != mCurrentFitId) {
                        stopLiveTrack()
                        manager?.readDeviceStatus()?.apply {
                            enqueue { device, dev_status_msg, error ->
                                if (error?.errorType == CommandErrorType.OK) {
                                    this@DeviceBleManagerHandler.readDeviceStatus(
                                        manager?.bluetoothDevice!!,
                                        dev_status_msg!!
                                    )
                                }
                            }
                        }
                        return
                    } else {
                        // 更新缓存fitId数据
                        mLiveTrackInformation.fitId = fitId
                        // 开始实录
                        readyToStartLiveTrack()
                    }
                }
            } else {
                // 如果是手动模式，检测本地缓存数据是否存在，不存在则不开启实录
                if (cacheFitId == null) {
                    // Manual mode does not start tracking a new ride on its own. Without a cache
                    // tracking is off; a cache for this ride starts it, and any other id stops it.
                    mIsInLiveTracking = false
                    // 将实录状态发送到页面显示
                    getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
                    return
                }

                // 骑行的文件id与当前数据一致则开始实录
                if (cacheFitId == mCurrentFitId) {
                    // 更新缓存fitId数据
                    mLiveTrackInformation.fitId = fitId
                    // 开始实录
                    readyToStartLiveTrack()
                } else {
                    // 停止实录
                    stopLiveTrack()
                    return
                }
            }
        }

        val curStatus: DevStatus.DEV_CYCLING_STATUS? = msg.devCyclingStatusMsg.devCyclingStatus
        // A pause that was already sent is not processed again.
        if (curStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE && mIsSentPauseStatus) {
            return
        }
        if (mIsSentPauseStatus) {
            mIsSentPauseStatus = false
        }

        // Readings without live data or without a position are dropped, as is a fix with a zero
        // coordinate or with both coordinates at the invalid sentinel.
        if (msg.rtDataMsg == null) {
            return
        }

        if (msg.devGpsMsg == null) {
            return
        }

        if ((msg.devGpsMsg!!.latitude == 0.0) || (msg.devGpsMsg!!.longitude == 0.0)) {
            return
        }

        if ((msg.devGpsMsg!!.latitude == 2147483648.0) && (msg.devGpsMsg!!.longitude == 2147483648.0)) {
            return
        }

        var distanceArray: List<Double> = ArrayList()
        var timeArray: List<String> = ArrayList()
        var altArray: List<Double> = ArrayList()
        var speedArray: List<Double> = ArrayList()
        var cadArray: List<Int> = ArrayList()
        var hrArray: List<Int> = ArrayList()
        var powerArray: List<Int> = ArrayList()
        var latArray: List<Double> = ArrayList()
        var lngArray: List<Double> = ArrayList()

        // Summary values are scaled before being turned into strings: distance and slope are
        // divided by 100, and time and speeds by 1000. Heart rate, cadence, power and total climb
        // are used as read.
        val distance: String = (msg.rtDataMsg!!.ridingDistance / 100).toString() //骑行距离
        val ridingTime: String = (msg.rtDataMsg!!.ridingTime / 1000).toString() //骑行时间
        val totalUp: String = msg.rtDataMsg!!.totalHeight.toString() // 总爬升
        val slope: String = (msg.rtDataMsg!!.curSlope / 100).toString() // 坡度
        val speed: String = (msg.rtDataMsg!!.realTimeSpeed / 1000).toString() // 实时速度
        val avgSpeed: String = (msg.rtDataMsg!!.avgSpeed / 1000).toString() // 平均速度
        val maxSpeed: String = (msg.rtDataMsg!!.maxSpeed / 1000).toString() // 最大速度
        val hrm: String = msg.rtDataMsg!!.realTimeHrm.toString()  // 实时心率
        val avgHrm: String = msg.rtDataMsg!!.avgHrm.toString() // 平均心率
        val maxHrm: String = msg.rtDataMsg!!.maxHrm.toString() // 最大心率
        val cad: String = msg.rtDataMsg!!.realTimeCad.toString() // 实时踏频
        val avgCad: String = msg.rtDataMsg!!.avgCad.toString() // 平均踏频
        val maxCad: String = msg.rtDataMsg!!.maxCad.toString() // 最大踏频
        val power: String = msg.rtDataMsg!!.realTimePower.toString() // 实时功率
        val avgPower: String = msg.rtDataMsg!!.avgPower.toString() // 平均功率
        val maxPower: String = msg.rtDataMsg!!.maxPower.toString() // 最大功率
        val uploadTime: String = com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        // The start time comes from the stored summary, so it stays fixed for the ride; when
        // nothing is stored, the current time is used.
        var startTime: String? = UserIdentity().liveTrackData?.trackSummaryData?.startTime
        if (startTime == null) {
            startTime = com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        }

        // 骑行状态对应的上传类型：空闲 3，骑行中 1，暂停 2
        val type = when (curStatus) {
            // Any other status gives -1.
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE -> 3
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING -> 1
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE -> 2
            else -> -1
        }

        /**  实录记录的综合数据 */
        val summaryData = NewLiveTrackSummaryData(
            distance,
            ridingTime,
            totalUp,
            slope,
            speed,
            avgSpeed,
            maxSpeed,
            hrm,
            avgHrm,
            maxHrm,
            cad,
            avgCad,
            maxCad,
            power,
            avgPower,
            maxPower,
            uploadTime,
            startTime,
            type
        )

        // 是否存在骑行实录的数据
        val identity = UserIdentity()
        // Stored arrays are restored only when every array is non-empty and all of them, together
        // with the decoded coordinates, have the same length; otherwise the track restarts from
        // this point. Example: 5 stored points with only 4 heart-rate values are dropped, and the
        // new lists hold 1 point.
        val localLiveTrackData: LiveDataSummaryAndTrackingData? =
            identity.liveTrackData
        localLiveTrackData?.run {
            // 获取存在本地的gps坐标
            val localGpsCoords = localLiveTrackData.gpsCoords
            val localDistances = localLiveTrackData.distance
            val localGpsTime = localLiveTrackData.time
            val localGpsAlt = localLiveTrackData.alt
            val localGpsSpeed = localLiveTrackData.speed
            val localGpsCad = localLiveTrackData.cad
            val localGpsHr = localLiveTrackData.hr
            val localGpsPower = localLiveTrackData.power

            // 如果存在历史的经纬度坐标
            if (localGpsCoords.isNotEmpty()) {
                // 经纬度解码成坐标
                val gpsCoordinatePoints = PolylineEncoding.decode(localGpsCoords)
                // 坐标的lat列表
                val latitudeArray: List<Double> = gpsCoordinatePoints.map { it.lat }
                // 坐标的lng列表
                val longitudeArray: List<Double> = gpsCoordinatePoints.map { it.lng }

                // 如果历史实录数据存在，则进行数据添加
                if (localDistances.isNullOrEmpty() ||
                    localGpsTime.isNullOrEmpty() ||
                    localGpsAlt.isNullOrEmpty() ||
                    localGpsSpeed.isNullOrEmpty() ||
                    localGpsCad.isNullOrEmpty() ||
                    localGpsHr.isNullOrEmpty() ||
                    localGpsPower.isNullOrEmpty()
                ) {
                    return@run
                }

                // 距离、时间、高度...每个点
                if (latitudeArray.isEmpty() ||
                    longitudeArray.isEmpty()
                ) {
                    return@run
                }

                // 进行每个个数的长度判断
                val indexRange = listOf(
                    localDistances.size,
                    localGpsTime.size,
                    localGpsAlt.size,
                    localGpsSpeed.size,
                    localGpsCad.size,
                    localGpsHr.size,
                    localGpsPower.size,
                    latitudeArray.size,
                    longitudeArray.size
                )
                if (indexRange.distinct().size != 1) {
                    return@run
                }

                distanceArray = localLiveTrackData.distance
                timeArray = localLiveTrackData.time
                altArray = localLiveTrackData.alt
                speedArray = localLiveTrackData.speed
                cadArray = localLiveTrackData.cad
                hrArray = localLiveTrackData.hr
                powerArray = localLiveTrackData.power

                latArray = latitudeArray.toMutableList()
                lngArray = longitudeArray.toMutableList()
            }
        }

        distanceArray =
            (distanceArray as MutableList<Double>).apply {
                add(
                    when {
                        msg.rtDataMsg!!.ridingDistance > 0 -> msg.rtDataMsg!!.ridingDistance.toDouble() / 100

                        else -> 0.0
                    }
                )
            }

        timeArray = (timeArray as MutableList<String>).apply {
            add(com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"))
        }

        altArray = (altArray as MutableList<Double>).apply {
            add(msg.rtDataMsg!!.curHeight.toDouble() / 100)
        }

        speedArray = (speedArray as MutableList<Double>).apply {
            add(msg.rtDataMsg!!.realTimeSpeed.toDouble() / 1000)
        }

        cadArray = (cadArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimeCad)
        }

        hrArray = (hrArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimeHrm)
        }

        powerArray = (powerArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimePower)
        }

        latArray = (latArray as MutableList<Double>).apply {
            add(msg.devGpsMsg!!.latitude)
        }

        lngArray = (lngArray as MutableList<Double>).apply {
            add(msg.devGpsMsg!!.longitude)
        }
        LogUtils.e("latArray = $latArray , lngArray = $lngArray")

        // 将经纬度坐标数据发送到页面显示轨迹
        if (latArray.isNotEmpty() && lngArray.isNotEmpty()) {
            // The view only gets points whose time is not before the ride start, so the drawn
            // track leaves out the same points the send step drops.
            if (latArray.size == lngArray.size) {
                // 将无效的gps数据的排除后进行更新页面
                val invalidDataIndexList =
                    getInvalidDataIndexList(timeArray, summaryData.startTime)
                getBroadcastViewModel()?.run gpsPoint@{
                    this.gpsCoordinatePoints.run {
                        this?.postValue(
                            latArray.zip(lngArray).filterIndexed { index, _ ->
                                index !in invalidDataIndexList
                            }.map { arrayOf(it.first, it.second) }
                        )
                    }
                }
            }
        }

        /** 实录骑行的类 */
        val liveDataSummaryAndTrackingData = LiveDataSummaryAndTrackingData(
            distance = distanceArray,
            time = timeArray,
            alt = altArray,
            speed = speedArray,
            cad = cadArray,
            hr = hrArray,
            power = powerArray,
            fitId = msg.devCyclingStatusMsg.cyclingStartTime.toString(),
            manufacturerId = deviceInfo?.manufactureData ?: "",
            gpsCoords = PolylineEncoding.encode(latArray.zip(lngArray).map { LatLng(it.first, it.second) }),
            trackSummaryData = summaryData
        )
        // Saving to UserIdentity is how the point reaches sendDataTimer, which reads it every 10
        // s. Coordinates are stored as an encoded polyline, which keeps five decimal places.
        identity.liveTrackData = liveDataSummaryAndTrackingData
    }


    /**
     * The flag is set and the broadcast view updated even when startLiveTrack returned early
     * because its timers were already running.
     */
    private fun readyToStartLiveTrack() {
        startLiveTrack()
        mIsInLiveTracking = true
        // 将实录状态发送到页面显示
        getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
    }

    /**
     * Does nothing if the status timer exists, if the send timer exists, or if another handler of
     * the service is live tracking. Otherwise it starts the foreground service, fetches the share
     * URL and starts two timers. One reads the status every 2 s and the other uploads every 10 s,
     * each starting after one period.
     */
    fun startLiveTrack() {
        if (readDeviceStatusTimer == null) {
            if (sendDataTimer != null) return

            //如果正在使用其它链接，返回
            if(igpService?.allBleManagerHandler?.filter { it!=this }?.any { it.mIsInLiveTracking == true } == true){
                return
            }

            igpService?.startForegroundService(Constants.APP_NAME, igpService?.getString(R.string.you_are_broadcasting)!!, if(Util.isGlobal()) "Tracking" else "实时追踪")
            getShareUrl()

            readDeviceStatusTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // Each tick queues a status read and passes a non-null reading to
                        // readDeviceStatus.
                        manager?.readDeviceStatus()?.enqueue { _, msg, _ ->
                            if (msg != null) readDeviceStatus(manager?.bluetoothDevice!!, msg)
                        }
                    }
                }, 2000, 2000)
            }
            sendDataTimer = Timer().apply {
                schedule(object: TimerTask() {
                    override fun run() {
                        val userIdentity = UserIdentity()
                        if (userIdentity.liveTrackData != null) {
                            try {
                                // Exceptions from building or sending the batch are caught here,
                                // so the timer thread keeps running.
                                sendLiveTrackDataToServer(userIdentity.liveTrackData!!)
                            }catch (e :Exception){
                                LogUtils.e("liveTrackData is null = $e")
                            }

                        }
                    }
                }, 10 * 1000L, 10 * 1000L)
            }
        }
    }

    private fun getShareUrl() {
        //获取分享链接，并赋值
        handlerMainScope.launch {
            try {
                // The share URL is requested for the cached fitId and the device's manufacture
                // data. An empty or missing reply keeps the current URL, and any error is only
                // printed.
                val response = NewApiService.create().getShareUrl(GetShareUrlRequestBean(mLiveTrackInformation.fitId.toString(), deviceInfo?.manufactureData!!))
                val url = response.data
                if (url != null && url.isNotEmpty()) {
                    mLiveTrackInformation.realTimeTrackURL = url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //上传实时数据
    fun sendLiveTrackDataToServer(liveTrackData: LiveDataSummaryAndTrackingData) {
        // Sends only points not yet acknowledged. Example: with 12 points and 8 already sent,
        // points 8 to 11 are uploaded. A sent index above the size restarts from 0, and an equal
        // index means there is nothing new.
        val dataSize = liveTrackData.time.size
        if (dataSize == 0) return

        LogUtils.e("dataSize = $dataSize , realTimeTrackSentIndex = ${mLiveTrackInformation.realTimeTrackSentIndex}")

        //最后一次压缩的数据的起始点
        if ((mLiveTrackInformation.realTimeTrackSentIndex ?: 0) > dataSize) {
            mLiveTrackInformation.realTimeTrackSentIndex = 0
        } else if ((mLiveTrackInformation.realTimeTrackSentIndex ?: 0) == dataSize) {
            return
        }
        var lastSendIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0

        // 1. 核心校验：获取时间异常的索引列表
        val invalidIndices = getInvalidDataIndexList(liveTrackData.time, liveTrackData.trackSummaryData.startTime)
        if(invalidIndices.isNotEmpty()) {
            handlerMainScope.launch(Dispatchers.IO) {
                try {
                    val userIdentity = UserIdentity()
                    val param = ASyncActivityFailureInfoRequestBean(
                        sourceType = 10,
                        triggerEventType = 10,
                        errorDescription = "DeviceName = ${deviceInfo?.deviceName} , StartTime = ${liveTrackData.trackSummaryData.startTime} , TimeList = ${liveTrackData.time.joinToString(";") { it }}",
                        memberId = userIdentity.userId,
                        fitName = ""
                    )
                    NewApiService.instance.uploadMobileExceptionLogSuspend(param)
                } catch (e: Throwable) {
                    // 日志上传失败时忽略
                }
            }
        }

        // Each field is cut to the unsent range with the same invalid indices removed, so all
        // lists stay the same length.
        val currentTime = filterValidData(liveTrackData.time, lastSendIndex, dataSize, invalidIndices)
        val currentDistance = filterValidData(liveTrackData.distance, lastSendIndex, dataSize, invalidIndices)

        // GPS 坐标的解压、过滤、重新编码
        val waysList = PolylineEncoding.decode(liveTrackData.gpsCoords)
        val currentLats = filterValidData(waysList.map { it.lat }.toMutableList(), lastSendIndex, dataSize, invalidIndices)
        val currentLngs = filterValidData(waysList.map { it.lng }.toMutableList(), lastSendIndex, dataSize, invalidIndices)
        val currentGpsCoords = PolylineEncoding.encode(currentLats.mapIndexed { index, lat -> LatLng(lat, currentLngs[index]) })

        val currentAlt = filterValidData(liveTrackData.alt, lastSendIndex, dataSize, invalidIndices)
        val currentSpeed = filterValidData(liveTrackData.speed, lastSendIndex, dataSize, invalidIndices)
        val currentCad = filterValidData(liveTrackData.cad, lastSendIndex, dataSize, invalidIndices)
        val currentHr = filterValidData(liveTrackData.hr, lastSendIndex, dataSize, invalidIndices)
        val currentPower = filterValidData(liveTrackData.power, lastSendIndex, dataSize, invalidIndices)

        // A second report says whether the filtered batch still holds times before the start.
        if (invalidIndices.isNotEmpty()) {
            val isStillEmpty = getInvalidDataIndexList(currentTime, liveTrackData.trackSummaryData.startTime).isNotEmpty()
            handlerMainScope.launch(Dispatchers.IO) {
                try {
                    val userIdentity = UserIdentity()
                    val param = ASyncActivityFailureInfoRequestBean(
                        sourceType = 11,
                        triggerEventType = 11,
                        errorDescription = "DeviceName = ${deviceInfo?.deviceName} , final result is successful = ${!isStillEmpty}",
                        memberId = userIdentity.userId,
                        fitName = ""
                    )
                    NewApiService.instance.uploadMobileExceptionLogSuspend(param)
                } catch (e: Throwable) {
                    // 日志上传失败时忽略
                }
            }
        }

        // 4. 最终校验
        if (currentTime.isEmpty()) {
            // When every unsent point was invalid, nothing is sent and the sent index stays where
            // it was, so those points are checked again on the next tick.
            return
        }

        val fitId = liveTrackData.fitId
        val manufacturerId = liveTrackData.manufacturerId

        // 使用最新的 mTrackSummaryData
        val mTrackSummaryData = liveTrackData.trackSummaryData
        //创建数据
        val service = NewApiService.create(timeoutInSeconds = 30)
        // The batch is built from the filtered lists and the latest summary; the request uses a 30
        // s timeout.
        val call = service.addTrackRecordAndSummaryData(
            LiveDataSummaryAndTrackingData(
                currentDistance,
                currentTime,
                currentAlt,
                currentSpeed,
                currentCad,
                currentHr,
                currentPower,
                fitId,
                manufacturerId,
                currentGpsCoords,
                mTrackSummaryData
            )
        )
        call.enqueue(object :
            Callback<AddLiveTrackDataResponse> {
            override fun onResponse(
                call: Call<AddLiveTrackDataResponse>,
                response: Response<AddLiveTrackDataResponse>
            ) {
                // Only an HTTP success with code 0 moves the sent index to dataSize. Other replies
                // and failures leave it, so the next tick resends the same range plus any new
                // points. A missing share URL is taken from the reply.
                if (response.isSuccessful) {
                    if (response.body()?.code == 0) {
                        if (mLiveTrackInformation?.realTimeTrackURL == null) {
                            mLiveTrackInformation?.realTimeTrackURL = response.body()?.data
                        }
                        //在获取到可用的地址后，再更新点位
                        mLiveTrackInformation.realTimeTrackSentIndex = dataSize
                        if(mTrackSummaryData.status == 2){
                            //暂停状态已发送
                            mIsSentPauseStatus = true
                        }
                    }
                } else {
                    LogUtils.e("addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                }
            }

            override fun onFailure(call: Call<AddLiveTrackDataResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Example: with lastSendIndex 3, dataSize 6 and invalid index 4, sublist positions 0 to 2 map
     * to full indices 3 to 5, and indices 3 and 5 are kept.
     */
    private fun <T> filterValidData(
        list: List<T>,
        lastSendIndex: Int,
        dataSize: Int,
        invalidIndices: List<Int>
    ): MutableList<T> {
        return list.subList(lastSendIndex, dataSize).filterIndexed { index, _ ->
            // 异常索引基于完整列表，需要换算成完整列表中的位置
            val realIndex = index + lastSendIndex
            !invalidIndices.contains(realIndex)
        }.toMutableList()
    }

    /**
     * Returns the indices whose time is earlier than the start time; a time equal to the start is
     * valid. Example: start 10:00:00 with times 09:59:58 and 10:00:02 gives index 0. Both sides
     * are parsed with the same pattern.
     */
    private fun getInvalidDataIndexList(
        timeList: List<String>,
        startTime: String
    ): List<Int> {
        val startTimestamp = DateUtils.timeStringToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss")
        val list = mutableListOf<Int>()
        LogUtils.e("🚀 StartTime string = $startTime")
        LogUtils.e("TimeList string = $timeList")
        LogUtils.e("StartTime long = $startTimestamp")
        timeList.forEachIndexed { index, time ->
            LogUtils.e("TimeList long = ${DateUtils.timeStringToTimestamp(time, "yyyy-MM-dd HH:mm:ss")}")
            if(startTimestamp > DateUtils.timeStringToTimestamp(time, "yyyy-MM-dd HH:mm:ss")){
                list.add(index)
            }
        }
        return list
    }

    /**
     * Tells the server the track has ended (status 3), with effectTime 1 when the 24-hour delay is
     * on. The local cache is cleared in finally, so it is cleared even when the request fails.
     */
    fun stopLiveTrack() {
        handlerMainScope.launch {
            try {
                val service = NewApiService.create()
                val uuid = UserIdentity().liveTrackData.fitId
                val manufactureData = deviceInfo?.manufactureData!!
                val liveDelayData = UpdateLiveTrackInfo(
                    fitId = uuid,
                    manufacturerId = manufactureData,
                    effectTime = if (mLiveTrackInformation.is24HoursDelay == true) 1 else 0,
                    status = 3 //设置end状态
                )
                service.updateTrackStatus(liveDelayData)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                clearLiveTrackCache()
            }
        }

    }

    /**
     * Resets all live-track state, drops the foreground notification and cancels both timers, so
     * readDeviceStatus is no longer polled.
     */
    fun clearLiveTrackCache() {
        mCurrentFitId = null
        mIsInLiveTracking = false
        getBroadcastViewModel()?.isInLiveTracking()?.postValue(false)
        mIsSentPauseStatus = false
        igpService?.stopForeground(true)
        mLiveTrackInformation.fitId = null
        mLiveTrackInformation.realTimeTrackURL = null
        mLiveTrackInformation.realTimeTrackSentIndex = 0
        UserIdentity().clearLiveTrackCache()
        stopReadDeviceStatusTimer()
        stopSendLiveTrackDataTimer()
    }

    private fun stopReadDeviceStatusTimer() {
        // Cancel and null together, so startLiveTrack's null checks allow a new start.
        readDeviceStatusTimer?.cancel()
        readDeviceStatusTimer = null
    }
    private fun stopSendLiveTrackDataTimer() {
        sendDataTimer?.cancel()
        sendDataTimer = null
    }

    /**
     * Needs either fine or coarse location permission. With no enabled location provider, the
     * listener also gets onLocationPermissionError.
     */
    fun requestWeatherInformation(onRequestWeatherProgressListener: OnRequestWeatherProgressListener) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                onRequestWeatherProgressListener.onLocationPermissionError()
                return
            }
        }
        val locationManager = Utils.getApp()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With enabledOnly set to true, getBestProvider picks among providers that are turned on;
        // null means none is.
        val provider = locationManager.getBestProvider(Criteria(), true)
        if (provider == null) {
            onRequestWeatherProgressListener.onLocationPermissionError()
            return
        }
        // The location and the weather are fetched on a new plain thread, so the listener is
        // called on that thread, not the main one.
        thread(block = RequestWeatherInformationTask(onRequestWeatherProgressListener, locationManager, provider, this))
    }

    /**
     * Downloads online ephemeris data with the stored token, and the host can be overridden by a
     * system property. The file name is built from three bytes of the reply, so a reply shorter
     * than 14 bytes throws and is only printed. A failed HTTP reply or an empty body returns
     * silently.
     */
    suspend fun sendAGPS() {
        try {
            val tokenUrlBase = UserIdentity().defaultConfig.AgpsToken
            val url = "${System.getProperty("UBLOX_HOST", "https://online-live1.services.u-blox.com")}/GetOnlineData.ashx?token=$tokenUrlBase"
            LogUtils.e("sendOnlineAGPSUrl---url = $url")
            val service = NewApiService.create(30)
            val response = service.downloadFileByUrlSuspend(url)
            if (!response.isSuccessful) return
            val responseBody = response.body() ?: return
            responseBody.byteStream().use { stream ->
                val body = stream.readBytes()
                var result1: Int = body[10].toInt()
                if (result1 < 0) {
                    result1 += 256
                }
                result1 += 1792
                val byte1: Byte = body[12]
                var result2: String = if (byte1 < 10) "" + "0" + byte1 else byte1.toString() + ""
                val byte2: Byte = body[13]
                val result3: String = if (byte2 < 10) "" + "0" + byte2 else byte2.toString() + ""
                val fileName = "online_" + result1 + result2 + result3 + ".ubx"
                LogUtils.e("file name" + fileName)
                // The data is written as an online AGPS file, and the result is only logged.
                val isSuccess = manager
                    ?.writeEphemerisData(WeatherData(null, null, null, null,Ephemeris(
                            fileName, body, agpsType = Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ONLINE)
                    ))?.await()
                LogUtils.e("发送OnlineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送星历数据（AGPS 离线星历）
     * 注意：该方法是挂起函数，必须在协程中调用（如 lifecycleScope.launch 或 GlobalScope.launch）
     *
     * @param onProgress 可选的进度回调，传入发送进度
     * @param onResult 可选的结果回调，传入发送是否成功
     */
    suspend fun sendOfflineAGPS(
        onProgress: ((Int) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        // A missing token returns without calling onResult, and so do an HTTP failure and an empty
        // body. An exception calls onResult(false).
        try {
            // 获取 token
            val tokenUrlBase = GetUrlByTypeUtil.getUrl(GetUrlByTypeUtil.OFFLINE_TOKEN)
            if (tokenUrlBase.isNullOrEmpty()) {
                return
            }
            val url = "${System.getProperty("UBLOX_HOST", "https://offline-live1.services.u-blox.com")}/GetOfflineData.ashx?token=$tokenUrlBase"
            LogUtils.e("sendOfflineAGPS---url = $url")

            // 进度跟踪变量
            var lastProgress = -1
            val service = NewApiService.create(30)
            val response = service.downloadFileByUrlSuspend(url)
            if (!response.isSuccessful) return
            val responseBody = response.body() ?: return
            responseBody.byteStream().use { stream ->
                val body = stream.readBytes()

                // 生成文件名（使用当前日期）
                val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMdd")
                // The file name uses today's date in yyyyMMdd form.
                val fileName = "offline_" + currentDate + ".ubx"
                // lastProgress starts at -1, so the first progress value, even 0, is reported;
                // after that only changes are.
                val isSuccess = manager?.writeEphemerisData(
                    WeatherData(null, null, null, null, Ephemeris(fileName, body, Back.GPS_TYPE.enum_GPS_TYPE_GPS, Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ANO_OFFLINE)
                    )) { progress: Int ->
                    // 进度变化时才回调
                    if (progress != lastProgress) {
                        lastProgress = progress
                        onProgress?.invoke(progress)
                    }
                }?.await()
                // Only a true result records the update time for this device;
                // isNeedUpdateEphemerisStatus is set to true either way.
                if (isSuccess == true) {
                    LocalCacheManager.instance.saveEphemerisLastUpdateTime(deviceInfo?.manufactureData ?: "", System.currentTimeMillis())
                }
                isNeedUpdateEphemerisStatus = true
                onResult?.invoke(isSuccess == true)
                LogUtils.e("发送整包OfflineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onResult?.invoke(false)
        }
    }

    // 离线星历是否需要更新
    val isNeedUpdateOfflineAGPS: Boolean
        get() {
            // True when no update was ever saved, marked by -1, or when the last update is older
            // than the device's ephemeris lifetime in hours. Example: with a 72-hour lifetime, an
            // update 80 hours ago gives true and one 10 hours ago gives false. Without device data
            // the lifetime is -48, so any saved time counts as expired.
            val lastUpdateTime =
                LocalCacheManager.instance.getEphemerisLastUpdateTime(deviceInfo?.manufactureData ?: "")
            return lastUpdateTime == -1L
                    || (System.currentTimeMillis() - lastUpdateTime > ((deviceInfo?.devPbBean?.ephemerisEffectiveTime
                ?: -48) * 60 * 60 * 1000))
        }

    // 是否有加入组队信息
    fun haveGroupTrackInformation(): Boolean {
        // A saved group ID counts as joined, even when no thread is running.
        return LocalCacheManager.instance.getGroupID().isNotBlank()
    }

    // 保存已加入的组队信息
    fun saveGroupTrackInformation(groupID: String, interval: Int) {
        // The interval is in seconds; startGroupTrack sleeps interval * 1000 ms between updates.
        LocalCacheManager.instance.saveGroupID(groupID)
        LocalCacheManager.instance.saveGroupUpdateInterval(interval)
    }

    /**
     * 开始主动同步群组位置信息线程
     * */
    fun startGroupTrack() {
        // Needs a saved group ID and no running thread. The thread is created unstarted and stored
        // before it starts, so its first identity check sees itself.
        if (LocalCacheManager.instance.getGroupID().isBlank()) return
        if (groupTrackJob != null) return
        isRunning = true
        groupTrackJob = thread(start = false) {
            while (isRunning && groupTrackJob === Thread.currentThread()) {
                updateGroupTrackInformation()
                // The interval is read on each pass, so a newly saved interval applies from the
                // next sleep.
                Thread.sleep(LocalCacheManager.instance.getGroupUpdateInterval() * 1000L)
            }
        }
        groupTrackJob?.start()
    }

    /**
     * 取消主动同步群组位置信息线程并删除本地组队相关参数配置
     * */
    fun cancelGroupTrack() {
        // Reads the group ID before clearing it, so the server request cancels the right group.
        // The thread stops after its current sleep, and the interval goes back to 5 seconds.
        val groupID = LocalCacheManager.instance.getGroupID()
        handlerMainScope.launch {
            cancelGroupTrackRequest(groupID)
        }
        isRunning = false
        groupTrackJob = null
        LocalCacheManager.instance.saveGroupID("")
        LocalCacheManager.instance.saveGroupUpdateInterval(5)
    }

    /**
     * 主动同步群组位置信息
     * */
    private fun updateGroupTrackInformation() {
        // Each pass launches on handlerMainScope, so passes do nothing once that scope is
        // cancelled. A pass sends this device's course and position, fetches the team and sends
        // the computed member states to the device. A 403 reply cancels group tracking; other
        // errors are dropped, and HTTP ones are printed.
        handlerMainScope.launch {
            try {
                val service = NewApiService.create()
                val latestInformation = manager?.readDeviceStatus()?.await()
                // 上报最新位置信息和方向
                service.updateGroupTrack(
                    JoinGroupTrackBean(
                        latestInformation!!.rtDataMsg.course,
                        latestInformation.devGpsMsg.latitude,
                        latestInformation.devGpsMsg.longitude,
                        LocalCacheManager.instance.getGroupID()
                    )
                )
                // 调用组队信息详情请求
                val newGroupTrackInformation = service.fetchGroupTrack(LocalCacheManager.instance.getGroupID())
                // 计算成员状态后下发到设备
                val teamMemberList = calculateGroupTrackInformation(newGroupTrackInformation.data)
                LogUtils.e(teamMemberList.toString())
                manager?.sendTeamMembersInfo(teamMemberList.map { TeamInformationBean(it.nickName, it.latitude, it.longitude, it.status) })?.await()
            } catch (throwable: Throwable) {
                if (throwable is HttpException) {
                    if (throwable.code() == 403) {
                        cancelGroupTrack()
                    } else {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 计算组队信息中每个成员的状态用于同步下发到外设
     * @param newInformation 网络上拉最新的组队信息
     * */
    private fun calculateGroupTrackInformation(newInformation: GroupTrackTeamBean): List<TeamInfo.team_info_data_msg> {
        // Example: old members A and B and new members B and C give B normal, or offline if its
        // last update is over 10 minutes old, C joined and A quit. The first response marks every
        // member normal. The user's own entry is always left out, and the new response then
        // becomes the snapshot.
        val memberList = mutableListOf<TeamInfo.team_info_data_msg>()

        if (groupTrackInformation == null) {
            // 首次获取组队信息，所有组员均为正常状态
            for (item in newInformation.teamTraceMemberLocationList.filterNot { it.isOneself }) {
                memberList.add(
                    TeamInfo.team_info_data_msg.newBuilder()
                    .setNickName(item.nickName)
                    .setLongitude(item.lng)
                    .setLatitude(item.lat)
                    .setCourse(item.direction)
                    .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal)
                    .build()
                )
            }
        } else {
            val newMemberList: List<GroupTrackResponseBean> =
                newInformation.teamTraceMemberLocationList.filterNot { it.isOneself }
            val oldMemberList: List<GroupTrackResponseBean>? =
                groupTrackInformation?.teamTraceMemberLocationList?.filterNot { it.isOneself }
            val newMemberIdList = newMemberList.map { it.memberId }
            val oldMemberIdList = oldMemberList?.map { it.memberId }

            // 将所有当前队员加入队列
            for (newMember in newMemberList) {
                var information: TeamInfo.team_info_data_msg? = null
                if (oldMemberIdList?.contains(newMember.memberId) == true) {
                    information = TeamInfo.team_info_data_msg.newBuilder()
                        .setNickName(newMember.nickName)
                        .setLongitude(newMember.lng)
                        .setLatitude(newMember.lat)
                        .setCourse(newMember.direction)
                        .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal)
                        .apply {
                            val oldMatchMember =
                                oldMemberList?.firstOrNull { it.memberId == newMember.memberId }
                            // A member whose last server timestamp is more than 600,000 ms
                            // (10 minutes) old is sent as offline instead of normal.
                            if (oldMatchMember != null && (System.currentTimeMillis() - newMember.updateTimestamp > (10 * 60 * 1000))) this.status =
                                TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_OFFLINE.ordinal
                        }.build()
                } else if (oldMemberIdList != null) {
                    information = TeamInfo.team_info_data_msg.newBuilder()
                        .setNickName(newMember.nickName)
                        .setLongitude(newMember.lng)
                        .setLatitude(newMember.lat)
                        .setCourse(newMember.direction)
                        .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_JOIN.ordinal)
                        .build()
                }
                information ?: continue
                memberList.add(information)
            }

            // 将所有已退出的队员加入队列
            if (!oldMemberList.isNullOrEmpty()) {
                for (oldMember in oldMemberList) {
                    var information: TeamInfo.team_info_data_msg? = null
                    if (newMemberList.isEmpty() || !newMemberIdList.contains(oldMember.memberId)) {
                        information = TeamInfo.team_info_data_msg.newBuilder()
                            .setNickName(oldMember.nickName)
                            .setLongitude(oldMember.lng)
                            .setLatitude(oldMember.lat)
                            .setCourse(oldMember.direction)
                            .setStatus(TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_QUIT.ordinal)
                            .build()
                    }
                    information ?: continue
                    memberList.add(information)
                }
            }
        }

        groupTrackInformation = newInformation

        return memberList
    }
}

/**
 * Waits while any entry is Uploading, checking every 2 s. It then notes download errors, upload
 * errors and whether every entry is Uploaded. The results are only logged, and an empty list
 * returns before logging.
 */
private suspend fun DeviceBleManagerHandler.whetherTheSyncedActivitiesAreSuccessful() {
        // 等待所有活动上传结束
        while (true) {
            var uploading = false
            mActivityLists.map { it.fileStatus }.forEach {
                if (ActivityFileStatus.Uploading == it){
                    // return@forEach only leaves this element's lambda, so the scan goes on; the
                    // result is the same as an any check.
                    uploading = true
                    return@forEach
                }
            }
            if (uploading){
                delay(2000)
                LogUtils.d("kai  shi   tong bu 等待...")
            }else{
                break
            }
        }
        if (true){
            val fileStatusList = mActivityLists.map { it.fileStatus.name }
            var hasDownloadError = false
            var hasUploadError = false
            var allOk = true
            mActivityLists.forEach {
                if (it.fileStatus == ActivityFileStatus.DownloadError) {
                    hasDownloadError = true
                }
                if (it.fileStatus == ActivityFileStatus.UploadError) {
                    hasUploadError = true
                }
                if (it.fileStatus != ActivityFileStatus.Uploaded) {
                    allOk = false
                }
            }

            if (fileStatusList.isEmpty())return
            LogUtils.d("kai  shi   tong bu fileStatusList = $fileStatusList ，size = ${fileStatusList.size}")
            LogUtils.d("kai  shi   tong bu hasDownloadError = $hasDownloadError, hasUploadError = $hasUploadError, allOk = $allOk")
        }
    }
