/*
 * Scans for Bluetooth devices of one requested type, lists them with a Compose screen and connects
 * to the device the user picks. jump packs the name filters and the type into the intent, and
 * onCreate unpacks them into the view model and starts scanning. The Compose effects then react to
 * view model values such as the scanning flag, error flags and the selected device. connect takes
 * one of three paths: a DFU device goes to the repair tool, generation 1 uses one state mapping,
 * and other generations use a longer mapping that includes bonding. The paths share dbmHandler,
 * connectDeviceBottomDialog and viewModel.isRequesting, and a successful connect finishes with
 * result code 100.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import com.melnevel.globalapp.devicemodule.scan.model.InitialConnectStatus
import com.melnevel.globalapp.devicemodule.scan.model.ScanDeviceViewModel
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.dialog.PairingBoxDialog
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch
import kr.co.namee.permissiongen.PermissionGen

/**
 * 搜索界面
 */

class DeviceScanActivity : BaseActivity<ScanDeviceViewModel>() {
    /**
     * connect drives this bottom sheet through its connecting, bondingRequired, bindingFailed and
     * bindingSucceeded states. Every call on it goes through ?., so while it is null a state
     * change only updates isRequesting or finishes, with no sheet update.
     */
    var connectDeviceBottomDialog: ConnectDeviceBottomDialog? = null

    companion object {
        /**
         * Intent extra keys that jump writes and onCreate reads back, so both sides must use these
         * constants.
         */
        const val SEARCH_FILTER = "SEARCH_FILTER"
        const val DEVICE_TYPE = "DEVICE_TYPE"

        /**
         * 带返回值的
         */
        fun jump(context: Context,
                 launcher: ActivityResultLauncher<Intent>?,
                 deviceType: DeviceType,
                 vararg searchFilters: String) {
            val intent = Intent(
                context,
                DeviceScanActivity::class.java
            )
            // The vararg is spread into an ArrayList because putStringArrayListExtra needs that
            // type. If no filters are passed, the list is empty and onCreate ends up with an empty
            // scanFilter.
            val filterList = arrayListOf(*searchFilters)
            intent.putStringArrayListExtra(SEARCH_FILTER, filterList)
            // Only the enum's int value goes into the intent. onCreate maps it back by matching
            // DeviceType.value.
            intent.putExtra(DEVICE_TYPE, deviceType.value)
            // With a launcher, the caller can receive the result code 100 that connect sets on
            // success. Without one, a plain startActivity is used and that result is not delivered
            // to anyone.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    /**
     * Holds the handler for the latest connection attempt. Each connect call replaces it,
     * popupPairingBox observes it, and onDestroy detaches its connectCallBack.
     */
    private var dbmHandler: DeviceBleManagerHandler? = null

    /**
     * Created lazily, and the same dialog instance is reused for every pin code emission, so its
     * callbacks are overwritten each time.
     */
    private val mPairingBoxDialog by lazy { PairingBoxDialog() }


    /**
     * Set once in onCreate from the DEVICE_TYPE extra.
     */
    private var searchDeviceType: DeviceType? = null

    /**
     * Both hooks return false, so the base class is told not to finish this screen for these two
     * conditions. Bluetooth being switched off is watched by the Compose effects in onCreate
     * instead.
     */
    override fun isFinishOnBluetoothError() = false

    override fun isFinishOnDeviceTimeout() = false

    override fun initViewModel(): ScanDeviceViewModel {
        // The viewModels() delegate is scoped to this activity, so the same instance is returned
        // across configuration changes.
        val scanDeviceViewModel: ScanDeviceViewModel by viewModels()
        return scanDeviceViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered with this activity as lifecycle owner, so they only deliver
        // while the activity is active.
        observerLiveData()
        val searchFilter = intent.getStringArrayListExtra(SEARCH_FILTER)
        // Precondition: the DEVICE_TYPE extra must match the value of some DeviceType. An absent
        // extra reads as 0, and first throws NoSuchElementException when nothing matches.
        searchDeviceType =
            DeviceType.values().first { it.value == intent.getIntExtra(DEVICE_TYPE, 0) }
        // A missing SEARCH_FILTER extra becomes an empty array, not null.
        viewModel.scanFilter = searchFilter?.toTypedArray() ?: arrayOf()
        viewModel.scan()
        setContent {
            val scope = rememberCoroutineScope()
            // remember keeps this state across recompositions. Its initial value is read once from
            // the default adapter, and later changes come from the effect below.
            val bluetoothEnabled = remember {
                mutableStateOf(
                    BluetoothAdapter.getDefaultAdapter().isEnabled
                )
            }
            // Keyed on the constant true, so the effect is set up once for the composition and
            // disposed when the content leaves.
            DisposableEffect(true) {
                bleReceiverEffect(this@DeviceScanActivity, bluetoothEnabled)
            }

            // Keyed on the Bluetooth state value, so this block is relaunched every time that
            // value flips, and also on first composition.
            LaunchedEffect(bluetoothEnabled.value) {
                finishIfBleDisabled(this@DeviceScanActivity, bluetoothEnabled)
            }


            // Each LaunchedEffect below restarts whenever its keyed view model value changes,
            // cancelling the previous run. Each one also runs once on first composition.
            LaunchedEffect(viewModel.isScanning) {
                checkScanTimeout(this@DeviceScanActivity)
            }

            LaunchedEffect(viewModel.isShowUnsupported) {
                showUnsupportedToast(this@DeviceScanActivity)
            }

            LaunchedEffect(viewModel.isShowNetworkError) {
                showNetworkErrorToast(this@DeviceScanActivity)
            }

            LaunchedEffect(viewModel.currentActivatedDeviceResult) {
                showConnectDialog(this@DeviceScanActivity)
            }

            // ScanScreenContent returns a composable lambda, and the trailing () invokes it right
            // here.
            QiWuTheme {
                ScanScreenContent(
                    this@DeviceScanActivity, scope
                )()
            }
        }

    }

    private fun observerLiveData() {
        // Every emission shows a new dialog that cannot be cancelled by touching outside it or by
        // going back. Only the button dismisses it and finishes the screen through
        // DismissAndFinishAction.
        viewModel.isShowScanErrorDialogLiveData.observe(this) {
            MaterialDialog(this).apply {
                cancelOnTouchOutside(false)
                cancelable(false)
                title(R.string.phone_bluetooth_error)
                message(R.string.turn_on_bluetooth_again_connect_device)
                positiveButton(R.string.i_know) {
                    DismissAndFinishAction(this@DeviceScanActivity)(it)
                }
            }.show()
        }
        lifecycleScope.launch {
            // repeatOnLifecycle starts observePleaseUpgrade each time the activity reaches STARTED
            // and cancels it when the activity stops. So the upgrade prompt is only collected
            // while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePleaseUpgrade()
            }
        }
    }

    /**
     * This is a second upgrade prompt. Only the positive button leads on to toUpdateApp; the
     * negative button's lambda is empty.
     */
    internal fun showUpdateAppSecondaryDialog() {
        MaterialDialog(this).apply {
            message(R.string.please_upgrade_to_the_latest_version_agine)
            negativeButton(R.string.do_not_upgrade) {

            }
            positiveButton(R.string.to_upgrade) {
                it.dismiss()
                toUpdateApp()
            }
        }.show()
    }

    internal fun toUpdateApp() {
        CommonUtils.toUpdateApp(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first, then the result is forwarded to PermissionGen so requests made through
        // that library receive their callbacks.
        PermissionGen.onRequestPermissionsResult(
            this, requestCode, permissions, grantResults
        )
    }

    private fun toRepairTool() {
        // A null adapter means the phone has no Bluetooth, so the method shows a toast and returns
        // without opening anything.
        val bluetoothAdapter = BluetoothUtil.getDefaultAdapter(this)
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            return
        }

        // When Bluetooth is off, the user is asked to turn it on, and the result is checked once,
        // 3000 ms after confirming.
        if (!bluetoothAdapter.isEnabled) { //如果没打开
            val config = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(
                    R.string.ok
                ) { dlg, _ ->
                    if (XXPermissions.isGranted(
                            Utils.getApp(),
                            Permission.BLUETOOTH_CONNECT
                        )
                    ) {
                        // enable() is only attempted when BLUETOOTH_CONNECT is granted. Otherwise
                        // the delayed check finds the adapter still off and shows the failure
                        // toast.
                        bluetoothAdapter.enable()
                    }
                    dlg.dismiss()
                    // isRequesting stays true for the whole 3-second wait. The delayed block sets
                    // it back to false whether enabling worked or not.
                    viewModel.isRequesting.postValue(true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The adapter is fetched again so the current state is read. Unlike the
                        // already-enabled branch below, this path does not clear the selected
                        // device or dismiss the bottom sheet.
                        if (BluetoothUtil.getDefaultAdapter(this)?.isEnabled == true) {
                            getString(R.string.open_bluetooth_success).toast()
                            startActivity(Intent(this, IGS520RepairToolActivity::class.java))
                        } else {
                            getString(R.string.open_bluetooth_fail).toast()
                        }
                        viewModel.isRequesting.postValue(false)
                    }, 3000)
                }
                .setNegativeButton(R.string.cancel) { dlg, _ ->
                    dlg.dismiss()
                }.create()
            config.show()
        } else {
            // Bluetooth is already on: open the repair tool at once, clear the selected device and
            // close the connect sheet.
            startActivity(Intent(this, IGS520RepairToolActivity::class.java))
            viewModel.clearCurrentActivatedDevice()
            connectDeviceBottomDialog?.dismiss()
        }
    }

    @Composable
    fun DeviceItem(
        deviceName: String = "iGS620",
        nickName: String? = "nick name",
        rssi: Int = -67,
        onClick: () -> Unit) {
        // RSSI values map to icons as follows: -55 and above shows 100, -65 to -56 shows 75, and
        // below -65 shows 50. For example, the default -67 shows the 50 icon and -60 shows the 75
        // icon.
        val resId = when {
            rssi >= -55 -> R.mipmap.icon_signal_strength_100 // 信号强
            rssi in -65..-56 -> R.mipmap.icon_signal_strength_75 // 信号较强
            rssi < -65 -> R.mipmap.icon_signal_strength_50 // 信号弱
            else -> R.mipmap.icon_signal_strength_25 // 信号较弱
        }

        // The whole 56 dp row is the click target, not just the name text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable {
                    onClick()
                }
        ) {
            Column(
                Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start, content = {
                    Text(deviceName, color = Color(0xFF242328), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    if (!nickName.isNullOrBlank()) {
                        Text(nickName, style = MaterialTheme.typography.caption)
                    }
                })

            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "signal strength",
                    modifier = Modifier.size(24.dp)
                )
            }

            // The divider is aligned to the bottom edge inside the row's fixed height, so it
            // separates consecutive rows.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .align(Alignment.BottomStart), color = Color(0xFFf0f0f0)
            )
        }
    }


    /**
     * A DFU device returns early after the permission request, so it never reaches
     * popupPairingBox. Every other device gets a new handler, a connectDevice call and the pairing
     * observer.
     */
    internal fun connect(detailedDeviceInfo: DetailedDeviceInfo) {
        if (detailedDeviceInfo.initialConnectStatus == InitialConnectStatus.DFU) {
            XXPermissions.with(this)
                .permission(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
                .request { permissions, all ->
                    LogUtils.d("all = $all")
                    // The repair tool opens only when all six permissions are granted. A partial
                    // grant just logs the result.
                    if (all) {
                        toRepairTool()
                    }
                }
            return
        }
        //1代写法
        if (detailedDeviceInfo.generation == 1) {
            // The manufacturer data is looked up by address in the view model's map and is null if
            // none was recorded for that address.
            val scanDeviceBO = com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice(
                isAccessory = detailedDeviceInfo.isAccessory,
                deviceName = detailedDeviceInfo.name,
                generation = detailedDeviceInfo.generation,
                deviceNickname = detailedDeviceInfo.nickname,
                address = detailedDeviceInfo.address,
                manufactureData = viewModel.deviceManufacturerDataMap[detailedDeviceInfo.address],
                bigImageUrl = detailedDeviceInfo.image,
                dfuImageUrl = detailedDeviceInfo.dfuImage,
                connectionMode = detailedDeviceInfo.connectionMode
            )
            // A new handler is created for each attempt, and the reference to the previous one is
            // overwritten.
            dbmHandler = DeviceBleManagerHandler(null)
            // Nothing connects when igpDeviceService is null, but popupPairingBox still runs on
            // the new handler.
            viewModel.igpDeviceService?.connectDevice(dbmHandler!!, scanDeviceBO, true) {
                LogUtils.d("    -----state--- 1代  ${it.name}")
                when (it) {
                    // For generation 1, a dropped connection offers a retry through the sheet and
                    // clears the request flag.
                    StateDuringConnection.DeviceDisconnected -> {
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryFirstGenConnectAfterDisconnect(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        viewModel.isRequesting.postValue(false)
                    }

                    // Result code 100 is what the caller of jump receives when the connection
                    // completes.
                    StateDuringConnection.Complete -> {
                        viewModel.isRequesting.postValue(false)
                        dbmHandler?.deviceInfo?.pbData
                        setResult(100)
                        finish()
                    }

                    // A duplicate device is handled like the other generation 1 failures: the
                    // sheet offers a retry and the request flag is cleared.
                    StateDuringConnection.ExistSameDevice -> {
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryFirstGenConnectAfterSameDevice(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        viewModel.isRequesting.postValue(false)
                    }

                    // If fetching device details fails, an error dialog is shown and the device is
                    // disconnected. The callback object passed in runs once the disconnect is
                    // done.
                    StateDuringConnection.RequestDeviceDetailsPbFail -> {
                        showErrorDialog(R.string.no_network_currently)
                        dbmHandler?.disconnect(disconnectCallBack = EndFirstGenRequestAfterDetailsFailure(this@DeviceScanActivity))
                        LogUtils.d("----disconnectDevice----")
                    }

                    StateDuringConnection.ConnectionFailed -> {
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryFirstGenConnectAfterFailure(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        // Unlike the disconnect case, this branch does not clear isRequesting
                        // itself. The disconnect callback object is passed instead.
                        dbmHandler?.disconnect(disconnectCallBack = EndFirstGenRequestAfterConnectFailure(this@DeviceScanActivity))
                    }

                    StateDuringConnection.DeviceConnecting -> {
                        connectDeviceBottomDialog?.connecting()
                        // Generation 1 raises isRequesting while connecting; the other branch's
                        // connecting state does not.
                        viewModel.isRequesting.postValue(true)
                    }

                    else -> {
                        // Any other generation 1 state clears the request flag.
                        viewModel.isRequesting.postValue(false)
                    }
                }
            }
        } else {
            val scanDeviceBO = com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice(
                isAccessory = detailedDeviceInfo.isAccessory,
                deviceName = detailedDeviceInfo.name,
                generation = detailedDeviceInfo.generation,
                deviceNickname = detailedDeviceInfo.nickname,
                address = detailedDeviceInfo.address,
                manufactureData = viewModel.deviceManufacturerDataMap[detailedDeviceInfo.address],
                bigImageUrl = detailedDeviceInfo.image,
                dfuImageUrl = detailedDeviceInfo.dfuImage,
                connectionMode = detailedDeviceInfo.connectionMode
            )
            dbmHandler = DeviceBleManagerHandler(null)
            // Other generations add the bonding states BondingRequired, AlreadyBound, Bonded and
            // BondingFailed to the generation 1 set.
            viewModel.igpDeviceService?.connectDevice(dbmHandler!!, scanDeviceBO, true) {
                LogUtils.d("    -----state---   " + it.name)
                when (it) {
                    StateDuringConnection.BondingRequired -> {
                        connectDeviceBottomDialog?.bondingRequired()
                        // The request flag stays raised while the phone waits for bonding.
                        viewModel.isRequesting.postValue(true)
                    }

                    StateDuringConnection.AlreadyBound -> {
                        // The device is already bonded elsewhere. The selection is cleared and the
                        // sheet is dismissed with allowing state loss, which is permitted even
                        // after the activity state is saved. Then a non-cancellable dialog
                        // finishes the screen once it is acknowledged.
                        viewModel.clearCurrentActivatedDevice()
                        connectDeviceBottomDialog?.dismissAllowingStateLoss()
                        MaterialDialog(this@DeviceScanActivity).apply {
                            cancelOnTouchOutside(false)
                            cancelable(false)
                            title(R.string.pairing_failed)
                            message(R.string.clear_all_bond_status)
                            positiveButton(R.string.i_know) {
                                DismissAndFinishDialogAction(this@DeviceScanActivity)(it)
                            }
                        }.show()
                    }

                    StateDuringConnection.ExistSameDevice -> {
                        viewModel.clearCurrentActivatedDevice()
                        connectDeviceBottomDialog?.dismiss()
                        viewModel.isRequesting.postValue(false)
                        // This dialog is only informational. Its button has no extra action, and
                        // the screen stays open.
                        MaterialDialog(this@DeviceScanActivity).apply {
                            title(R.string.prompt)
                            message(R.string.please_delete_the_device)
                            positiveButton(R.string.yes) {

                            }
                        }.show()
                    }

                    StateDuringConnection.Complete -> {
                        viewModel.isRequesting.postValue(false)
                        // An accessory finishes straight back to the caller with 100. Any other
                        // device first starts BindingProcessActivity and then finishes with the
                        // same code.
                        if (scanDeviceBO.isAccessory) {
                            dbmHandler?.deviceInfo?.pbData
                            setResult(100)
                            finish()
                        } else {
                            dbmHandler?.deviceInfo?.pbData
                            startActivity(Intent(this, BindingProcessActivity::class.java))
                            setResult(100)
                            finish()
                        }
                    }

                    StateDuringConnection.BondingFailed -> {
                        // The log line says this state also arrives when the user cancels the
                        // bonding prompt, so the retry offer covers both cases.
                        LogUtils.d("搜索界面 连接状态 绑定失败了  说明码表被其他手机绑定了  提示解绑   （绑定弹窗点击取消也会调用该方法）")
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryConnectAfterBondingFailure(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        dbmHandler?.disconnect(disconnectCallBack = EndRequestAfterBondingFailure(this@DeviceScanActivity))
                        LogUtils.d("----disconnectDevice----")
                    }

                    StateDuringConnection.RequestDeviceDetailsPbFail -> {
                        showErrorDialog(R.string.no_network_currently)
                        dbmHandler?.disconnect(disconnectCallBack = EndRequestAfterDetailsFailure(this@DeviceScanActivity))
                        LogUtils.d("----disconnectDevice----")
                    }

                    StateDuringConnection.ConnectionFailed -> {
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryConnectAfterFailure(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        dbmHandler?.disconnect(disconnectCallBack = EndRequestAfterConnectFailure(this@DeviceScanActivity))
                    }

                    StateDuringConnection.DeviceConnecting -> {
                        connectDeviceBottomDialog?.connecting()
                    }

                    // Bonded only updates the sheet. Leaving the screen waits for Complete.
                    StateDuringConnection.Bonded -> {
                        connectDeviceBottomDialog?.bindingSucceeded()
                    }

                    StateDuringConnection.DeviceDisconnected -> {
                        connectDeviceBottomDialog?.bindingFailed(getString(R.string.bond_fail_try_again)) {
                            RetryConnectAfterDisconnect(this@DeviceScanActivity, detailedDeviceInfo)()
                        }
                        viewModel.isRequesting.postValue(false)
                    }

                    else -> {}
                }
            }
            // The sheet is switched to connecting right after the call, without waiting for the
            // first state, for non-generation-1 devices only.
            connectDeviceBottomDialog?.connecting()
        }

        //服务层给我们返回了 字符串
        popupPairingBox(dbmHandler)
    }

    /**
     * Removes this activity's observers from that LiveData before adding one, so at most one of
     * ours is attached.
     */
    private fun popupPairingBox(dbmHandler: DeviceBleManagerHandler?) {
        dbmHandler?.popupPairingBoxLiveData?.removeObservers(this@DeviceScanActivity)
        dbmHandler?.popupPairingBoxLiveData?.observe(this) { pinCode ->
            LogUtils.d("取配对码 show pin码配对框 $pinCode")
            // The dialog is shown only if it is not already visible. The pin code and all three
            // callbacks are refreshed on every emission, so they capture the latest pinCode.
            if (!mPairingBoxDialog.isVisible) mPairingBoxDialog.show(
                supportFragmentManager,
                ""
            )
            mPairingBoxDialog.setPinCode(pinCode)
            mPairingBoxDialog.onClickPair = { verificationCode ->
                if (pinCode == verificationCode) {
                    dbmHandler.afterBind(null)
                }
            }
            mPairingBoxDialog.onClickCancel = {
                PairingBoxDisconnectAction(dbmHandler, mPairingBoxDialog, this)()
            }
            mPairingBoxDialog.onReacquire = {
                dbmHandler.afterDeviceReadyForVerificationCode(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume: unless both Bluetooth permissions are granted, the screen
        // finishes, including when a permission is revoked while it is in the background.
        if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("扫描界面 onPause")
    }

    override fun onDestroy() {
        // Scanning stops before super.onDestroy. Afterwards the handler's connectCallBack
        // reference is cleared.
        viewModel.stopScan()
        super.onDestroy()
        dbmHandler?.connectCallBack = null
    }
}
