/*
 * Runs a Bluetooth LE scan, keeps the connectable results whose names pass a name filter, looks
 * each one up on the backend by its manufacturer data, and decides whether to offer a connection
 * sheet for one device. At creation it fetches the member's first saved device and keeps its
 * manufacturer data and id, which checkNeedToReconnect compares against every scanned device. Each
 * batch fills scanResultMap, deviceManufacturerDataMap and deviceInformationMap by address and
 * publishes an RSSI-sorted ScanBatch. setCurrentActivatedDevice is the only path that fills
 * currentActivatedDeviceResult; it also raises the unsupported, network-error or upgrade flags the
 * UI reads. scan must run before stopScan, which reads the lateinit scanCallback.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.util.Base64

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.DeviceInfo
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class ScanDeviceViewModel : BaseViewModel() {

    /**
     * Set from the first record of the init request; stays null if that list is empty or the
     * request throws, and then no scanned device can match it, so checkNeedToReconnect returns
     * Normal unless the name contains "_U".
     */
    private var savedDeviceManufacturerDataString: String? = null
    /**
     * Taken from the saved record's id and compared with a scanned address to choose between
     * NeedReBond and Reconnect.
     */
    private var savedDeviceMacAddress: String? = null

    // 只弹一次底部连接弹窗
    private var havePopReconnectBottom = false

    // 正在请求待连接设备详情
    private var isRequestingActivatedDevice = false

    /**
     * The same callback object passed to startScan here must be passed to stopScan.
     */
    private val bluetoothLeScanner: BluetoothLeScannerCompat =
        BluetoothLeScannerCompat.getScanner()

    // 扫描到的的注册设备的对象
    private val scanResultMap = mutableMapOf<String, ScanResult>()

    // 需要扫描的蓝牙设备名
    lateinit var scanFilter: Array<String>
    /**
     * Replaced on each scan call, and stopScan reads it, so stopScan needs scan to have run first.
     */
    private lateinit var scanCallback: ScanCallback

    /**
     * Non-null blocks any further call to setCurrentActivatedDevice until
     * clearCurrentActivatedDevice sets it back to null.
     */
    var currentActivatedDeviceResult by mutableStateOf<DetailedDeviceInfo?>(null)
        private set
    /**
     * Reset to ScanFailed(-1) at each scan start, so stopping before any batch arrives is handled
     * like a failure and shows the nothing-found tip.
     */
    internal var scanResult: ScanCallbackResult by mutableStateOf(ScanFailed(-1))

    /** 扫描到的设备 address -> DeviceInfo */
    val deviceInformationMap = mutableStateMapOf<String, DeviceInfo>()

    /** 设置存储 address -> ManufacturerData */
    val deviceManufacturerDataMap = mutableMapOf<String, String>()

    /** 停止扫描时没扫到数据，显示【未发现设备】tips */
    var isShowNothingFoundTips by mutableStateOf(false)

    /** 是否正在扫描 */
    var isScanning by mutableStateOf(false)

    /** APP版本不匹配 */
    var isShowUnsupported by mutableStateOf(false)
    var isShowNetworkError by mutableStateOf(false)
    var isShowLoadingDialog by mutableStateOf(false)
    /**
     * Set with postValue, so it can be raised from the scanner callback thread.
     */
    val isShowScanErrorDialogLiveData = MutableLiveData<Boolean>()

    private val _pleaseUpgradeTheAppState = MutableStateFlow(false)
    /**
     * Becomes true when the server's minimum Android version is above this app's version code;
     * cleared by resetPleaseUpgradeTheAppState or at the next detail request.
     */
    val pleaseUpgradeTheAppState: StateFlow<Boolean> = _pleaseUpgradeTheAppState


    fun resetPleaseUpgradeTheAppState() {
        _pleaseUpgradeTheAppState.value = false
    }

    /**
     * Filled from the message of a 403 error body before isShowUnsupported is raised.
     */
    var errorMsg = ""

    init {
        // Runs once at creation; if scanning has already stored matching manufacturer data when
        // the response arrives, the sheet opens here, otherwise the same match is found later
        // through checkNeedToReconnect in the batch handling.
        viewModelScope.launch {
            // 如果扫描中得到的deviceManufacturerDataMap符合查到的manufactureData，弹出连接弹窗
            try {
                val data =
                    newApiService.getManufactureDataByMemberId(mUidEncrypted)
                savedDeviceMacAddress = data.data.firstOrNull()?.id
                savedDeviceManufacturerDataString = data.data.firstOrNull()?.manufactureData
                if (deviceManufacturerDataMap.values.contains(data.data.firstOrNull()?.manufactureData) && !havePopReconnectBottom) {
                    val devName = data.data.firstOrNull()?.name ?: ""
                    val filteredMap = deviceManufacturerDataMap.filterValues { value ->
                        value == data.data.firstOrNull()?.manufactureData
                    }
                    // Cannot be empty: the contains check above already found this value among the
                    // map's values.
                    val currAddress = filteredMap.keys.first()

                    // Passes no nickname, so this path shows no cached or server nickname.
                    setCurrentActivatedDevice(devName, currAddress, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The filters list stays empty and the report delay is 1000 ms, so every advertisement is
     * delivered in batches about once a second and all name filtering happens in the callback;
     * calling with no names needs scanFilter to be set first.
     */
    fun scan(
        isNoFilter: Boolean = false,
        vararg filterNames: String = scanFilter
    ) {
        LogUtils.d("扫描界面 开始扫描--")
        scanResult = ScanFailed(-1)
        scanResultMap.clear()
        isShowNothingFoundTips = false
        // 创建一个过滤器
        val filters = arrayListOf<ScanFilter>()
        // 创建一个扫描设置
        val scanSettings = ScanSettings.Builder()
            .setLegacy(true) // 仅扫描旧版广播
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 设置扫描模式为高功率
            .setReportDelay(1000) // 设置报告延时为1000毫秒
            .setUseHardwareBatchingIfSupported(false)
            .build()
        isScanning = true
        scanCallback = object : ScanCallback() {
            override fun onBatchScanResults(
                results: MutableList<ScanResult>
            ) {
                super.onBatchScanResults(results)
                LogUtils.d("扫描结果= ${results.size}， isNoFilter = $isNoFilter , filterNames = ${filterNames.toList()}")
                // Non-connectable results and blank names are dropped; with filterNames, a name
                // must contain one of them; without, isNoFilter keeps everything, otherwise names
                // containing an excluded token are dropped, e.g. "HR-200" is dropped and "XY100"
                // is kept.
                val filterByDevNameResults = results.filter { result ->
                    LogUtils.d("扫描结果 devName= ${result.device.name}， isConnectable = ${result.isConnectable} , filterNames = ${filterNames.toList()}")
                    if (result.isConnectable) {
                        // 有可能是空
                        val devName = result.device.name
                        if (devName.isNullOrBlank()) {
                            false
                        } else if (filterNames.isNotEmpty()) {
                            filterNames.any { devName.contains(it) }
                        } else {
                            // 不需要过滤就返回所有结果
                            if (isNoFilter) {
                                true
                            } else {
                                // 需要过滤掉的设备名
                                val filteredDevNameList =
                                    arrayOf("iGS", "HR", "CAD", "SPD", "BSC", "BSC", "SR30")
                                val isPresent = filteredDevNameList.firstOrNull {
                                    devName.contains(it)
                                }
                                return@filter isPresent == null
                            }
                        }
                    } else {
                        false
                    }
                }
                filterByDevNameResults.forEach {
                    // Each kept result gets its own coroutine so one slow lookup does not hold up
                    // the others.
                    viewModelScope.launch {
                        val devAddress = it.device.address
                        // Keyed by address, so a device seen again in a later batch replaces its
                        // older result.
                        scanResultMap[devAddress] = it
                        val manufacturerDataString = try {
                            // Only the bytes of the first manufacturer-specific entry are used,
                            // and its key is discarded; any exception here gives null, which skips
                            // the lookup, though the result stays in scanResultMap.
                            StringUtils.bytesToUnderscoredHexString(
                                it.scanRecord?.manufacturerSpecificData?.let { data ->
                                    data.keyAt(0) to data.valueAt(0)
                                }?.second
                            )
                        } catch (_: Exception) {
                            null
                        }
                        if (manufacturerDataString == null) return@launch
                        // Stored before the request so setCurrentActivatedDevice and the init
                        // lookup can find the data by address.
                        deviceManufacturerDataMap[devAddress] = manufacturerDataString
                        try {
                            val devName = it.device.name
                            // Repeated for the same device on every batch that contains it.
                            val deviceInfo = newApiService.getDeviceInfoSuspend(
                                manufacturerDataString,
                                devName
                            ).data
                            deviceInformationMap[devAddress] = deviceInfo
                            val initialConnectStatus = checkNeedToReconnect(
                                devName,
                                devAddress,
                                deviceData = manufacturerDataString
                            )
                            // A sheet is offered only for DFU, NeedReBond or Reconnect, and only
                            // until one such sheet has been shown.
                            if (initialConnectStatus != InitialConnectStatus.Normal && !havePopReconnectBottom) {
                                // 优先使用本地缓存的昵称，没有的话用设备默认昵称
                                val deviceNickName = LocalCacheManager.getInstance().getUserNicknameFromSp(
                                    manufacturerDataString,
                                    LocalCacheManager.getInstance().getNicknameSpKey(
                                        devName,
                                        manufacturerDataString
                                    )
                                ).ifEmpty {
                                    // The server's default nickname is used only when the locally
                                    // cached one is empty.
                                    deviceInfo.nickName
                                }
                                setCurrentActivatedDevice(devName, devAddress, deviceNickName)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                viewModelScope.launch {
                    // Sorting by negated RSSI puts the strongest signal first, e.g. -40 (key 40)
                    // comes before -70 (key 70).
                    scanResult = ScanBatch(scanResultMap.values.toList().sortedBy { -it.rssi })
                }
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                LogUtils.e("扫描结果= onScanFailed errorCode = $errorCode")
                scanResult = ScanFailed(errorCode)
                // Shown alongside the failed result, whose presence at stop also shows the
                // nothing-found tip.
                isShowScanErrorDialogLiveData.postValue(true)
            }
        }
        bluetoothLeScanner.startScan(
            filters,
            scanSettings,
            scanCallback
        )
    }

    fun stopScan() {
        LogUtils.d("扫描界面 停止扫描--")
        isScanning = false
        // Only a last batch with no results, or a result that is still failed or initial, shows
        // the nothing-found tip.
        bluetoothLeScanner.stopScan(scanCallback)
        val scanResultTemp = scanResult
        when (scanResultTemp) {
            is ScanBatch -> {
                if (scanResultTemp.results.isEmpty()) {
                    isShowNothingFoundTips = true
                }
            }

            is ScanFailed -> {
                isShowNothingFoundTips = true
            }
        }
    }

    /**
     * 根据名称和厂商信息判断初始连接状态
     */
    private fun checkNeedToReconnect(
        devName: String,
        devAddress: String,
        deviceData: String?
    ): InitialConnectStatus {
        // 名称包含_U断定是DFU设备
        return if (devName.contains("_U")) {
            // Checked first, so a "_U" name is DFU whatever its manufacturer data.
            InitialConnectStatus.DFU
        }
        // 可以根据第一查询获取的ManufactureData决策
        else if (deviceData != null && deviceData == savedDeviceManufacturerDataString) {
            // 地址一样，需要重新绑定
            if (devAddress == savedDeviceMacAddress) {
                // Same data and same address as the saved device gives NeedReBond; same data from
                // another address gives Reconnect.
                InitialConnectStatus.NeedReBond
            }
            // 不一样，没绑定过，需要重新连接
            else {
                InitialConnectStatus.Reconnect
            }
        } else {
            InitialConnectStatus.Normal
        }
    }

    /** 设置当前待连接的设备 */
    suspend fun setCurrentActivatedDevice(
        name: String,
        macAddress: String,
        nickname: String?
    ) {
        // Returns early while a device is held or a request is running, so batch coroutines that
        // arrive during the request cannot start a second one.
        LogUtils.d("当前弹出设备 currentActivatedDeviceResult = $currentActivatedDeviceResult")
        // 弹窗只能启动一次
        if (currentActivatedDeviceResult != null || isRequestingActivatedDevice) return
        try {
            isRequestingActivatedDevice = true
            // The request sends the stored manufacturer data (or "" if the address was never
            // stored) and the name with "_U" removed, so a DFU-mode name is looked up as the
            // normal name.
            isShowLoadingDialog = true
            // 设备支持的版本信息，等等内容
            val response =
                newApiService.getDeviceDetailsInfoSuspend(
                    deviceManufacturerDataMap[macAddress]
                        ?: "",
                    name.replace("_U", ""),
                    "0"
                )
            if (!response.isSuccessful) {
                // A 403 body is parsed for its message and shown as unsupported; any other failure
                // shows the network error; the finally block still clears the flags.
                if (response.code() == 403) {
                    val commonResponse = Gson().fromJson(
                        response.errorBody()?.string(),
                        NewCommonResponse::class.java
                    )
                    errorMsg = commonResponse.message
                    isShowUnsupported = true
                } else {
                    isShowNetworkError = true
                }
                return
            }
            val jsonResponse = response.body()
            // Base64 protobuf payload; any exception while decoding or parsing it lands in the
            // catch block and sets isShowNetworkError.
            val base64ProtoData = jsonResponse?.data?.data
            // Recomputed here because the init path does not compute a status before calling.
            val status =
                checkNeedToReconnect(
                    devName = name,
                    devAddress = macAddress,
                    deviceData = deviceManufacturerDataMap[macAddress]
                )
            val deviceInfoResponse =
                DeviceInformation.DeviceInfo.parseFrom(Base64.decode(base64ProtoData, Base64.DEFAULT))
            val androidSupportMinVersion = deviceInfoResponse.androidSupportMinVersion
            _pleaseUpgradeTheAppState.value = false
            val currAppVerCode = Util.getVersionCode(Utils.getApp())
            LogUtils.d("currAppVerCode = $currAppVerCode, supportMinVersion = $androidSupportMinVersion")
            // For example, an app version code of 120 proceeds when the minimum is 118, but with a
            // minimum of 125 it raises the upgrade flag and clears the held device.
            if (currAppVerCode >= androidSupportMinVersion) {
                // Image and dfuImage take the URL of the first BIG and first DFU image, or "" when
                // there is none.
                currentActivatedDeviceResult = DetailedDeviceInfo(
                    name = deviceInfoResponse.devName,
                    nickname = nickname,
                    image = deviceInfoResponse.deviceImageList.firstOrNull {
                        it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG
                    }?.url ?: "",
                    dfuImage = deviceInfoResponse.deviceImageList.firstOrNull {
                        it?.imageType == DeviceInformation.DeviceImage.ImageType.DFU
                    }?.url ?: "",
                    generation = deviceInfoResponse.generation,
                    address = macAddress,
                    initialConnectStatus = status,
                    // 初始默认状态为未连接
                    connectStatus = ConnectStatus.Unknown,
                    isAccessory = deviceInfoResponse.isAccessory,
                    connectionMode = deviceInfoResponse.connectionMode,
                    pbData = base64ProtoData,
                )
                // 非正常连接状态时记录已弹窗
                if (status != InitialConnectStatus.Normal) {
                    // Stops later batches and the init lookup from offering another sheet, even
                    // after this one is cleared.
                    havePopReconnectBottom = true
                }
            } else {
                _pleaseUpgradeTheAppState.value = true
                // 清除
                clearCurrentActivatedDevice()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isShowNetworkError = true
        } finally {
            // Lets later calls through again; on success the held device still blocks them until
            // it is cleared.
            isRequestingActivatedDevice = false
            isShowLoadingDialog = false
        }
    }

    /**
     * 清除当前待连接的设备
     */
    fun clearCurrentActivatedDevice() {
        // Allows the next setCurrentActivatedDevice call, but havePopReconnectBottom keeps its
        // value, so scan-driven reconnect sheets stay suppressed once one has been shown.
        currentActivatedDeviceResult = null
    }
}
