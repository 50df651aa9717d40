/*
 * Runs the Bluetooth device search screen: it hosts a search fragment and handles taps on scanned
 * devices. A tap passes a network check, a clear-bond check and a "_U" name check. It then opens
 * either a dialog leading to the repair tool (after permissions and Bluetooth) or the connect
 * dialog. The ScanViewModel, which is also set on the global device service, pushes status, errors
 * and toasts through LiveData. Those observers drive the connect dialog and, once bonding yields
 * PB data, open BindingProcessActivity. Any dialog appearing stops scanning, and reScan restarts
 * it with a ten second auto-stop.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetDeviceDetailsInfoRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.fragment.BtSearchFragment
import com.melnevel.globalapp.devicemodule.scan.fragment.BtSearchOtherFragment
import com.melnevel.globalapp.devicemodule.scan.model.ScanViewModel
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.ToastUtil
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

/**
 * BLE 设备搜索界面
 * 负责展示扫描到的设备列表，处理设备连接/绑定逻辑，以及初始化相关的扫描模块 ViewModel。
 */
class BtSearchActivity : BaseActivity<ScanViewModel>(), OnScanModuleListener {

    companion object {
        private const val TAG = "BtSearchActivity"
        const val SEARCH_TIME: Long = 5
        const val DEVICE_INFO_ARG = "device_info_arg"
    }

    /**
     * ViewModelProvider keeps one ScanViewModel per activity across configuration changes, so
     * later calls return the same instance.
     */
    override fun initViewModel(): ScanViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(ScanViewModel::class.java)
    }

    /**
     * Holds the dialog from the latest connectOrBindDevice call, and the connection-status
     * observer animates that dialog. It stays null until the first call, so status changes before
     * then do nothing.
     */
    var connectDialog: ConnectDeviceBottomDialog? = null
    /**
     * Remembers the device shown in the clear-bond dialog. onScannedDeviceItemClick compares later
     * taps to it by address and re-shows that dialog instead of connecting.
     */
    private var alertedScanDevice: ScannedDevice? = null
    
    /**
     * Written on the main thread by reScan and read by the polling worker thread it starts, so it
     * is volatile so the worker sees new deadlines.
     */
    @Volatile
    var sleepToTime: Long = 0

    /**
     * 搜索页
     */
    lateinit var btSearchFragment: BtSearchFragment
    /**
     * On a fresh start only btSearchFragment is assigned in onCreate. This field stays
     * uninitialized until onSearchOtherDevice or a restore assigns it.
     */
    lateinit var btSearchOtherFragment: BtSearchOtherFragment
    /**
     * Set when the "_U" dialog's connect button is pressed, from the tapped name with every "_U"
     * removed; for example "X_U" becomes "X".
     */
    private var devName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bt_search_new)

        // 注入用户的加密身份标识
        val viewModel = viewModel
        // The !! throws a NullPointerException if the base class has not set mUserIdentity by this
        // point. The encrypted id is put on the view model before any observer below is
        // registered.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        
        // 将 ViewModel 实例注册到全局 igpDeviceService 服务中
        MelnevelApp.igpDeviceService?.scanViewModel = viewModel

        // A null bundle means a fresh start, so a new fragment is added. After recreation the
        // fragment manager has already restored the container's fragment, and only the fields need
        // re-pointing.
        if (savedInstanceState == null) {
            // 根据渠道加载不同的搜索页
            if ("global" == "oem") {
                // The condition above compares two different fixed literals, so it is false. The
                // else branch is the one that runs, adding BtSearchFragment; stopScan and reScan
                // repeat the same check.
                btSearchOtherFragment = BtSearchOtherFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, btSearchOtherFragment)
                    .commit()
            } else {
                btSearchFragment = BtSearchFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, btSearchFragment)
                    .commit()
            }
        } else {
            val restored = supportFragmentManager.findFragmentById(R.id.container)
            // The cast keeps the restored fragment when the container holds that type. Otherwise a
            // new, never-attached instance fills the lateinit field, and its null view makes
            // refresh-layout lookups do nothing.
            btSearchFragment = restored as? BtSearchFragment ?: BtSearchFragment.newInstance()
            btSearchOtherFragment = restored as? BtSearchOtherFragment ?: BtSearchOtherFragment.newInstance()
        }
        
        // Each observer is owned by this activity, so it stops with the activity's lifecycle.
        // LiveData hands a newly registered observer the latest value, so these also fire after
        // recreation.
        liveDataObserver()
    }

    /**
     * 监听各种状态变化：连接状态、错误信息、弹窗触发等
     */
    private fun liveDataObserver() {
        val viewModel = viewModel
        
        // 监听是否需要关闭弹窗
        viewModel.isDismissDialog.observe(this, Observer { b ->
            if (b) {
                // Only the dialog held in connectDialog is closed. The rebind and clear-bond
                // dialogs are separate instances that no field keeps.
                connectDialog?.dismiss()
            }
        })

        // 监听需要重新绑定的设备
        viewModel.deviceDataRebind.observe(this, Observer { deviceInfo ->
            if (deviceInfo != null) {
                val deviceName = deviceInfo.deviceName
                val deviceDisPlay = deviceInfo.deviceNickname
                // The !! throws when the device to rebind has no big image URL.
                val bigImageUrl = deviceInfo.bigImageUrl!!
                // Passes 2 as the first argument; the other dialogs in this class pass 1
                // (connect), 3 (clear-bond) and 4 ("_U" devices).
                val dialog = ConnectDeviceBottomDialog.newInstance(
                    2,
                    deviceName,
                    deviceDisPlay,
                    bigImageUrl
                )
                dialog.setListener(object : ConnectDeviceBottomDialog.Listener {
                    override fun onDialogAppear() {
                        // stopScan also switches off the fragment's pull-to-refresh spinner.
                        stopScan()
                    }

                    override fun onClickYes() {
                        // 保存设备信息，进入重新绑定流程
                        UserIdentity().connectedDevice = deviceInfo
                        // Passing true makes connectOrBindDevice start the connection right after
                        // showing its dialog, without waiting for the connect button.
                        connectOrBindDevice(deviceInfo, true)
                    }
                })
                dialog.show(supportFragmentManager, "")
            }
        })

        // 监听需要清除绑定记录的设备
        viewModel.deviceDataClearBond.observe(this, Observer { deviceInfo ->
            if (deviceInfo != null) {
                // isAlertClean lives on the view model, so after one clear-bond dialog every later
                // emission returns here, including those for other devices. Taps on the remembered
                // device still re-open the dialog through onScannedDeviceItemClick.
                if (viewModel.isAlertClean) {
                    return@Observer
                }
                viewModel.isAlertClean = true
                alertedScanDevice = deviceInfo
                
                val deviceName = deviceInfo.deviceName
                val deviceDisPlay = deviceInfo.deviceNickname
                val bigImageUrl = deviceInfo.bigImageUrl!!
                
                // 获取解绑引导动画
                val imageData = deviceInfo.getDeviceImage(
                    DeviceInformation.DeviceImage.ImageType.UNBINDING_ANIMATION
                )
                
                // Unlike the rebind dialog, this one also receives the unbinding animation image
                // looked up above.
                val dialog = ConnectDeviceBottomDialog.newInstance(
                    3,
                    deviceName,
                    deviceDisPlay,
                    bigImageUrl,
                    imageData
                )
                dialog.setListener(object : ConnectDeviceBottomDialog.Listener {
                    override fun onDialogAppear() {
                        stopScan()
                    }

                    override fun onDialogDisAppear() {
                        // Closing the dialog restarts scanning, which empties the list and stops
                        // again after ten seconds.
                        reScan()
                    }

                    // Opens the first UNBIND manual's URL with ACTION_VIEW. If the PB bean, its
                    // manual list, a matching manual or the URL is null, the tap does nothing.
                    override fun onClickToSee() {
                        // 跳转至解绑操作指引手册
                        deviceInfo.devPbBean?.mapManualList?.filter { 
                            it.manualType == DeviceInformation.MapManual.ManualType.UNBIND 
                        }?.firstOrNull()?.let { manual ->
                            manual.url?.let { url ->
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            }
                        }
                    }
                })
                dialog.show(supportFragmentManager, "")
            }
        })

        // 监听 Toast 消息提示
        viewModel.toastStrLiveData.observe(this, Observer { integer ->
            ToastUtil.show(this, integer)
        })

        // Captured by every Bonded observer below. Each Bonded status registers one more
        // deviceInfo observer, so this shared flag lets only the first qualifying emission start
        // BindingProcessActivity and finish.
        var isStartActivity = false
        // 监听设备连接状态
        viewModel.connectStatus.observe(this, Observer { connectStatus: ConnectStatus? ->
            if (connectStatus == null) return@Observer
            LogUtils.d("搜索界面 连接状态 " + connectStatus.name)
            
            when (connectStatus) {
                ConnectStatus.DeviceConnecting -> {
                    // 执行连接中动画
                    connectDialog?.connecting()
                }
                ConnectStatus.Bonded -> {
                    // 【绑定成功】
                    connectDialog?.bindingSucceeded()
                    
                    // 绑定成功后等待设备信息（含 PB 数据）
                    viewModel.isRequesting.postValue(true)
                    // Loading stays on until deviceInfo delivers a device of generation 2 or
                    // higher that has pbData. A null device counts as generation 0 and keeps
                    // waiting. For example, generation 3 with null pbData keeps loading, and a
                    // later emission carrying pbData moves on.
                    viewModel.deviceInfo.observe(this@BtSearchActivity, Observer { sacnedDevice: ScannedDevice? ->
                        val generation = sacnedDevice?.generation ?: 0
                        if (generation >= 2 && sacnedDevice != null && sacnedDevice.pbData != null) {
                            viewModel.isRequesting.postValue(false)
                            
                            // 跳转至绑定流程页
                            if (!isStartActivity) {
                                startActivity(Intent(this@BtSearchActivity, BindingProcessActivity::class.java))
                                isStartActivity = true
                                finish() // 结束本页
                            }
                        }
                    })
                }
                ConnectStatus.BondingFailed -> {
                    // 【绑定失败】提示清除绑定记录
                    LogUtils.d("搜索界面 连接状态 绑定失败了  说明码表被其他手机绑定了  提示解绑   （绑定弹窗点击取消也会调用该方法）")
                    // The connect dialog is closed first and replaced by the clear-bond error
                    // dialog.
                    connectDialog?.dismiss()
                    showErrorDialog(R.string.clear_all_bond_status)
                }
                ConnectStatus.BondedAnother -> {
                    // Here and for DeviceDisconnected the connect dialog stays open and shows the
                    // failure text passed in; only the message differs.
                    connectDialog?.bindingFailed(getString(R.string.clear_app_system_bond_status))
                }
                ConnectStatus.DeviceDisconnected -> {
                    connectDialog?.bindingFailed(getString(R.string.bond_fail_try_again))
                }
                ConnectStatus.BondingRequired -> {
                    connectDialog?.bondingRequired()
                }
                else -> {}
            }
        })

        // 全局错误弹窗监听
        viewModel.errorDialog.observe(this, Observer { integer ->
            // 显示错误提示
            showErrorDialog(integer)
            
            // 出错后断开设备连接
            try {
                // Any exception from disconnecting is printed and swallowed, so the delayed
                // loading reset below is still scheduled.
                MelnevelApp.igpDeviceService?.disconnectDevice()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // 1 秒后取消加载状态
            Timer("Disconnect Device", false).schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the LiveData is updated with
                    // postValue. Each error creates a new non-daemon Timer.
                    viewModel.isRequesting.postValue(false)
                }
            }, 1000L)
        })
    }

    /**
     * 解除设备绑定逻辑
     */
    private fun unbindingEquipment() {
        // When the device service or its manager is null, nothing happens.
        val manager = MelnevelApp.igpDeviceService?.manager
        if (manager != null) {
            // A missing device type counts as generation 0, which falls into the disconnect-only
            // branch.
            val generation = manager.igpDeviceType?.generation ?: 0
            LogUtils.d("Remove Device generation = ${manager.igpDeviceType?.generation} , taskSize = ${manager.taskSize} , connectStatus = ${viewModel.isConnectStatusConnected}")
            
            // 仅对已连接的 2 代及以上设备发送解绑
            if (generation > 1 && viewModel.isConnectStatusConnected) {
                // Generation 3 or higher, when connected, clears the stored device and cancels
                // bonding at once. Generation 2 does so only with an empty task queue, so
                // generation 2 with taskSize 3 does nothing at all.
                if (generation > 2) {
                    // 3 代及以上设备直接解绑
                    UserIdentity().clearConnectedDevice()
                    manager.sendCancelBonding()
                } else {
                    // 2 代设备仅在任务队列为空时解绑
                    if (manager.taskSize == 0) {
                        UserIdentity().clearConnectedDevice()
                        manager.sendCancelBonding()
                    }
                }
            } else {
                MelnevelApp.igpDeviceService?.disconnectDevice()
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * True means the main search fragment is showing, so back leaves the activity. Otherwise isOem
     * must be non-null because !! throws. A non-OEM value swaps a new main search fragment back in
     * instead of leaving.
     */
    override fun onBackClicked(isInBtSearchFragment: Boolean, isOem: Boolean?) {
        if (isInBtSearchFragment) {
            onBackPressed()
        } else {
            if (isOem!!) {
                // OEM 渠道直接退出
                onBackPressed()
            } else {
                // 非 OEM 渠道返回搜索页
                btSearchFragment = BtSearchFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, btSearchFragment)
                    .commit()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish() is called even when the default back handling does not close the activity.
        finish()
    }

    /**
     * 设备列表项被点击
     * @param scannedDevice 扫描到的设备对象
     */
    override fun onScannedDeviceItemClick(scannedDevice: ScannedDevice) {
        // 1. 网络环境检查
        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
            // Checked first, so without a network no dialog, request or connection starts.
            showErrorDialog(R.string.no_network_please_try_again_later)
            return
        }

        // 2. 点击的是已提示过清除绑定记录的设备
        if (alertedScanDevice != null && alertedScanDevice!!.address == scannedDevice.address) {
            // 再次提示清除绑定记录
            val deviceName = alertedScanDevice!!.deviceName
            val deviceDisPlay = alertedScanDevice!!.deviceNickname
            val bigImageUrl = alertedScanDevice!!.bigImageUrl
            val imageData = alertedScanDevice!!.getDeviceImage(DeviceInformation.DeviceImage.ImageType.UNBINDING_ANIMATION)
            
            // Rebuilds the same clear-bond dialog as the observer from the remembered device's
            // fields, then returns before any connect logic runs.
            val dialog = ConnectDeviceBottomDialog.newInstance(
                3,
                deviceName,
                deviceDisPlay,
                bigImageUrl,
                imageData
            )
            dialog.setListener(object : ConnectDeviceBottomDialog.Listener {
                override fun onDialogAppear() {
                    stopScan()
                }

                override fun onDialogDisAppear() {
                    reScan()
                }

                // Uses the tapped device's manual list; it has the same address as the remembered
                // device.
                override fun onClickToSee() {
                    scannedDevice.devPbBean?.mapManualList?.filter { 
                        it.manualType == DeviceInformation.MapManual.ManualType.UNBIND 
                    }?.firstOrNull()?.let { manual ->
                        manual.url?.let { url ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    }
                }
            })
            dialog.show(supportFragmentManager, "")
            return
        }

        // 3. 名称以 _U 结尾的设备（DFU 模式）
        if (scannedDevice.deviceName.endsWith("_U")) {
            // Names ending in "_U" get this dialog, built from the DFU image URL. Its connect
            // button requests permissions instead of connecting, and the success handler then
            // opens the repair tool.
            val dialog = ConnectDeviceBottomDialog.newInstance(
                4,
                scannedDevice.deviceName,
                scannedDevice.deviceNickname,
                scannedDevice.dfuImageUrl
            )
            dialog.setListener(object : ConnectDeviceBottomDialog.Listener {
                override fun onDialogAppear() {
                    stopScan()
                }

                override fun onClickConnect() {
                    // Request code 100 ties this request to the @PermissionSuccess and
                    // @PermissionFail handlers below, which use the same code.
                    devName = scannedDevice.deviceName.replace("_U", "")
                    // 申请所需权限
                    PermissionGen.with(this@BtSearchActivity)
                        .addRequestCode(100)
                        .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET
                        )
                        .request()
                }
            })
            dialog.show(supportFragmentManager, "")
        } else {
            // 4. 标准设备连接逻辑
            // 代数未知的设备先获取设备信息
            if (scannedDevice.generation == null) {
                // A device of unknown generation is looked up first. A null result means
                // unsupported; otherwise the returned device, not the tapped one, goes to the
                // connect dialog.
                viewModel.getDeviceInfo(scannedDevice).observe(this, Observer { scannedDevice: ScannedDevice? ->
                    if (scannedDevice == null) {
                        showErrorDialog(R.string.this_device_is_not_currently_supported)
                        LogUtils.e("---------暂不支持此设备")
                    } else {
                        // 信息获取成功，唤起连接/绑定弹窗
                        connectOrBindDevice(scannedDevice)
                    }
                })
            } else {
                LogUtils.d("onScannedDeviceItemClick 点击连接设备  $scannedDevice")
                connectOrBindDevice(scannedDevice)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the permission library can dispatch request code 100 to the
        // annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 100)
    fun requestPermissionsSuccess() {
        // 校验蓝牙模块是否开启
        val adapter = BluetoothUtil.getDefaultAdapter(this)
        // A null adapter means the phone has no Bluetooth, so the flow stops with a toast.
        if (adapter == null) {
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            return
        }
        if (!adapter.isEnabled) {
            val dialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.string_ok) { dialog1, _ ->
                    adapter.enable() // 开启蓝牙
                    dialog1.dismiss()
                    // Loading shows while the adapter turns on. After 3000 ms the adapter is
                    // checked again and loading is cleared either way; the repair tool opens only
                    // if Bluetooth came on.
                    viewModel.isRequesting.postValue(true)
                    // 3 秒后检查蓝牙是否已开启，开启则进入修复工具页
                    Handler().postDelayed({
                        if (BluetoothUtil.getDefaultAdapter(this@BtSearchActivity).isEnabled) {
                            Toast.makeText(this@BtSearchActivity, getString(R.string.open_bluetooth_success), Toast.LENGTH_SHORT).show()
                            startActivity(Intent(this@BtSearchActivity, IGS520RepairToolActivity::class.java))
                        } else {
                            Toast.makeText(this@BtSearchActivity, getString(R.string.open_bluetooth_fail), Toast.LENGTH_SHORT).show()
                        }
                        viewModel.isRequesting.postValue(false)
                    }, 3000)
                }
                .setNegativeButton(R.string.cancel) { dialog1, _ ->
                    dialog1.dismiss()
                }
                .create()
            dialog.show()
        } else {
            // Bluetooth is already on, so the repair tool opens directly.
            startActivity(Intent(this, IGS520RepairToolActivity::class.java))
        }
    }

    /**
     * A denial ends the flow with nothing further.
     */
    @PermissionFail(requestCode = 100)
    fun requestPermissionsFail() {}

    /**
     * 展示连接弹窗，按需直接连接设备
     * @param scannedDevice 扫描到的设备
     * @param isJumpToBindingPage 是否直接连接设备
     */
    fun connectOrBindDevice(scannedDevice: ScannedDevice, isJumpToBindingPage: Boolean=false) {

        // 1. 创建并展示连接/绑定逻辑弹窗
        connectDialog = ConnectDeviceBottomDialog.newInstance(
            1,
            scannedDevice.deviceName,
            scannedDevice.deviceNickname,
            scannedDevice.bigImageUrl
        )
        // Touching outside does not close this dialog. It closes through dismiss calls such as the
        // isDismissDialog observer, a failed bond or the cancel handler.
        connectDialog?.setCanceledOnTouchOutside(false)
        // The new dialog replaces the field, so status updates from now on drive this one rather
        // than any earlier dialog.
        connectDialog?.show(supportFragmentManager, "")
        
        // 2. 设置弹窗交互监听
        connectDialog?.setListener(object : ConnectDeviceBottomDialog.Listener {
            override fun onClickConnect() {
                LogUtils.e("ConnectDevice deviceInfo = $scannedDevice")
                
                // A missing generation counts as 1. For example, null or 1 goes through the server
                // details request, while 2 or 3 connects at once and shows the connecting
                // animation.
                if ((scannedDevice.generation ?: 1) < 2) {
                    viewModel.isRequesting.postValue(true)
                    // 低于 2 代的设备先获取设备详情
                    val requestBean = GetDeviceDetailsInfoRequestBean(deviceName = scannedDevice.deviceName)
                    // The response status picks the outcome. 200 connects, stores the decoded
                    // device and finishes; 403 reports the device unsupported; any other status
                    // shows a generic failure. Loading is cleared afterwards in every case.
                    viewModel.getDeviceDetailsInfo(requestBean).observe(this@BtSearchActivity, Observer { deviceDetailsInfo ->
                        LogUtils.e("ConnectDevice deviceInfo   status= ${deviceDetailsInfo.status}")
                        when (deviceDetailsInfo.status) {
                            200 -> {
                                // 发起连接并保存 PB 数据
                                viewModel.connectDevice(scannedDevice)
                                // data is Base64 text of a DeviceInformation.DeviceInfo protobuf,
                                // and it is decoded and parsed again for each field below.
                                LogUtils.d("获取的设备信息pb  pbData = ${DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT))}")
                                // Each image URL is the first image of that type in the list, or
                                // an empty string when none exists. Address, manufacture data and
                                // DFU URL come from the scan; name, generation and custom name
                                // come from the server data.
                                MelnevelApp.igpDeviceService?.deviceInfo = ScannedDevice(
                                    DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT)).devName,
                                    DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT)).generation,
                                    DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT)).devCustomName,
                                    scannedDevice.address,
                                    manufactureData = scannedDevice.manufactureData,
                                    smallImageUrl = DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT)).deviceImageList.filter {
                                        it?.imageType == DeviceInformation.DeviceImage.ImageType.SMALL
                                    }.firstOrNull()?.url ?: "",
                                    bigImageUrl = DeviceInformation.DeviceInfo.parseFrom(Base64.decode(deviceDetailsInfo.data, Base64.DEFAULT)).deviceImageList.filter {
                                        it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG
                                    }.firstOrNull()?.url ?: "",
                                    dfuImageUrl = scannedDevice.dfuImageUrl,
                                    pbData = deviceDetailsInfo.data
                                )
                                // 保存设备信息并结束本页
                                UserIdentity().connectedDevice = MelnevelApp.igpDeviceService?.deviceInfo
                                // On this path the activity finishes right after starting the
                                // connection, without waiting for a Bonded status.
                                this@BtSearchActivity.finish()
                            }
                            403 -> showErrorDialog(R.string.this_device_is_not_currently_supported)
                            else -> showErrorDialog(R.string.request_failed)
                        }
                        viewModel.isRequesting.postValue(false)
                    })
                } else {
                    // 2 代及以上设备直接连接
                    viewModel.connectDevice(scannedDevice)
                    connectDialog?.connecting()
                }
            }

            override fun onDialogAppear() {
                stopScan() // 弹窗出现时停止扫描
            }

            // The connect button's label shows the state. While it still reads the connect string
            // nothing has started, so the dialog just closes. Otherwise the device is disconnected
            // and the dialog closes one second later.
            override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
                // 点击取消逻辑处理
                if (connectDialog?.binding?.tvConnect?.text == getString(R.string.connect)) {
                    // 仅关闭弹窗，不断链
                    dialog.dismiss()
                } else {
                    try {
                        // value is set directly because this runs on the main thread, while the
                        // timer callback below has to use postValue.
                        viewModel.isRequesting.value = true
                        // 断开设备连接，1 秒后关闭弹窗
                        MelnevelApp.igpDeviceService?.disconnectDevice()
                        Timer("Disconnect Device", false).schedule(object : TimerTask() {
                            override fun run() {
                                viewModel.isRequesting.postValue(false)
                                dialog.dismiss()
                            }
                        }, 1000)
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException from these steps is printed and swallowed.
                        e.printStackTrace()
                    }
                }
            }
        })
        
        // 直接连接设备
        if (isJumpToBindingPage) {
            // Runs after the listener is set, so the dialog shows the connecting state straight
            // away, with no button tap.
            viewModel.connectDevice(scannedDevice)
            connectDialog?.connecting()
        }
    }

    /**
     * 切换到其他设备搜索页
     */
    override fun onSearchOtherDevice() {
        // Each call creates a new instance and replaces whatever the container holds;
        // onBackClicked swaps the main fragment back in.
        btSearchOtherFragment = BtSearchOtherFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, btSearchOtherFragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Each onResume is paired with the onPause below for the analytics agent.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun isLoadingDialogCancelable(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        // After the view model stops scanning, the spinner is switched off on the fragment chosen
        // by the literal check, which with these literals is btSearchFragment. A null view, as on
        // a never-attached fragment, skips the step.
        viewModel.stopScan()
        // 关闭下拉刷新动画
        if ("global" == "oem") {
            val refreshLayout = btSearchOtherFragment.view?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.isRefreshing = false
        } else {
            val refreshLayout = btSearchFragment.view?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.isRefreshing = false
        }
    }

    /**
     * 重新开始搜索
     */
    fun reScan() {
        LogUtils.e("Start rescan,Start rescan,Start rescan,Start rescan")
        // 清空现有列表
        viewModel.mDeviceList.value?.clear()
        viewModel.mDeviceList.postValue(viewModel.mDeviceList.value)

        // Without valid Bluetooth the list stays empty, and no scan or timer thread starts.
        if (!BluetoothUtil.checkBluetoothValid(applicationContext)) {
            // 蓝牙已断开，提示用户检查
            ToastUtil.show(this, R.string.bt_is_disconnected)
            return
        }

        // 开始扫描
        viewModel.scanDevice(null, "global" != "oem", false)
        // The deadline is set ten seconds ahead, and each later reScan moves it forward.
        sleepToTime = System.currentTimeMillis() + 10000
        
        // 到达 sleepToTime 后自动停止扫描
        thread {
            // Polls once a second until the shared deadline passes. Say reScan runs at 0 ms and
            // again at 4000 ms, setting the deadline to 14000. The first thread, seeing the moved
            // deadline at about 10000, keeps waiting, so both threads call stopScan at around
            // 14000 to 15000 ms.
            do {
                Thread.sleep(1000)
            } while (System.currentTimeMillis() < sleepToTime)
            // stopScan touches views, so it is posted to the UI thread.
            runOnUiThread { stopScan() }
        }
        
        // 开启 UI 刷新动画
        if ("global" == "oem") {
            val refreshLayout = btSearchOtherFragment.view?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.isRefreshing = true
        } else {
            val refreshLayout = btSearchFragment.view?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.isRefreshing = true
        }
    }
}
