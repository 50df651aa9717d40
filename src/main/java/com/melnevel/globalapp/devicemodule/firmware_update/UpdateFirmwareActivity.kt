/*
 * Runs the firmware update screen for one connected Bluetooth device. It first picks a version
 * check that fits the device's generation and accessory flag, then collects the result through
 * collector and callback objects that call back into this activity's public state methods. When
 * the user taps the download row, the same device split chooses between an MCU transfer over the
 * current connection and a DFU path. The DFU path downloads the file, switches the device into DFU
 * mode, scans for the renamed device and hands it to DfuUtils. The enabled state of llDownload
 * doubles as a lock that blocks back navigation while work is running.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ClickUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityUpdateFirmwareBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdateFirmwareActivity : BaseActivity<UpdateFirmwareViewModel>() {
    /**
     * Inflated lazily on first access, so onCreate must call setContentView(binding.root) before
     * any other code reads views through it.
     */
    val binding: ActivityUpdateFirmwareBinding by lazy {
        ActivityUpdateFirmwareBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): UpdateFirmwareViewModel {
        return ViewModelProvider(this)[UpdateFirmwareViewModel::class.java]
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("进入固件更新  onNewIntent")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        LogUtils.d("进入固件更新  onCreate")

        viewModel.run {
            // Both extras are copied into the view model before checkUpdate runs, so the version
            // check and the later DFU start can read devName.
            devName = intent.getStringExtra(DEV_NAME)
            mDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS)
        }

        binding.includeTitleBar.tvTitle.text=getString(R.string.firmware_detection)
        showDetectingAnimation()
        checkUpdate()
        initListener()
    }

    /**
     * Returning false keeps the screen open on Bluetooth errors, because the DFU path drops the
     * normal connection on purpose.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    private fun showDetectingAnimation() {
        binding.apply {
            // Reads deviceInfo through two safe calls; if the handler or its info is null, load
            // receives null.
            ivDevice.load(viewModel.mBleManagerHandler?.deviceInfo?.bigImageUrl)
            tvStatus.text="${viewModel.devName}${getString(R.string.checking)}"
            tvDownloadStatus.text=getString(R.string.check_version)
            ivDetecting.visibility= View.VISIBLE
            detectingAnimation()
            // Disabling the row also disables the title-bar back and the system back, since both
            // check this flag before leaving.
            llDownload.isEnabled=false
        }
    }

    /**
     * Held so onDestroy can cancel the infinite rotation; a later call to detectingAnimation
     * replaces the reference without cancelling the earlier animator.
     */
    private var detectingAnimator: ObjectAnimator? = null

    private fun detectingAnimation() {
        val animator = ObjectAnimator.ofFloat(binding.ivDetecting, "rotation", 0f, 360f)
        detectingAnimator = animator
        // One full turn, 0 to 360 degrees, every 1000 ms, repeated with no end until cancelled.
        animator.duration = 1000;
        animator.repeatCount = ObjectAnimator.INFINITE;
        animator.start();
    }

    private fun checkUpdate() {
        lifecycleScope.launch {
            // 根据gen 判断设备类型 checkFor4AccessoryFirmwareUpdates
            val gen = viewModel.mBleManagerHandler?.manager?.igpDeviceType?.generation
            // isAccessory is a nullable Boolean, so the branches compare it with true, and a null
            // value falls through to the general check.
            val isAccessory = viewModel.mBleManagerHandler?.deviceInfo?.isAccessory
            val deviceName = viewModel.mBleManagerHandler?.deviceInfo?.deviceName
            // The when picks which flow to build. Generation 4 accessories split on the exact name
            // "SR30", generation 1 accessories have their own check, and everything else,
            // including a null generation, uses checkForFirmwareUpdates.
            when {
                // 4 代配件
                gen == 4 && isAccessory == true -> {
                    // sr30 是特殊的配件类型 需检查mcu或ble固件
                    if (deviceName=="SR30"){
                        viewModel.checkFor4AccessoryMcuOrBleFirmwareUpdates()
                    }else{
                        viewModel.checkFor4AccessoryFirmwareUpdates()
                    }

                }
                // 1代配件
                gen == 1 && isAccessory == true -> {
                    viewModel.checkFor1AccessoryFirmwareUpdates()
                }

                else -> {
                    viewModel.checkForFirmwareUpdates()
                }
            }
                .onStart { checkUpdateOnStart() }
                .onCompletion { checkUpdateOnCompletion(it) }
                .catch { checkUpdateOnError(it) }
                .collect(CheckUpdateCollector(this@UpdateFirmwareActivity))
        }
    }

    private fun initListener() {
        binding.includeTitleBar.ivBack.setOnClickListener {
            // Ignored while the download row is disabled, which is the same rule onBackPressed
            // follows.
            if (!binding.llDownload.isEnabled) return@setOnClickListener
            finish()
        }

        binding.llDownload.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View) {
                // Every action behind this row needs a ready BLE manager. If it is not ready, only
                // a toast is shown.
                if (viewModel.mBleManagerHandler?.manager?.isReady != true) {
                    getString(R.string.please_connecting_the_device).toast()
                    return
                }
                // The action is chosen by comparing the text currently shown on tvDownloadStatus
                // with string resources. Any new status text that should trigger an action must
                // equal one of these strings exactly.
                val buttonTitle = binding.tvDownloadStatus.text
                when (buttonTitle) {
                    getString(R.string.upgrade_immediately) -> {
                        // When both the MCU and the BLE firmware need updating, the MCU is updated
                        // first; a later tap handles the BLE image.
                        if (viewModel.updateStatusBean?.mcuNeedUpdate == true) {
                            mcuFirmwareUpgrade() // mcu升级
                        } else if (viewModel.updateStatusBean?.bleNeedUpdate == true) {
                            enterDfu() // 进入DFU
                        }
                    }
                    getString(R.string.check_version), getString(R.string.try_again) -> {
                        checkUpdate() // 检查更新
                    }
                }
            }
        })
    }

    private fun enterDfu() {
        lifecycleScope.launch {
            // Without a BLE URL the coroutine ends silently, and isRequesting is never raised.
            val bleUrl = viewModel.updateStatusBean?.bleUrl ?: return@launch
            // isRequesting is set before the download and cleared after it on both outcomes,
            // before the null check, so the loading state cannot stay set.
            viewModel.isRequesting.postValue(true)
            // 下载固件
            val bleFirmwareFile: File? = viewModel.downloadFirmware(bleUrl)
            viewModel.isRequesting.postValue(false)
            if (bleFirmwareFile == null) {
                LogUtils.d("固件文件下载 fail")
                showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                return@launch
            }

            LogUtils.d("Dfu升级 bleFirmwareFile: path= " + bleFirmwareFile.path + ", length= " + bleFirmwareFile.length())

            // The file is downloaded before entering DFU mode, so a network failure leaves the
            // device out of DFU mode. EnterDfuCollector receives the file so it can pass it on to
            // dfuUpdate.
            viewModel.enterDfu()
                .onStart { enterDfuOnStart(viewModel) }
                .onCompletion { enterDfuOnCompletion(it) }
                .catch { enterDfuOnError(viewModel, it) }
                .collect(EnterDfuCollector(this@UpdateFirmwareActivity, bleFirmwareFile))
        }
    }

    /**
     * True only while the DFU scan is running and no match has been found. The 10 s timer checks
     * it to decide whether the scan failed.
     */
    private var isLeScan = false

    suspend fun dfuUpdate(bleFirmwareFile: File) {
        viewModel.isRequesting.postValue(true)
        // Shared by every scan callback made during this call. After the first match starts DFU,
        // later batches return early instead of starting a second update.
        var isDfuUpgrading = false
        BleScanUtils.getInstance().setOnListener(
            { results ->
                results?.forEach {
                    // Results are skipped unless BLUETOOTH_CONNECT is granted, because reading
                    // device.name needs it on Android 12 and later.
                    if (XXPermissions.isGranted(
                            this@UpdateFirmwareActivity, Manifest.permission.BLUETOOTH_CONNECT
                        )
                    ) {
                        if (isDfuUpgrading) return@setOnListener
                        val scanDeviceName = it.device.name
                        val scanDeviceAddress = it.device.address
                        LogUtils.d(
                            "scanDeviceName = $scanDeviceName" +
                                    "    ${viewModel.mBleManagerHandler?.deviceInfo?.deviceName}"
                        )
                        // SR30 按地址前后段匹配DFU设备，其他设备按 manufactureData 匹配
                        val isDfuTag = if (viewModel.mBleManagerHandler?.deviceInfo?.generation == 1) {
                            val name =
                                viewModel.mBleManagerHandler?.deviceInfo?.deviceName
                                    ?: ""
                            if (name.contains("-")) {
                                val s = name.split("-")
                                // Example: deviceName "ABC-2" splits to "ABC", so the scan must
                                // report exactly "ABC_U"; a name without a dash, such as "ABC",
                                // also expects "ABC_U".
                                scanDeviceName == s.first() + "_U"
                            } else {
                                scanDeviceName == name + "_U"
                            }
                        } else {
                            if (viewModel.mBleManagerHandler?.deviceInfo?.deviceName?.contains(
                                    "SR30"
                                ) == true
                            ) {
                                val deviceAddress = viewModel.mBleManagerHandler?.deviceInfo?.address
                                runCatching {
                                    // For an address such as "AA:BB:CC:DD:EE:FF", front is
                                    // "AA:BB:CC:DD" and later is "FF", so only the fifth octet may
                                    // differ. A null or short address throws inside runCatching,
                                    // getOrNull returns null, and the device does not match.
                                    val front = deviceAddress!!.substring(0, 11)
                                    val later = deviceAddress.substring(15)
                                    scanDeviceAddress.startsWith(front) && scanDeviceAddress.endsWith(
                                        later
                                    )
                                }.getOrNull()
                                    .let { deviceAddressTag -> scanDeviceName?.endsWith("_U") == true && deviceAddressTag == true }
                            } else {
                                // Takes the bytes of the first manufacturer-specific entry in the
                                // advertisement and compares their underscored hex form with the
                                // stored manufactureData string. The scanned name must also end in
                                // "_U".
                                val rDBytes =
                                    it.scanRecord?.manufacturerSpecificData?.valueAt(0)
                                val upCase = viewModel.mBleManagerHandler?.deviceInfo?.manufactureData
                                scanDeviceName?.endsWith("_U") == true && (StringUtils.bytesToUnderscoredHexString(
                                    rDBytes
                                ) == upCase)
                            }
                        }


                        if (isDfuTag) {
                            LogUtils.d("Dfu升级 准备开始DFU升级..")
                            //进入dfu升级
                            isLeScan = false
                            viewModel.isRequesting.postValue(false) // 关闭加载进度
                            BleScanUtils.getInstance()
                                .stopScanBle()
                            isDfuUpgrading = true


                            // Switches the UI to DFU progress before DfuUtils starts. Progress and
                            // completion then arrive through DfuUpdateListener.
                            startStates(2) // 进度条 - 启动dfu状态
                            val dfuUtils = DfuUtils.getInstance()
                            dfuUtils?.apply {
                                setDfuProgressListener(
                                    this@UpdateFirmwareActivity,
                                    DfuUpdateListener(this@UpdateFirmwareActivity)
                                )
                                startUpdate(
                                    this@UpdateFirmwareActivity,
                                    it.device.address,
                                    viewModel.devName,
                                    bleFirmwareFile.path
                                )
                            }
                            return@setOnListener
                        }
                    }

                }

            }) {
            // This second lambda is the scan-error callback; it only shows a dialog and leaves
            // isRequesting as it was.
            MaterialDialog(this@UpdateFirmwareActivity).show {
                message(R.string.scanning_error)
                positiveButton(R.string.ok) {
                    it.dismiss()
                }

            }
        }
        BleScanUtils.getInstance().startScanBle()
        isLeScan = true
        //超过10S关闭扫描
        lifecycleScope.launch {
            // 10000 ms after the scan starts. If no match cleared isLeScan, the scan stops;
            // "BSC100S" moves to IGS520RepairToolActivity, and every other device gets the failure
            // dialog.
            delay(10000)
            if (isLeScan) {
                BleScanUtils.getInstance().stopScanBle()
                if (viewModel.devName == "BSC100S") { // 目前只有BSC100S使用IGS520进行连接进行升级
                    finish()
                    startActivity(
                        Intent(
                            this@UpdateFirmwareActivity, IGS520RepairToolActivity::class.java
                        )
                    )
                } else {
                    updateFailStatus()
                }

            }
        }
    }

    fun showUpdateErrorDialog(@StringRes promptTextRes: Int) {
        // The dialog cannot be dismissed by tapping outside or pressing back; its only button
        // closes the dialog and finishes the activity.
        MaterialDialog(this).show {
            cancelOnTouchOutside(false)
            cancelable(false)
            title(R.string.prompt)
            message(promptTextRes)
            cornerRadius(5.0f);
            positiveButton(R.string.yes) {
                it.dismiss()
                finish()
            }
        }
    }

    fun showUpdateSuccessDialog(@StringRes promptTextRes: Int) {
        // Same behaviour as showUpdateErrorDialog: the screen closes only when the user confirms.
        MaterialDialog(this).show {
            cancelOnTouchOutside(false)
            cancelable(false)
            title(R.string.prompt)
            message(promptTextRes)
            cornerRadius(5.0f);
            positiveButton(R.string.yes) {
                it.dismiss()
                finish()
            }
        }
    }

    private fun mcuFirmwareUpgrade() {
        // 根据gen 判断升级哪一代mcu
        val gen = viewModel.mBleManagerHandler?.manager?.igpDeviceType?.generation
        val isAccessory = viewModel.mBleManagerHandler?.deviceInfo?.isAccessory
        val deviceName = viewModel.mBleManagerHandler?.deviceInfo?.deviceName
        // Generation 4 accessories take the accessory MCU path only when named exactly "SR30";
        // other generation 4 accessories start nothing here. Every other device uses the host MCU
        // path.
        when {
            // 4代配件
            gen == 4 && isAccessory == true -> {
                // sr30 是isAccessory  是特殊类型
                if (deviceName == "SR30") {
                    update4AccessoryMcuFirmware() // 4代配件MCU升级
                }
            }
            else -> {
                updateMCUFirmware() // 主机MCU升级
            }
        }


    }

    private fun updateMCUFirmware() {
        lifecycleScope.launch {
            // The battery check runs before any download. A low battery shows a dialog that closes
            // the screen and logs the reason with firmwareCode, or 0 when it is null.
            if (!viewModel.notLowBattery()) {
                showUpdateErrorDialog(R.string.device_low_power)

                FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                    viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                    "device low power"
                )
                return@launch
            }
            val mcuUrl = viewModel.updateStatusBean?.mcuUrl

            // A missing MCU URL is logged to analytics only. No dialog appears, so the screen
            // stays as it was.
            if (mcuUrl == null) {
                FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                    viewModel.mBleManagerHandler?.firmwareCode ?: 0, "mcu url is null"
                )
                return@launch
            }

            viewModel.isRequesting.postValue(true)
            val mcuFirmwareFile: File? = viewModel.downloadFirmware(mcuUrl)
            viewModel.isRequesting.postValue(false)
            if (mcuFirmwareFile == null) {
                LogUtils.d("固件文件下载 fail")
                showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                    viewModel.mBleManagerHandler?.firmwareCode ?: 0, "firmware download fail"
                )
                return@launch
            }

            viewModel.sendFirmwareToDevice(
                mcuFirmwareFile, UpdateMcuProgressListener(this@UpdateFirmwareActivity)
            ).flowOn(Dispatchers.Main)
                .onStart { UpdateMcuOnStart(this@UpdateFirmwareActivity).onStart(this) }
                .catch { UpdateMcuOnError(this@UpdateFirmwareActivity).onError(this, it) }
                .onCompletion { UpdateMcuOnCompletion().onCompletion(this, it) }
                .collect(FirmwareStatusCollector(this@UpdateFirmwareActivity))
        }
    }

    private fun update4AccessoryMcuFirmware() {
        lifecycleScope.launch {
            // The accessory check returns true for a low battery, the opposite sense of
            // notLowBattery used in updateMCUFirmware.
            if (viewModel.isLowBatteryFor4Accessory()) {
                showUpdateErrorDialog(R.string.device_low_power)
                return@launch
            }
            val mcuUrl = viewModel.updateStatusBean?.mcuUrl
            if (mcuUrl == null) {
                LogUtils.d("mcu下载地址为空")
                return@launch
            }
            viewModel.isRequesting.postValue(true)
            val mcuFirmwareFile: File? = viewModel.downloadFirmware(mcuUrl)
            viewModel.isRequesting.postValue(false)
            if (mcuFirmwareFile == null) {
                LogUtils.d("固件文件下载 fail")
                showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                return@launch
            }

            // Progress reaches the UI through Update4AccessoryProgressListener, while status items
            // go to Update4AccessoryStatusCollector.
            viewModel.send4AccessoryMcuFirmwareToDevice(
                mcuFirmwareFile, Update4AccessoryProgressListener(this@UpdateFirmwareActivity)
            ).onStart { Update4AccessoryOnStart(this@UpdateFirmwareActivity).onStart(this) }
                .catch { Update4AccessoryOnError(this@UpdateFirmwareActivity).onError(this, it) }
                .collect(Update4AccessoryStatusCollector(this@UpdateFirmwareActivity))
        }
    }

    // 启动dfu状态 1表示固件升级状态，2表示dfu升级状态
     fun startStates(type: Int) {
        // These fields are set for every type, including values other than 1 or 2. The row is
        // disabled so back stays blocked during the transfer.
        binding.apply {
            tvStatus.text = getString(R.string.downloading_with_ellipsis) // Downloading...
            tvProgress.visibility = View.VISIBLE
            llDownload.isEnabled = false
        }

        if (type == 1) {
            binding.apply {
                tvDownloadStatus.text = getString(R.string.firmware_upgrading) // 升级中
            }
        } else if (type == 2) {
            binding.apply {
                tvDownloadStatus.text = getString(R.string.dfu_upgrading) // DFU升级中
            }
        }
    }

    //更新中
     fun uploadingStates(progress: Int) {
        // The same integer feeds both the label and the bar, so a progress of 42 shows "42%" and
        // sets the bar to 42.
        binding.tvProgress.text = "${progress}%"
        binding.pbDownload.progress = progress
    }

    //完成状态 1表示固件升级完成，2表示dfu升级完成
     fun completionStatus(type: Int) {
        binding.tvProgress.visibility = View.GONE
        // The row stays disabled after completion, so back remains blocked until a dialog or other
        // code finishes the activity.
        binding.llDownload.isEnabled = false

        if (type == 1) {
            binding.apply {
                tvStatus.text = getString(R.string.firmware_update_completed) // 固件升级完成
                tvDownloadStatus.text = getString(R.string.firmware_update_completed)
            }
        } else if (type == 2) {
            binding.apply {
                tvStatus.text = getString(R.string.dfu_update_completed)
                tvDownloadStatus.text = getString(R.string.duf_update_complete)
            }
        }
    }

    // 更新失败
     fun updateFailStatus() {
        // Goes through the error dialog, so a failure always ends the screen once the user
        // confirms.
        showUpdateErrorDialog(R.string.upgrade_failure)
    }

     fun formatUpdateLog(updateLog: String): Spanned {
        val result: Spanned
        // API 24 and later use the compact HTML mode; older releases fall back to the one-argument
        // overload, which is deprecated on newer levels.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(updateLog, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION") result = Html.fromHtml(updateLog)
        }
        return result
    }

    override fun onDestroy() {
        // Cancelling the infinite rotation stops the animator from running on after the activity
        // is gone.
        detectingAnimator?.cancel()
        detectingAnimator = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While the row is disabled, during a check or an upgrade, back does nothing.
        if (!binding.llDownload.isEnabled) return
        super.onBackPressed()
    }

    companion object {
        private const val IS_FIRMWARE_MUST_BE_UPGRADED = "IS_FIRMWARE_MUST_BE_UPGRADED"
        private const val DEVICE_ADDRESS = "device_address"
        private const val DEV_NAME = "devName"

        /**
         * deviceAddress may be null and is stored as given, so mDeviceAddress can be null in
         * onCreate.
         */
        fun start(
            activity: Activity,
            deviceName: String,
            isFirmwareMustBeUpgraded: Boolean = false,
            deviceAddress: String?
        ) {
            val intent = Intent(activity, UpdateFirmwareActivity::class.java)
            intent.putExtra(DEV_NAME, deviceName)
            intent.putExtra(IS_FIRMWARE_MUST_BE_UPGRADED, isFirmwareMustBeUpgraded)
            intent.putExtra(DEVICE_ADDRESS, deviceAddress)
            activity.startActivity(intent)
        }

    }
}
