package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.equipment.toggle
import com.melnevel.globalapp.util.CommonUtils

class DeviceBleManagerHandler {

    companion object {
        fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> {
            return ROUTE_PLAN_FILE_TYPE_MAP
        }
    }

    private var manager: IGPDeviceManager? = null

    /**
     * 设备信息
     */
    @Volatile
    var deviceInfo: ScannedDevice? = null
        set(value) {
            field = value
            // This runs after field is set, so the log shows whether the new value is null.
            LogUtils.d("deviceInfo设置  DeviceBleManagerHandler ---" + (deviceInfo == null))
            // postValue lets any thread call this setter, and observers get the value later on the
            // main thread. If several values are posted before it runs, only the last one reaches
            // observers.
            deviceInfoLiveData.postValue(value)
        }
    val deviceInfoLiveData by lazy { MutableLiveData<ScannedDevice>(null) }


    /**
     * 设备活动文件数
     */
    var mDeviceActivityFilesNumber: Int = 0

    @Volatile
    var mIsAppMustBeUpgraded: Boolean = false
        set(value) {
            field = value
            mIsAppMustBeUpgradedLiveData.postValue(value)
        }

    @Volatile
    var mIsFirmwareMustBeUpgraded: Boolean = false
        set(value) {
            field = value
            mIsFirmwareMustBeUpgradedLiveData.postValue(value)
        }

    /**
     * 全部ViewModel容器
     */
    var mBaseViewModelSet: MutableSet<BaseViewModel>? = null

    val firstAutoGetActivityListStatusLiveData by lazy { MutableLiveData<TransmissionStatus>(TransmissionStatus.Idle) }

    var firstAutoGetActivityListStatus = TransmissionStatus.Idle
        set(value) {
            field = value
            LogUtils.d("firstAutoGetActivityListStatus -- $value")
            firstAutoGetActivityListStatusLiveData.postValue(value)
        }

    val firstAutoGetRoutePlanListStatusLiveData by lazy { MutableLiveData<TransmissionStatus>(TransmissionStatus.Idle) }

    val firstAutoGetTrainingListStatusLiveData by lazy { MutableLiveData<TransmissionStatus>(TransmissionStatus.Idle) }

    val deviceConnectStatusLiveData by lazy { MutableLiveData<ConnectStatus>() }

    @Volatile
    var deviceConnectStatus: ConnectStatus = ConnectStatus.DISCONNECTED
        set(value) {
            field = value
            LogUtils.d("设备连接状态----------------- $value")
            deviceConnectStatusLiveData.postValue(value)
        }

    private val _firmwareNeedUpdate = MutableLiveData<Boolean?>()
    val firmwareNeedUpdate: LiveData<Boolean?>
        get() = _firmwareNeedUpdate

    /**
     * 固件版本依赖的软件版本是否需要升级
     */
    val mIsFirmwareMustBeUpgradedLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * app版本是否需要升级
     */
    val mIsAppMustBeUpgradedLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 当前固件版本号
     */
    val firmwareCodeLiveData by lazy { MutableLiveData<Int>(0) }

    @Volatile
    var firmwareCode: Int = 0
        set(value) {
            field = value
            firmwareCodeLiveData.postValue(value)
        }

    /**
     * 最新固件版本号
     */
    private val latestFirmwareVersionDelegate = mutableStateOf(0)
    fun getLatestFirmwareVersion(): Int = latestFirmwareVersionDelegate.value
    fun setLatestFirmwareVersion(i: Int) { latestFirmwareVersionDelegate.value = i }

    var readBondingInformationFromDevice: Int? = null

    val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>(null)
    var popupPairingBoxLiveData = MutableLiveData<String>(null)
    val syncStatusLiveData = MutableLiveData<TransmissionStatus>(null)

    val key_is_auto_sync: String
        get() {
            // The key is built per device address. With no device, the address is concatenated as
            // the text "null", so all such reads share that one key.
            return "is_auto_sync_" + deviceInfo?.address
        }

    private fun isAutoSyncActivity() = LocalCacheManager.getInstance().getIsAutoSyncFromSp(key_is_auto_sync)

    val mActivityLists: MutableList<ActivityListBean> = ArrayList() // 全部活动文件

    var mRouteLists: List<DeviceRouteInfo> = ArrayList() // 路线文件

    var mTrainingLists: List<DeviceTrainingInfo> = ArrayList() // 课程文件

    private val wheelSizeStateDelegate = mutableStateOf(0)
    fun getWheelSizeState() = wheelSizeStateDelegate.value
    fun setWheelSizeState(value: Int) { wheelSizeStateDelegate.value = value }
    fun setWheelSize(size: Int) {
        // Without a device address, nothing is saved, sent or shown, and the state keeps its old
        // value.
        deviceInfo?.address?.let {
            LocalCacheManager.getInstance().saveWheelSize(it, size)
            setWheelSizeState(size)
            manager?.setWheelSize(size)
            LogUtils.d("SPD设备 设置轮径  wheelSize = $size")
        }
    }

    private val rideModelStateDelegate = mutableStateOf<Config.mode_msg?>(null)
    var rideModelState:Config.mode_msg?
        get() = rideModelStateDelegate.value
        set(value) {
            rideModelStateDelegate.value = value
        }

    private val allRideModelStateDelegate = mutableStateOf<List<Config.mode_msg>?>(null)
    var allRideModelState:List<Config.mode_msg>?
        get() = allRideModelStateDelegate.value
        set(value) {
            allRideModelStateDelegate.value = value
        }
    @Volatile
    var rideModel: Config.mode_msg? = null
        set(value) {
            field = value
            // The plain field is mirrored into Compose state so that views reading rideModelState
            // recompose.
            rideModelState = value //设置大状态，便于刷新视图
        }

    /**
     * 模式
     */
    suspend fun getRideModel() {
        // Failures are swallowed, so the previous mode state stays. A null manager counts as
        // success with a null result, which clears both the list and the selected mode.
        runCatching {
            manager?.readAllRidingMode()?.await()
        }.onSuccess {
            allRideModelState = it

            // The selected mode is the first one whose inuse is 1. It becomes null when no mode is
            // in use or the list is null.
            rideModel = allRideModelState?.firstOrNull { it.inuse == 1 }
        }
    }

    // Flips the in-use flag of the mode on the device and reloads the modes if the call succeeded
    suspend fun toggleModelUse(mode: Config.mode_msg) {
        mode.toBuilder().apply {
            inuse = toggle(mode.inuse)
            // The name goes through replaceInvalidChar before the modified mode is sent to the
            // device.
            setModeName(CommonUtils.replaceInvalidChar(mode.modeName))
        }.build().also {
            runCatching {
                manager?.modifyRidingMode(it)?.await()
            }.onSuccess {
                getRideModel()
            }
        }
    }

}
