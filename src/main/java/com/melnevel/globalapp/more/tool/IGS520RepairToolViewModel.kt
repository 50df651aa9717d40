/*
 * Runs a repair flow for one Bluetooth LE device: it scans, picks the first advertiser whose name
 * ends in "_U", stops scanning, asks the server for matching firmware, downloads the zip into app
 * storage and starts a DFU update on that address. Progress is reported through LiveData fields
 * that are posted from scan, worker and DFU callback threads. The scanned manufacturer data (as a
 * hex string) and the firmwareType from the server are kept as shared state. Later DFU tracking
 * calls read both. scanDevice must run first because it stores the Context that the file path and
 * DFU start depend on.
 */
package com.melnevel.globalapp.more.tool

import android.content.Context
import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.FirmwareUpgradeVersionTrackingHelper
import com.melnevel.globalapp.core.GetUpdateRepairToolRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.util.DfuUtils
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Besides the update itself, a match also patches or disconnects already connected handlers in the
 * app's device service that share the scanned manufacturer data.
 */
class IGS520RepairToolViewModel : ViewModel() {
    /**
     * States follow the order SEARCHING, DOWNLOADING, UPGRADING, then success or failure; errors
     * before DFU starts are reported through notSupport, not through a status value.
     */
    enum class CurrentStatus {
        SEARCHING,
        DOWNLOADING,
        UPGRADING,
        UPGRADE_SUCCESS,
        UPGRADE_FAILURE
    }

    /**
     * Set only by scanDevice; while null, the download path is null and DfuUtils receives a null
     * context.
     */
    internal var mContext: Context? = null
    var memberId: String = ""
    /**
     * Hex string of the matched device's manufacturer data, stored by downloadingFirmware and sent
     * with every tracking call.
     */
    private var manufactureData: String = ""
    /**
     * Stays -1 until a server response with a firmware URL arrives; firmwareTracking reports any
     * value other than 2 as 1.
     */
    internal var firmwareType: Int = -1
    /**
     * Created on the first firmwareTracking call, which only happens after DFU completes or fails.
     */
    private val versionTrackingHelper: FirmwareUpgradeVersionTrackingHelper by lazy {
        FirmwareUpgradeVersionTrackingHelper()
    }


    /**
     * All four fields are updated with postValue, because writers run on background threads.
     */
    val status = MutableLiveData<CurrentStatus>()
    val progress = MutableLiveData<Int>()
    /**
     * Carries the user-visible message for any failure before DFU starts, either the server's 403
     * message or the generic unsupported-device string.
     */
    val notSupport = MutableLiveData<String>()
    val dfuImageUrl = MutableLiveData<String>()
    private var mScanner = BluetoothLeScannerCompat.getScanner()
    /**
     * Scans use a report delay, so results arrive only through onBatchScanResults; no
     * single-result callback is handled.
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            results.forEach {
                Log.e("IGS520RepairToolViewModel", "deviceName = ${it.device.name}")
            }
            // Results without a name or without the "_U" suffix are skipped; the first match ends
            // the whole callback through the plain return, so at most one device per batch is
            // handled.
            results.forEach {
                val deviceName = it.device.name
                if (deviceName.isNullOrEmpty()) {
                    return@forEach
                }
                if (!deviceName.endsWith("_U")) {
                    return@forEach
                }
                // Scanning stops before any processing, so later batches cannot start a second
                // download.
                stopScan()
                // Only the first manufacturer entry is used, and only its bytes go into the hex
                // string; with no scan record the hex comes from a single zero byte.
                val manufacturerSpecificData = it.scanRecord?.manufacturerSpecificData
                val data = manufacturerSpecificData?.let { msd ->
                    msd.keyAt(0) to msd.valueAt(0)
                }
                LogUtils.e("IGS520RepairToolViewModelmanufacturerSpecificData = ${data}")
                val hex =
                    StringUtils.bytesToUnderscoredHexString(data?.second ?: byteArrayOf(0))
                // Only the trailing "_U" is removed; for example "iGS520_U" becomes "iGS520".
                val scanDeviceName = deviceName.removeSuffix("_U")
                // The download runs on its own thread, while the two follow-up checks run right
                // away on the callback thread.
                downloadingFirmware(scanDeviceName, it.device.address, hex)
                fixBSC100SDeviceBug(scanDeviceName, hex)
                dealWith320DeviceUpgradeFrom3rdGenerationTo4thGeneration(scanDeviceName, hex)
                return
            }
        }
    }

    /**
     * Finds the first connected handler whose stored manufacturer data equals the scanned hex. If
     * the scanned name is iGS320 and its firmwareCode is below 200 (a missing code counts as 0),
     * it disconnects that handler with an empty callback. For example, a code of 150 disconnects,
     * while 200 keeps the connection.
     */
    private fun dealWith320DeviceUpgradeFrom3rdGenerationTo4thGeneration(
        scanDeviceName: String,
        scanManufactureData: String?
    ) {
        val box = MelnevelApp.igpDeviceService ?: return
        val bleManagerHandlers = box.allBleManagerHandler
        bleManagerHandlers?.firstOrNull {
            it.deviceInfo?.manufactureData == scanManufactureData
        }?.let {
            val firmwareCode = it.deviceInfo?.firmwareCode
            if (scanDeviceName == "iGS320" && (firmwareCode ?: 0) < 200) {
                it.disconnect {

                }
            }
        }
    }

    /**
     * 用扫描到的厂家自定义信息恢复已连接BSC100S的厂家自定义信息
     */
    private fun fixBSC100SDeviceBug(scanDeviceName: String, scanManufactureData: String?) {
        // Only scans whose name without the suffix is exactly "BSC100S" go on.
        if (scanDeviceName != "BSC100S") {
            return
        }
        val box = MelnevelApp.igpDeviceService ?: return
        val bleManagerHandlers = box.allBleManagerHandler ?: return
        // Every handler is checked, so several handlers sharing the same prefix are all
        // overwritten.
        for (it in bleManagerHandlers) {
            val manufactureData = it.deviceInfo?.manufactureData
            // substring throws when either string is shorter than 23 characters; runCatching
            // swallows that, and the handler is left unchanged.
            runCatching {
                LogUtils.d(
                    "找出需要恢复的BSC100S厂家自定义信息 = ${manufactureData?.substring(0, 23)}   scan = ${
                        scanManufactureData?.substring(
                            0,
                            23
                        )
                    }"
                )
                if (manufactureData?.substring(
                        0,
                        23
                    ) == scanManufactureData?.substring(0, 23)
                ) {
                    // The whole stored string is replaced with the scanned one, not just the
                    // compared prefix.
                    it.deviceInfo?.manufactureData = scanManufactureData
                }
            }
        }
    }

    /**
     * Only progress, completion and error change state; the other callbacks just log.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            LogUtils.d("deviceVerTracking-  onProgressChanged  percent= ${percent}")
            // The check reads the last value applied on the main thread, so UPGRADING is posted on
            // the first progress callback and not again after it has been applied.
            if (status.value != CurrentStatus.UPGRADING) {
                LogUtils.e("IGS520RepairToolViewModel  status = ${status.value}")
                status.postValue(CurrentStatus.UPGRADING)
            }
            progress.postValue(percent)
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            LogUtils.d("deviceVerTracking-  onDeviceDisconnecting  deviceAddress= ${deviceAddress}")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceDisconnected deviceAddress= ${deviceAddress}")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceConnected deviceAddress= ${deviceAddress}")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuProcessStarting deviceAddress= ${deviceAddress}")
        }

        override fun onDfuAborted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuAborted deviceAddress= ${deviceAddress}")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onEnablingDfuMode deviceAddress= ${deviceAddress}")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuCompleted deviceAddress= ${deviceAddress}")
            // Completion sends tracking status 3, and an error sends 2, using the manufactureData
            // and firmwareType stored during the download.
            status.postValue(CurrentStatus.UPGRADE_SUCCESS)
            firmwareTracking(3)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onFirmwareValidating deviceAddress= ${deviceAddress}")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuProcessStarted deviceAddress= ${deviceAddress}")
        }

        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String?
        ) {
            LogUtils.d("deviceVerTracking-  onError deviceAddress= ${deviceAddress}")
            status.postValue(CurrentStatus.UPGRADE_FAILURE)
            firmwareTracking(2)
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceConnecting deviceAddress= ${deviceAddress}")
        }
    }

    /**
     * Posts DOWNLOADING at once, then does all network and file work on a new thread, because the
     * Retrofit calls use blocking execute. Every early exit posts notSupport, except a null byte
     * array, which ends silently.
     */
    fun downloadingFirmware(devName: String, address: String, manufactureData: String) {
        status.postValue(CurrentStatus.DOWNLOADING)
        this.manufactureData = manufactureData
        thread {
            try {
                val service = NewApiService.create()
                val call = service.getRepairToolResponse(
                    GetUpdateRepairToolRequestBean(
                        devName,
                        manufactureData
                    )
                )
                val response = call.execute()
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        if (body.data.firmwareUrl.isEmpty()) {
                            notSupport.postValue(Utils.getApp().getString(R.string.this_device_is_not_currently_supported))
                            return@thread
                        }
                        // Stored before the download so the tracking calls from the DFU callbacks
                        // see the server's type.
                        firmwareType = body.data.firmwareType
                        dfuImageUrl.postValue(body.data.dfuImage)
                        val downloadExecute = NewApiService.create()
                            .downloadIGS520Firmware(body.data.firmwareUrl).execute()
                        val bodyDownload = downloadExecute.body()
                        if (bodyDownload == null) {
                            notSupport.postValue(Utils.getApp()
                                .getString(R.string.this_device_is_not_currently_supported))
                            return@thread
                        }
                        bodyDownload?.let {
                            // The whole firmware body is read into memory before it is written to
                            // disk.
                            val bytes = it.bytes()
                            bytes ?: return@let

                            // The folder comes from the app's external files directory, so no
                            // storage permission is involved; it is null when mContext is unset or
                            // that storage is unavailable.
                            var downloadFocePath: String? = null
                            mContext?.apply {
                                downloadFocePath = getExternalFilesDir(null)?.absolutePath
                            }
                            val filePath = downloadFocePath


                            // The server's deviceName becomes part of the folder and file names,
                            // so both are checked to resolve inside the base folder. A name like
                            // "../x" puts the folder in the base folder's parent and is rejected.
                            val baseFolder = (if (filePath != null) File(filePath) else File("")).canonicalFile
                            val localFolder = File(filePath, "${body.data.deviceName}_Firmware")
                            val file = File(localFolder, "${body.data.deviceName}_update.zip")
                            if (!isInsideFolder(baseFolder, localFolder) || !isInsideFolder(baseFolder, file)) {
                                notSupport.postValue(Utils.getApp()
                                    .getString(R.string.this_device_is_not_currently_supported))
                                return@let
                            }
                            if (!localFolder.exists() || !localFolder.isDirectory) {
                                localFolder.mkdirs()
                            }
                            // Any earlier zip for the same device name is removed before the new
                            // bytes are written.
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()

                            file.writeBytes(bytes)
                            Log.e(
                                "downloadingFirmware",
                                "filePath = ${file.path} , dataSize = ${bytes.size}"
                            )
                            // The listener is registered before startUpdate so the first progress
                            // events are not missed.
                            DfuUtils.instance?.setDfuProgressListener(
                                mContext,
                                mDfuProgressListener
                            )
                            DfuUtils.instance?.startUpdate(
                                mContext,
                                address,
                                body.data.deviceName,
                                file.path
                            )

                        }
                    }
                } else {
                    // On 403 the error body is parsed as a NewCommonResponse to show the server's
                    // message; a parse failure or null message falls back to the generic string.
                    if (response.code() == 403) {
                        var msg = runCatching {
                            val errorBody = response.errorBody()
                            GsonUtils.fromJson(
                                errorBody?.string(),
                                NewCommonResponse::class.java
                            ).message
                        }.getOrNull()
                        if (msg == null) {
                            msg =
                                Utils.getApp()
                                    .getString(R.string.this_device_is_not_currently_supported)
                        }
                        LogUtils.d("修复工具 接口失败---- errorMsg = $msg")
                        notSupport.postValue(msg)
                    } else {
                        notSupport.postValue(Utils.getApp()
                            .getString(R.string.this_device_is_not_currently_supported))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                notSupport.postValue(Utils.getApp()
                    .getString(R.string.this_device_is_not_currently_supported))
            }
        }
    }

    /**
     * Compares canonical paths, so ".." parts and symlinks are resolved first. The separator added
     * to the prefix stops "/a/files2/x" from counting as inside "/a/files", and it also means the
     * base folder itself does not count as inside.
     */
    private fun isInsideFolder(baseFolder: File, target: File): Boolean {
        val basePath = baseFolder.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }

    /**
     * The local function maps 2 to 2 and every other value, including the initial -1, to 1.
     * memberId is whatever a caller assigned, and it is empty by default.
     */
    internal fun firmwareTracking(status: Int) {
        fun getVersionTypeInt(): Int {
            return if (firmwareType == 1) 1 else if (firmwareType == 2) 2 else 1
        }
        versionTrackingHelper.deviceVerTracking(
            manufactureData,
            memberId,
            getVersionTypeInt(),
            status = status
        )
    }


    /**
     * Uses legacy advertising, low latency and a one-second report delay without hardware
     * batching, so matches arrive in batches about once a second. An empty filter list scans all
     * devices; a UUID adds a service filter. The name parameter is not read.
     */
    fun scanDevice(context: Context, filterUUID: UUID?, name: String = "") {
        mContext = context
        val mScanSettings =
            ScanSettings.Builder()
                .setLegacy(true)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false).build()
        val filters: MutableList<ScanFilter> = ArrayList()
        if (filterUUID != null) {
            val mScanFilter =
                ScanFilter.Builder().setServiceUuid(ParcelUuid(filterUUID)).build()
            filters.add(mScanFilter)
        }
        Log.e("Scan start", "started")
        mScanner.startScan(filters, mScanSettings, scanCallback)
        status.postValue(CurrentStatus.SEARCHING)
    }

    /**
     * Called from the scan callback on the first match, and it is also open to callers, for
     * example to stop searching early.
     */
    fun stopScan() {
        Log.e("Scan stop", "stoped")
        mScanner.stopScan(scanCallback)
    }
}
