package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.Mutex

class DeviceBleManagerHandler(var manager: IGPDeviceManager?) {

    /**
     * The INVALID route plan file type maps to "cnx", the same extension as CNX, so a lookup with
     * any listed type returns a string, never null.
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
         * Both invalid-coordinate values lie far outside ±90 latitude and ±180 longitude, so a
         * real position never matches them.
         */
        const val INVALID_LNG = 2.147483648E9
    }

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var readDeviceStatusTimer: Timer
    private lateinit var sendDataTimer: Timer
    private lateinit var groupTrackJob: Thread

    private var isReconnect = false // 是否走的重连流程
    private lateinit var userDetailsInfo: UserDetailsInfo

    internal var disconnectAndReconnectCount = 0
    private var mCurrentFitId: Int? = null
    private var readBondingInformationFromDevice: Int? = null  //记录从设备读回来的配对信息
    private var isUseCFix:Boolean? = null
    private var isOpenDeleteMinFile:Boolean? = null
    private var mIsInLiveTracking:Boolean? = null
    /**
     * Volatile gives cross-thread visibility of each write, not atomic read-modify-write.
     */
    @Volatile
    private var rideModel:Config.mode_msg? = null

    private var mDeviceActivityFilesNumber = 0
    internal var uploadCount = 0
    var connectLog:MutableList<ConnectStepBean> = mutableListOf()
    var getActivityListLog:MutableList<SyncActivityStepBean> = mutableListOf()
    var syncActivityLog:MutableList<SyncActivityStepBean> = mutableListOf()

    var igpService: IGPDeviceService? = null
    var connectCallBack:((StateDuringConnection)->Unit)? = null

    private lateinit var mBaseViewModelSet: MutableSet<BaseViewModel>
    private var mIsSentPauseStatus = false
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed child does not
     * cancel the others. Launched work lives until this scope is cancelled.
     */
    internal var handlerMainScope: CoroutineScope = MainScope()
    @Volatile
    private var deviceInfo:ScannedDevice? = null

    @Volatile
    private var min=0
    @Volatile
    private var max=0

    /**
     * Created on first use from the application context, not when the handler is built.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(Utils.getApp())
    }

    private val deviceInfoLiveData: MutableLiveData<ScannedDevice> by lazy {
        MutableLiveData<ScannedDevice>()
    }

    private var firstAutoGetActivityListStatus: TransmissionStatus = TransmissionStatus.NotStarted
    private val firstAutoGetActivityListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        // Seeded with the status at first access to this LiveData, not at construction.
        MutableLiveData(firstAutoGetActivityListStatus)
    }

    /**
     * These LiveData start with no value, so observers are not called until the first set or post.
     */
    private val firstAutoGetRoutePlanListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        MutableLiveData<TransmissionStatus>()
    }

    private val firstAutoGetTrainingListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy {
        MutableLiveData<TransmissionStatus>()
    }

    /**
     * 设备连接状态
     */
    @Volatile
    private var deviceConnectStatus = ConnectStatus.DeviceDisconnected

    private val deviceConnectStatusLiveData: MutableLiveData<ConnectStatus> by lazy {
        MutableLiveData<ConnectStatus>()
    }

    private val _firmwareNeedUpdate = MutableLiveData(false)

    private val mIsFirmwareMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val mIsAppMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 已获取到的固件的状态，默认值为 100。
     */
    @Volatile
    private var firmwareCode = 100

    private val firmwareCodeLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 是否必须升级固件
     */
    @Volatile
    private var mIsFirmwareMustBeUpgraded = false
    @Volatile
    private var mIsAppMustBeUpgraded = false

    /**
     * 最新获取到的固件版本
     */
    var latestFirmwareVersion: Int by mutableStateOf(0)

    private var popupPairingBoxLiveData = MutableLiveData<String>()

    private val syncStatusLiveData = MutableLiveData<TransmissionStatus>()

    internal val mActivityLists = mutableListOf<ActivityListBean>()

    private val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>()

    private var mRouteLists = mutableListOf<DeviceRouteInfo>()

    private var mTrainingLists = mutableListOf<DeviceTrainingInfo>()

    var wheelSizeState: Int by mutableStateOf(0)

    var rideModelState: Config.mode_msg? by mutableStateOf(null)

    var allRideModelState: List<Config.mode_msg>? by mutableStateOf(null)

    private val mutex = Mutex()

    private val itemChangeLiveData = MutableLiveData<Boolean>()

    // 设备支持的最大活动文件数，至少为 99，无设备信息时为 100
    val deviceMaxActivityFileNum: Int by lazy {
        // Lazy, so this is computed once on first read. If device info is still null then, the
        // value stays 100 after info arrives. A device reporting 50 gives 99; one reporting 200
        // gives 200.
        LogUtils.d("自动删除功能-- ${getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum}")
        getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum?.coerceAtLeast(99) ?: 100
    }

    // 设备活动文件已满时是否支持提示删除
    val promptForDeletionWhenTheDeviceActiveFileIsFull: Boolean by lazy {
        // Also fixed at first read: it is false for the rest of the handler's life if device info
        // was missing at that moment.
        getDeviceInfo()?.devPbBean?.functionTypeListList?.contains(
            DeviceInformation.FunctionType.PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL
        ) ?: false
    }

    val curReadDataProgressLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>().apply {  }

    private var isFirstConnection = true

    private var fileNameList = mutableListOf<String>()
    private var originalFileNameList = mutableListOf<String>()

    /**
     * Built eagerly with the handler, so the application must be available at construction.
     */
    private val mLiveTrackInformation = LiveTrackInformationData(Utils.getApp())

    // 星历数据状态，默认 true 表示需要更新
    var isNeedUpdateEphemerisStatus: Boolean by mutableStateOf(true)

    private var isRunning = true

    var groupTrackInformation: Any? by mutableStateOf(null)

}
