/*
 * Checks a connected device's firmware version, then updates the MCU firmware through the device's
 * own command channel or updates BLE firmware over DFU after finding the device in a scan.
 * onCreate reads the intent extras, builds the views and observes the connection, then
 * readDeviceFirmwareVersion enqueues a version read whose result goes to a background task chosen
 * by the device generation. The text of tvDownloadStatus works as the screen's state: the same
 * button either re-reads the version or starts an upgrade, depending on that label. For BLE modes,
 * downloadFile fetches the image on a worker thread, and scanCallback matches advertised
 * manufacturer data against the handler's stored value before starting a DFU upgrade or a repair
 * download. The flags isLeScan, isMatched and isTryingToFix are shared between startScan,
 * tryingToFix and the scan callback, so that a match happens once per scan and the scan timeout
 * knows whether it still applies.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.devicemodule.firmware_update.DismissDialog
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.FirmwareUpgradeVersionTrackingHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DfuUtils
import java.io.File
import java.util.ArrayList
import java.util.UUID
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Most fields are non-private, which lets the task and callback objects built with this activity
 * (version check, download, DFU listener) reach them.
 */
class FirmwareDetectionActivity : BaseActivity() {
    var devName: String? = null
    /**
     * Created on first use; it is read only when no device address came in the intent.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FirmwareDetectionViewModel::class.java] }
    private var userIdentity: UserIdentity? = null
    /**
     * When true, back presses are ignored and "upgrade immediately" opens a second confirmation
     * dialog first.
     */
    var isFirmwareMustBeUpgraded = false
    private var mDeviceAddress: String? = null
    /**
     * Resolved once, on first access. mDeviceAddress must already hold the intent value by then,
     * or the view model's handler is locked in; onCreate sets it before initView, whose
     * showDeviceImage is the first reader.
     */
    internal val mBleManagerHandler: DeviceBleManagerHandler? by lazy {
        LogUtils.d("mDeviceAddress by lazy = $mDeviceAddress")
        if (mDeviceAddress != null) {
            MelnevelApp.igpDeviceService?.getBleManagerHandlerByAddress(mDeviceAddress!!)
        } else {
            viewModel.currBleManagerHandler
        }
    }
    /**
     * Null whenever no handler was found; onCreate then skips the connection observer and the
     * version read.
     */
    private val igpDevice by lazy {
        mBleManagerHandler?.manager
    }
    var ivDevice: ImageView? = null
    private var ivDetection: ImageView? = null
    var tvUpdateLog: TextView? = null
    var tvProgress: TextView? = null
    var tvStatus: TextView? = null
    var pbDownload: ProgressBar? = null
    /**
     * The mMcuAndroidVer, mAppAndroidVer and mBootAndroidVer fields below are compared with
     * Util.getVersionCode(this) as the minimum app version code for each mode. With the default of
     * 0, any positive version code passes.
     */
    var mCurrentDeviceAppVersion: Int? = null
    var bleAppUrl: String? = null
    var bleBootUrl: String? = null
    var mcuUrl: String? = null
    var mLoadingDialog: Dialog? = null
    var mLatestBleAppVersion: Int? = null
    var mMcuAndroidVer = 0
    var mAppAndroidVer = 0
    var mBootAndroidVer = 0
    var tvVersion: TextView? = null
    var mAnimation: Animation? = null
    var rlDiscoverNewVersion: RelativeLayout? = null
    /**
     * Selects which update path the download button takes: MODE_MCU calls updateMCUFirmware, and
     * the three BLE modes go through downloadFile and a DFU scan.
     */
    var currentMode = MODE_MCU
    var llDownload: LinearLayout? = null
    var tvDownloadStatus: TextView? = null
    /**
     * Its path is handed to DfuUtils when a scan match is found, so it has to be set before the
     * scan matches; with a null or empty path nothing is started, but the match still ends the
     * scan.
     */
    var upgradeFile: File? = null
    var bleFirmwareSaveDir: File? = null
    /**
     * isLeScan is true while a scan started by startScan is running, and the delayed timeout
     * checks it. isMatched stops a second match in the same scan. isTryingToFix switches the
     * callback from upgrade matching to repair matching of "_U" devices.
     */
    private var isLeScan = false
    private var isMatched = false
    private var isTryingToFix = false
    private val versionTrackingHelper by lazy {
        FirmwareUpgradeVersionTrackingHelper()
    }

    /**
     * Maps the mode to a firmware kind: MCU gives 0, BLE and BLE app give 1, and BLE boot falls to
     * 2. It reports that kind with the device's manufacturer data, the encrypted user id, the
     * version label text and the caller's status.
     */
    fun firmwareTracking(status: Int) {
        val mcuVersion = mBleManagerHandler?.deviceInfo?.manufactureData
        val statusFirmware = when (currentMode) {
            MODE_MCU -> 0
            MODE_BLE, MODE_BLE_APP -> 1
            else -> 2
        }
        val version = tvVersion?.text.toString()
        versionTrackingHelper.deviceVerTracking(mcuVersion, userIdentity?.userIdEncrypted, statusFirmware,version,status)
    }

    var ivDetecting: ImageView? = null
    /**
     * Main-looper handler used only for the 60 s request timeout; onDestroy clears it and sets it
     * to null.
     */
    private var hander: Handler? = null
    private val mScanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()

    /**
     * Shared by startScan and stopScan, because stopping a scan needs the same callback instance
     * that started it.
     */
    private val scanCallback: ScanCallback = @SuppressLint("MissingPermission")
    object : ScanCallback() {
        // Only shows an error dialog. isLeScan stays as it was, so the pending timeout in
        // startScan still runs.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            val dialog = MaterialDialog(this@FirmwareDetectionActivity)
            dialog.message(R.string.scanning_error)
            dialog.positiveButton(R.string.ok, null, DismissDialog)
            dialog.show()
        }

        //批量处理扫描到的蓝牙设备，按厂商数据匹配当前设备
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // Scan settings use a report delay, so devices arrive here in batches, about once per
            // second, and not through onScanResult. Only the first manufacturer-specific entry of
            // each advertisement is compared.
            super.onBatchScanResults(results)
            results.forEach { result ->
                val manufactureDataKey = result.scanRecord?.manufacturerSpecificData?.keyAt(0)
                val manufactureDataValue =
                    result.scanRecord?.manufacturerSpecificData?.valueAt(0)
                val manufactureData = mBleManagerHandler?.deviceInfo?.manufactureData
                // Works as "continue" inside forEach, so the rest of a batch is skipped once a
                // device has matched.
                if (isMatched) {
                    return@forEach
                }
                // Repair mode looks only for names ending in "_U". A device advertising as "ABC_U"
                // whose manufacturer data, as an underscored hex string, equals the stored
                // manufactureData is repaired under the name "ABC".
                if (isTryingToFix) {
                    result.device.name?.let {
                        if (it.isNotEmpty() && it.endsWith("_U")) {
                            val mData = StringUtils.bytesToUnderscoredHexString(manufactureDataValue)
                            if (mData == manufactureData) {   //匹配DFU修复
                                LogUtils.d("准备开始DFU修复工作")
                                val devName = it.removeSuffix("_U")
                                downloadingFirmware(
                                    devName,
                                    result.device.address,
                                    StringUtils.bytesToUnderscoredHexString(manufactureDataValue)
                                )   //下载固件升级修复
                                // Setting isLeScan to false along with stopping the scan keeps the
                                // delayed timeout in startScan from finishing the activity after a
                                // successful match.
                                isMatched = true
                                stopScan()
                                isLeScan = false
                                isTryingToFix = false
                            }
                        }
                    }
                } else {
                    // Upgrade mode matches on manufacturer data alone, ignoring the name, and
                    // passes the activity's devName field and not the advertised name.
                    val data = StringUtils.bytesToUnderscoredHexString(manufactureDataValue)
                    if (data == manufactureData) {   //匹配DFU升级
                        LogUtils.d("准备开始DFU升级")

                        upgradeFile?.path?.let {
                            if (it.isNotEmpty()) {
                                // The progress listener is set before startUpdate so the first DFU
                                // events already reach mDfuProgressListener.
                                DfuUtils.getInstance()
                                    ?.setDfuProgressListener(this@FirmwareDetectionActivity, mDfuProgressListener)
                                DfuUtils.getInstance()
                                    ?.startUpdate(
                                        this@FirmwareDetectionActivity,
                                        result.device.address,
                                        devName,
                                        upgradeFile!!.path
                                    )
                            }
                        }

                        isMatched = true
                        stopScan()
                        isLeScan = false
                    }
                }
            }
        }
    }

    /**
     * Resets isMatched so a new match can happen, then scans with an explicit timeout: if no "_U"
     * device matches within SCAN_TIME_OUT (10 000 ms), the activity finishes.
     */
    internal fun tryingToFix() {
        LogUtils.e("tryingToFix")
        isMatched = false
        isTryingToFix = true
        startScan(SCAN_TIME_OUT)
    }

    /**
     * Order matters: the extras are read before init and initView, because initView shows devName
     * and its showDeviceImage triggers the lazy handler lookup that depends on mDeviceAddress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware_detection)
        devName = intent.getStringExtra(DEV_NAME)
        isFirmwareMustBeUpgraded = intent.getBooleanExtra(IS_FIRMWARE_MUST_BE_UPGRADED, false)
        mDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS)
        LogUtils.d("mDeviceAddress onCreate = $mDeviceAddress")
        init()
        initDialog()
        initAnimation()
        initView()
        initEvent()
        hander = Handler(Looper.getMainLooper())
        showDetectingAnimation()
        // Without a manager no connection observer is registered and no version read is made;
        // the button is enabled so the screen can still be left.
        igpDevice?.let { device ->
            LogUtils.d("设置manager?.iGPDeviceType  devPbBean:${mBleManagerHandler?.deviceInfo?.devPbBean == null}  generation=${mBleManagerHandler?.deviceInfo?.generation}")
            // Disconnect and link loss both start a scan with no timeout argument, so that scan
            // stops after 10 s without finishing the activity. The scan is what lets a device that
            // rebooted into DFU be found again.
            mBleManagerHandler?.deviceConnectStatusLiveData?.observe(this@FirmwareDetectionActivity) {
                when (it) {
                    // 连接成功
                    ConnectStatus.DeviceConnected -> {
                        LogUtils.d("onServicesDiscovered  连接成功")
                        runOnUiThread {
                            Toast.makeText(this, R.string.connected, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    // 蓝牙断开
                    ConnectStatus.DeviceDisconnected -> {
                        LogUtils.d("onDeviceDisconnected  蓝牙断开")
                        startScan()
                    }
                    // 链接遗失
                    ConnectStatus.LinkLossOccurred -> {
                        // The manager is closed before rescanning, so a later connection has to be
                        // set up anew.
                        device.close()
                        LogUtils.d("LinkLossOccurred  链接丢失")
                        runOnUiThread {
                            Toast.makeText(this@FirmwareDetectionActivity, R.string.disconnected, Toast.LENGTH_SHORT)
                                .show()
                        }
                        startScan()
                    }
                    else -> {
                    }
                }
            }
            LogUtils.d("获取固件版本------")
            readDeviceFirmwareVersion()
        } ?: run {
            // Re-enabled here so the user can leave, since onBackPressed refuses while the button
            // is disabled.
            llDownload?.isEnabled = true
        }
    }

    /**
     * The button stays disabled while checking. It is re-enabled by a failed read, by a missing
     * manager, or by whatever the version task does afterwards.
     */
    private fun showDetectingAnimation() {
        tvDownloadStatus?.text = getString(R.string.check_version)
        ivDetecting?.visibility = View.VISIBLE
        detectingAnimation()
        llDownload?.isEnabled = false
    }

    /**
     * Only a read whose error type is OK is parsed. Generation 2 answers with a Firmware message
     * carrying MCU and BLE versions; generation 3 answers with a DevVerInfo message carrying BLE
     * app and boot versions. Any other generation falls through with no action.
     */
    private fun readDeviceFirmwareVersion() {
        igpDevice?.readFirmwareVersion()?.enqueue { _, data, err ->
            if (err?.errorType == CommandErrorType.OK) {
                when (mBleManagerHandler?.manager?.igpDeviceType?.generation!!) {
                    2 -> {
                        Firmware.firmware_data_message.parseFrom(data?.value).also {
                            val mcuFirmwareVer = it.mcuFirmwareVer
                            val bleFirmwareVer = it.bleFirmwareVer
                            LogUtils.d("mcuFirmwareVer  $mcuFirmwareVer")
                            LogUtils.d("bleAppFirmwareVer  $bleFirmwareVer")
                            LogUtils.d("firmwareSize  ${it.firmwareSize}")
                            LogUtils.d("url  ${it.url}")
                            LogUtils.d("process  ${it.process}")

                            // The version comparison runs on a new thread and gets this activity,
                            // so any view changes it makes have to go back to the UI thread.
                            Thread(
                                FirmwareVersionCheckTask(
                                    this, mcuFirmwareVer, bleFirmwareVer
                                )
                            ).start()
                        }
                    }

                    3 -> {
                        DevVerInfo.version_msg.parseFrom(data?.value).also {
                            val bleAppVer = it.bleAppVer  // BLE app固件版本
                            val bleBootVer = it.bleBootVer //BLE boot固件版本
                            val protocolVer = it.protocolVer //协议版本版本
                            LogUtils.d("bleAppVer = $bleAppVer   bleBootVer = $bleBootVer")
                            LogUtils.d("bleAppVer  $bleAppVer")
                            LogUtils.d("bleBootVer  $bleBootVer")
                            LogUtils.d("protocolVer  $protocolVer")
                            Thread(
                                ReadDeviceFirmwareVersionTask(
                                    this@FirmwareDetectionActivity, bleAppVer, bleBootVer

                                )
                            ).start()
                        }
                    }
                }

            } else {
                // On a failed read, the loading dialog is closed and the spinner hidden, and the
                // button is re-enabled with a time-out toast so the user can try again.
                if (mLoadingDialog?.isShowing == true) {
                    mLoadingDialog?.dismiss()
                }
                ivDetecting?.visibility = View.GONE
                runOnUiThread {
                    llDownload?.isEnabled = true
                    Toast.makeText(
                        this,
                        getString(R.string.connect_time_out_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Does nothing in MODE_MCU, because MCU updates are fetched by the device itself through
     * updateMCUFirmware. MODE_BLE and MODE_BLE_APP both download bleAppUrl, while MODE_BLE_BOOT
     * downloads bleBootUrl.
     */
    private fun downloadFile(
        downloadSuccess: (file: File) -> Unit,
        downloadFail: () -> Unit
    ) {
        if (currentMode == MODE_BLE || currentMode == MODE_BLE_BOOT || currentMode == MODE_BLE_APP) {
            val url: String? = when (currentMode) {
                MODE_BLE -> {
                    bleAppUrl
                }

                MODE_BLE_BOOT -> {
                    bleBootUrl
                }

                MODE_BLE_APP -> {
                    bleAppUrl
                }

                else -> ""
            }
            // The download runs on its own thread, and exactly one of the two callbacks receives
            // the result: downloadSuccess with the saved file, or downloadFail.
            Thread(
                FirmwareDetectionDownloadFile(
                    url,
                    downloadFail,
                    this,
                    downloadSuccess
                )
            ).start()
        }
    }

    //下载固件
    fun downloadingFirmware(
        devName: String,
        address: String,
        manufactureData: String
    ) {
        // Called from the scan callback in repair mode with the name already stripped of "_U", the
        // advertised hex manufacturer data and the device address. The download itself runs on a
        // worker thread.
        Thread(
            FirmwareDetectionDownloadingFirmware(
                devName,
                manufactureData,
                this,
                address
            )
        ).start()
    }

    /**
     * Kept so that onDestroy can cancel the endless rotation.
     */
    private var detectingAnimator: ObjectAnimator? = null

    /**
     * 检测动画
     */

    private fun detectingAnimation() {
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(ivDetecting, "rotation", 0f, 360f)
        detectingAnimator = animator
        // The repeat count -1 is ValueAnimator.INFINITE, so the icon keeps spinning until it is
        // hidden or the screen is destroyed.
        animator.setDuration(1000) // 让控件转一圈需要1s
        animator.setRepeatCount(-1) // 动画无限旋转
        animator.start()
    }

    /**
     * Any pending timeout is removed before a new one is posted, so repeated clicks restart a
     * single 60 000 ms window and do not stack several toasts.
     */
    private fun startTimeOut() {
        hander?.removeCallbacks(runnable)
        hander?.postDelayed(runnable, 60000L)
    }

    /**
     * Prepares a "bleFirmware" folder under the app's external files directory. An existing
     * directory is kept as it is; otherwise mkdirs creates it along with any missing parents.
     */
    private fun init() {
        userIdentity = UserIdentity()
        bleFirmwareSaveDir = File(getExternalFilesDir(null)?.absolutePath, "bleFirmware")
        if (bleFirmwareSaveDir!!.exists()) {
            if (bleFirmwareSaveDir!!.isDirectory) {
                return
            }
        }
        bleFirmwareSaveDir!!.mkdirs()
        LogUtils.d("蓝牙文件夹创建成功path = " + bleFirmwareSaveDir!!.absolutePath)
    }

    /**
     * The loading dialog cannot be cancelled by the user. Only code closes it: the timeout
     * runnable, a failed read, an update status, or a progress event.
     */
    private fun initDialog() {
        mLoadingDialog = Dialog(this, R.style.loadingDialog)
        mLoadingDialog!!.setContentView(R.layout.dialog_loading)
        mLoadingDialog!!.setCancelable(false)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun initAnimation() {
        // This animation is started on the loading dialog's ivProgress view each time an upgrade
        // begins.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.firmware_detection_anim)

    }

    private fun initView() {
        findViewById<MediumBoldTextView>(R.id.tv_title).text =
            getString(R.string.firmware_detection)
        ivDevice = findViewById<View>(R.id.iv_device) as ImageView
        showDeviceImage()
        ivDetection = findViewById<View>(R.id.iv_detection) as ImageView
        pbDownload = findViewById<View>(R.id.pb_download) as ProgressBar
        tvStatus = findViewById<View>(R.id.status) as TextView
        // Relies on devName having been read from the intent first; when the extra is absent, the
        // text starts with "null".
        tvStatus!!.text = devName + getString(R.string.checking)
        tvProgress = findViewById<View>(R.id.progress_value) as TextView
        rlDiscoverNewVersion = findViewById<View>(R.id.rl_discover_new_version) as RelativeLayout
        tvVersion = findViewById<View>(R.id.tv_version) as TextView
        tvUpdateLog = findViewById<View>(R.id.tv_update_log) as TextView
        llDownload = findViewById<View>(R.id.llDownload) as LinearLayout
        ivDetecting = findViewById<View>(R.id.ivDetecting) as ImageView
        tvDownloadStatus = findViewById<View>(R.id.tvDownloadStatus) as TextView
    }

    private fun showDeviceImage() {
        LogUtils.d("devName = $devName  devName=${mBleManagerHandler?.deviceInfo?.deviceName} bigImageUrl=${mBleManagerHandler?.deviceInfo?.bigImageUrl}")
        // Loads the device picture by URL with Coil. This is the first access to
        // mBleManagerHandler, so it fixes which handler the screen uses.
        ivDevice?.load(mBleManagerHandler?.deviceInfo?.bigImageUrl)
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }

        // Branches on the label text. "Upgrade immediately" starts the path for currentMode,
        // "check version" or "try again" re-reads the version, and any other label, such as the
        // one shown while upgrading, does nothing.
        llDownload!!.setOnClickListener {
            if (tvDownloadStatus?.text == getString(R.string.upgrade_immediately)) {
                if (isFirmwareMustBeUpgraded) {
                    val contentView: View =
                        layoutInflater.inflate(R.layout.dialog_firmware_upgrade_second_confirmation, null)
                    val secondConfirmationDialog = Dialog(
                        this, R.style.loadingDialog
                    )
                    secondConfirmationDialog.setContentView(contentView)
                    secondConfirmationDialog.setCancelable(true)
                    secondConfirmationDialog.setCanceledOnTouchOutside(true)
                    if (!secondConfirmationDialog.isShowing) {
                        secondConfirmationDialog.show()
                    }
                    val btnIHaveRead: Button = contentView.findViewById(R.id.btn_i_have_read)
                    btnIHaveRead.setOnClickListener {
                        secondConfirmationDialog.dismiss()
                        LogUtils.d("currentMode = $currentMode")
                        when (currentMode) {
                            MODE_MCU -> {
                                // Example: with an app version code of 120 and mMcuAndroidVer of
                                // 125, the user is told to upgrade the app, and no loading dialog
                                // or timeout is started.
                                if (Util.getVersionCode(this) < mMcuAndroidVer) {   // 当前app版本太低
                                    promptUpgradeApp()
                                } else {
                                    LogUtils.d("MCU固件升级状态--------  isFirmwareMustBeUpgraded= $isFirmwareMustBeUpgraded")
                                    updateMCUFirmware()
                                    mLoadingDialog?.show()
                                    mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                        ?.startAnimation(mAnimation)
                                    startTimeOut()
                                }
                            }

                            // App-type BLE modes are checked against mAppAndroidVer and boot mode
                            // against mBootAndroidVer before anything is shown.
                            MODE_BLE_BOOT, MODE_BLE, MODE_BLE_APP -> {
                                if (currentMode == MODE_BLE || currentMode == MODE_BLE_APP) {
                                    if (Util.getVersionCode(this) < mAppAndroidVer) {
                                        promptUpgradeApp()
                                        // The label refers to the innermost setOnClickListener
                                        // lambda, which is btnIHaveRead's listener, so only that
                                        // click handler ends here.
                                        return@setOnClickListener
                                    }
                                } else {
                                    if (Util.getVersionCode(this) < mBootAndroidVer) {
                                        promptUpgradeApp()
                                        return@setOnClickListener
                                    }
                                }
                                mLoadingDialog?.show()
                                mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                    ?.startAnimation(mAnimation)
                                // The timeout is armed right after the download starts, so the
                                // loading dialog closes with a toast if nothing dismisses it
                                // within 60 s.
                                downloadFile(FirmwareDetectionUpgradeFileCallback(this), FirmwareDetectionNetworkErrorCallback(this))
                                startTimeOut()
                            }
                        }
                    }
                    val cancel: Button = contentView.findViewById(R.id.btn_cancel)
                    cancel.setOnClickListener { secondConfirmationDialog.dismiss() }
                } else {
                    when (currentMode) {
                        MODE_MCU -> {
                            if (Util.getVersionCode(this) < mMcuAndroidVer) {   // 当前app版本太低
                                promptUpgradeApp()
                            } else {
                                LogUtils.d("MCU固件升级状态--------  isFirmwareMustBeUpgraded= $isFirmwareMustBeUpgraded")
                                updateMCUFirmware()
                                mLoadingDialog?.show()
                                mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                    ?.startAnimation(mAnimation)
                                startTimeOut()
                            }
                        }

                        MODE_BLE_BOOT, MODE_BLE, MODE_BLE_APP -> {
                            if (currentMode == MODE_BLE || currentMode == MODE_BLE_APP) {
                                if (Util.getVersionCode(this) < mAppAndroidVer) {
                                    promptUpgradeApp()
                                    return@setOnClickListener
                                }
                            } else {
                                if (Util.getVersionCode(this) < mBootAndroidVer) {
                                    promptUpgradeApp()
                                    return@setOnClickListener
                                }
                            }
                            mLoadingDialog?.show()
                            mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                ?.startAnimation(mAnimation)
                            downloadFile(FirmwareDetectionUpgradeFileCallbackNested(this), FirmwareDetectionNetworkErrorCallbackNested(this))
                            startTimeOut()
                        }
                    }
                }
            } else if ((tvDownloadStatus?.text == getString(R.string.check_version)) || (tvDownloadStatus?.text == getString(
                    R.string.try_again
                ))
            ) {
                // Re-reads without calling showDetectingAnimation, so the spinner icon and the
                // disabled state are not restored for the retry.
                igpDevice?.clearAllTask()
                LogUtils.d("获取固件版本------")
                readDeviceFirmwareVersion()
            }
        }
    }

    /**
     * 更新固件
     */
    private fun updateMCUFirmware() {
        // The device receives a URL built from Constants.API_HOST and mcuUrl. The first callback
        // reports a status byte, and the second reports progress.
        igpDevice?.updateFirmware(
            FirmwareData(
                url = StringUtil.spliceAvatarUrl(Constants.API_HOST, mcuUrl)
            ),
            { _, errorCode ->
                LogUtils.d("onFirmwareUpdateStatus  errorCode = $errorCode")
                // Status 0 is a success, which leaves the loading dialog up until progress events
                // arrive. Any other code closes it and shows a prompt: 3 means low power, 19 means
                // Wi-Fi not connected, and anything else is an unknown error.
                if (errorCode == STATUS_DECODING_SUCCESSFUL) {
                } else {
                    if (mLoadingDialog?.isShowing == true) {
                        mLoadingDialog?.dismiss()
                    }
                    var prompt = getString(R.string.unknown_error)
                    when (errorCode) {
                        STATUS_LOW_POWER -> {
                            prompt =
                                getString(R.string.device_is_low_power_unable_to_upgrade_firmware)
                        }

                        STATUS_WIFI_IS_NOT_CONNECTED -> {
                            prompt =
                                getString(R.string.the_device_wifi_is_not_connected_please_connect_wifi_first)
                        }
                    }
                    runOnUiThread {
                        val builder =
                            AlertDialog.Builder(this)
                        builder.setTitle(getString(R.string.prompt))
                        builder.setMessage(prompt)
                        //设置正面按钮
                        builder.setPositiveButton(
                            getString(R.string.ok)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        val dialog = builder.create()
                        // A failure while tinting the button is only logged, so the dialog is
                        // still shown.
                        try {
                            // -1 is the positive button. AlertDialog creates its buttons only when
                            // the dialog is created, so create() is called before reading it.
                            dialog.create()
                            dialog.getButton(-1)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                        } catch (e: Exception) {
                            LogUtils.e("Attempt to invoke virtual method 'void android.widget.Button.setTextColor(int)' on a null object reference")
                        }
                        LogUtils.d("-----isFinishing=$isFinishing,  isDestroyed=$isDestroyed")
                        // The dialog is shown only while the activity is neither finishing nor
                        // destroyed, because the status can arrive after the screen has gone and
                        // showing a dialog on a dead window throws.
                        if (!this@FirmwareDetectionActivity.isFinishing) {
                            if (!isDestroyed) {
                                dialog.show()
                            }
                        }
                    }
                }
            },
            { _, progress ->
                LogUtils.d("onFirmwareUpdateProgress  progress = $progress")
                runOnUiThread {
                    // A progress of 100 ends the flow: it asks the handler to reconnect and closes
                    // the screen.
                    if (progress == 100) {
                        tvStatus?.text = getString(R.string.firmware_update_completed)
                        tvProgress?.visibility = View.GONE
                        pbDownload?.progress = 100
                        tvDownloadStatus?.text = getString(R.string.firmware_update_completed)
                        llDownload?.isEnabled = false
                        mBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()
                        finish()
                    } else {
                        tvStatus?.text = getString(R.string.downloading_with_ellipsis)
                        pbDownload?.progress = progress
                        tvProgress?.visibility = View.VISIBLE
                        tvProgress?.text = "$progress%"
                        tvDownloadStatus?.text = getString(R.string.firmware_upgrading)
                        llDownload?.isEnabled = false
                        // The value 255 is handled as a failure code and not as a percentage. It
                        // resets the bar and sets the label to "try again", so the next click
                        // re-reads the version.
                        if (progress == 255) {
                            Toast.makeText(
                                this,
                                getString(R.string.upgrade_failed_check_bluetooth_and_wifi_connections),
                                Toast.LENGTH_SHORT
                            ).show()
                            tvStatus?.text = devName + getString(R.string.checking)
                            pbDownload?.progress = 0
                            tvProgress?.visibility = View.GONE
                            tvDownloadStatus?.text = getString(R.string.try_again)
                            llDownload?.isEnabled = true
                        }
                    }
                    // Runs on every progress event, so the first percentage that arrives replaces
                    // the spinner with the progress bar.
                    if (mLoadingDialog?.isShowing == true) {
                        mLoadingDialog?.dismiss()
                    }
                }
            }
        )
    }

    /**
     * 进入 DFU 模式
     */
    internal fun enterDFU() {
        // Only a transport result of OK is handled. A success code returns and leaves the loading
        // dialog to the timeout or to later events. Error codes map to the same prompts as in
        // updateMCUFirmware, and a failed transport does nothing here.
        igpDevice?.sendEnterDFU()?.enqueue { _, errorCode, err ->
            if (err?.errorType == CommandErrorType.OK) {
                LogUtils.d("sendEnterDFU 响应  errorCode = $errorCode")
                if (errorCode == STATUS_DECODING_SUCCESSFUL) {
                    return@enqueue
                }
                if (mLoadingDialog?.isShowing == true) {
                    mLoadingDialog?.dismiss()
                }
                var prompt = getString(R.string.unknown_error)
                when (errorCode) {
                    STATUS_LOW_POWER -> {
                        prompt =
                            getString(R.string.device_is_low_power_unable_to_upgrade_firmware)
                    }

                    STATUS_WIFI_IS_NOT_CONNECTED -> {
                        prompt =
                            getString(R.string.the_device_wifi_is_not_connected_please_connect_wifi_first)
                    }
                }
                runOnUiThread {
                    val builder =
                        AlertDialog.Builder(this)
                    builder.setTitle(getString(R.string.prompt))
                    builder.setMessage(prompt)
                    //设置正面按钮
                    builder.setPositiveButton(
                        getString(R.string.ok)
                    ) { dialog, _ -> dialog.dismiss() }
                    val dialog = builder.create()
                    //弹出对话框
                    dialog.show()
                    // The button can be read safely here because show() has already created the
                    // dialog's views; -1 is the positive button.
                    dialog.getButton(-1)
                        .setTextColor(ContextCompat.getColor(this, R.color.black))
                }
            }
        }
    }

    /**
     * Posted by startTimeOut. It acts only while the loading dialog is still showing, so if the
     * dialog was already closed by a result, nothing happens.
     */
    val runnable = Runnable {
        try {
            if (mLoadingDialog != null) {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                    Toast.makeText(
                        this,
                        R.string.request_time_out_please_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown whenever the installed app version code is below the minimum for the chosen mode;
     * nothing else is started.
     */
    private fun promptUpgradeApp() {
        val builder = AlertDialog.Builder(this)
            .setMessage(getString(R.string.the_current_app_version_is_too_low))
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(-1)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }
    
    /**
     * From API 24 it uses the compact HTML mode, which puts less spacing between block elements;
     * older systems use the one-argument form.
     */
    internal fun formatUpdateLog(updateLog: String?): Spanned {  // html 格式化
        val text: Spanned
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                updateLog,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(updateLog)
        }
        return text
    }

    /**
     * Each call posts its own stop after timeOut, or after SCAN_TIME_OUT when none is given. The
     * activity is finished only if a timeout was passed and the scan is still unmatched at that
     * moment, as in tryingToFix.
     */
    private fun startScan(timeOut: Long? = null) {
        scanDevice()
        isLeScan = true
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLeScan) {
                stopScan()
                isLeScan = false
                timeOut?.let {
                    finish()
                }
            }
        }, (timeOut ?: SCAN_TIME_OUT))
    }

    @SuppressLint("MissingPermission")
    private fun scanDevice(
        filterUUID: UUID? = null,
        name: String = ""
    ) {
        // Legacy low-latency scanning with a 1000 ms report delay and no hardware batching, so
        // results come through onBatchScanResults.
        val scanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000L)
            .setUseHardwareBatchingIfSupported(false).build()
        // An empty filter list means no filtering. A service UUID filter is added only when
        // filterUUID is given, and startScan passes none.
        val scanFilter = ArrayList<ScanFilter>()
        filterUUID?.let { uubi ->
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(uubi))
                .build().also {
                    scanFilter.add(it)
                }
        }
        LogUtils.d("Scan start  started")
        mScanner.startScan(scanFilter, scanSettings, scanCallback)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        LogUtils.d("Scan stop  stopped")

        // Stops only the scan that was started with scanCallback.
        mScanner.stopScan(scanCallback)
    }

    /**
     * Handed to DfuUtils when a DFU upgrade starts, and passed to the device manager's
     * unregisterProgressListener in onDestroy.
     */
    internal val mDfuProgressListener = FirmwareDfuProgressListener(this)

    /**
     * Back is blocked for forced upgrades and while the button is disabled, which covers version
     * checking and upgrading.
     */
    override fun onBackPressed() {
        if (isFirmwareMustBeUpgraded) return
        if (llDownload?.isEnabled == false) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        igpDevice?.unregisterProgressListener(mDfuProgressListener)
        // Clears any pending 60 s timeout so it cannot touch the dialog after destruction.
        hander?.removeCallbacksAndMessages(null)
        hander = null
        detectingAnimator?.cancel()
        detectingAnimator = null
    }
    companion object {
        /**
         * A null deviceAddress makes the screen use the view model's current handler in place of
         * one looked up by address.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            deviceName: String,
            isFirmwareMustBeUpgraded: Boolean = false,
            deviceAddress: String?
        ) {
            Intent(yourActivity, FirmwareDetectionActivity::class.java).apply {
                putExtra(DEV_NAME, deviceName)
                putExtra(IS_FIRMWARE_MUST_BE_UPGRADED, isFirmwareMustBeUpgraded)
                putExtra(DEVICE_ADDRESS, deviceAddress)
            }.also { yourActivity.startActivity(it) }
        }
        /**
         * Values for currentMode. MODE_BLE and MODE_BLE_APP take the same paths everywhere in this
         * class.
         */
        private const val MODE_MCU = 0
        private const val MODE_BLE = 1
        private const val MODE_BLE_BOOT = 2
        private const val MODE_BLE_APP = 3

        /**
         * Default scan length in milliseconds, and also the repair-scan deadline after which the
         * activity finishes.
         */
        private const val SCAN_TIME_OUT = 10000L
        private const val IS_FIRMWARE_MUST_BE_UPGRADED = "IS_FIRMWARE_MUST_BE_UPGRADED"
        private const val DEV_NAME = "devName"
        private const val DEVICE_ADDRESS = "device_address"

        /**
         * 解码状态 成功
         */
        const val STATUS_DECODING_SUCCESSFUL: Byte = 0

        /**
         * 解码状态 低电量
         */
        const val STATUS_LOW_POWER: Byte = 3

        /**
         * 解码状态 WIFI没有连接
         */
        const val STATUS_WIFI_IS_NOT_CONNECTED: Byte = 19
    }
}
