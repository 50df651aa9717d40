package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import no.nordicsemi.android.support.v18.scanner.ScanResult

class DeviceBleManagerHandler(private var igpService: IGPDeviceService?, internal val handlerMainScope: CoroutineScope) {
    var isFirstConnection = false

    /** 主动断开然后重新连接 **/
    var disconnectAndReconnectCount = 0
    private var isReconnect = false


    private fun reconnect(
        connectDeviceInformation: ScannedDevice,
        connectFail: ((status: Int) -> Unit)?,
    ) {
        isReconnect = true
        LogUtils.d(
            "--连接相关-- reconnect, " +
                "----重新连接设备---- reconnect, 调用连接方法," +
                " manager=$manager," +
                " iGPDeviceType=${manager?.iGPDeviceType?.generation}," +
                " pbData=${deviceInfo?.pbData} " ,
        )
        LogUtils.d(
            "重新连接 重新创建  old = $manager    devPbBean= ${connectDeviceInformation.devPbBean}"
        )
        // 有设备信息时，关闭旧的 manager 并按设备信息重新创建
        connectDeviceInformation.devPbBean?.let {
            // A new manager instance carries no observers, so initObserver must run again after it
            // is replaced. Without devPbBean the existing manager is kept as is.
            manager?.close()
            manager = null
            manager = IGPDeviceManager<IGPDevice>(Utils.getApp()).apply {
                this.iGPDeviceType = DeviceInfoHelper.getDeviceInfoByNetwork(it)
            }
            initObserver()
        }
        LogUtils.d(
            "重新连接 重新创建  curr = $manager    devPbBean = ${connectDeviceInformation.devPbBean}"
        )
        // Stored before the permission checks so the later connect and log steps refer to the
        // device being reconnected.
        deviceInfo = connectDeviceInformation
        // Below Android 12 there is no connect permission to check, so only location permissions
        // are tested and the method always continues.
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
            // On Android 12 and later, BLUETOOTH_CONNECT is required for any connection. Without
            // it the status becomes DeviceDisconnected and the attempt is reported and abandoned.
            // The scan and location permissions only decide which path is taken.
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
        val iGPDeviceType = manager?.iGPDeviceType
        // Only generation 1 devices with the scan-related permissions go through scanning. All
        // others, and generation 1 devices missing those permissions, connect directly by stored
        // address.
        val isG1Device = manager != null &&
            iGPDeviceType != null && iGPDeviceType.generation == 1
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
                    // The phone's location state is recorded with the failure status in the
                    // connect log.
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
        BleScanUtils.getInstance().startScanBle()
        BleScanUtils.getInstance().setOnListener(
            onScanCallBack = { scanResults: MutableSet<ScanResult> ->
                LogUtils.d("一代设备 通过扫描重连 scanResults = $scanResults")
                val btDevice = scanResults.find {
                    // Devices are matched by address only. If the target is absent from a result
                    // set, nothing happens and scanning continues.
                    it.device.address == connectDeviceInformation.address
                }?.device
                if (btDevice != null) {
                    // 一旦发现目的蓝牙设备，停止扫描，发起连接
                    BleScanUtils.getInstance().stopScanBle()
                    // Unlike the direct path in reconnect, a failure here is only logged and
                    // reported; connectFail is never invoked.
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
        if (e is CommandError) {
            when (e.errorType) {
                CommandErrorType.SendTimeOut -> {
                    // At most 3 disconnect-and-reconnect rounds. The count only rises inside the
                    // disconnect's done callback, so a failed disconnect uses no attempt. Other
                    // CommandError types and non-CommandError throwables are ignored.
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
        // Resetting to 0 allows another 3 timeout-driven reconnect rounds.
        disconnectAndReconnectCount = 0
    }

    /**
     * @param removePhoneBond 是否移除手机绑定
     */
    fun disconnect(removePhoneBond: Boolean = false, disconnectCallBack: ((Boolean) -> Unit)? = null) {
        LogUtils.d("----断开设备---- ---------------- $manager  ,${manager?.isReady}")
        manager?.run {
            if (removePhoneBond && XXPermissions.isGranted(
                    Utils.getApp(),
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                LogUtils.d("-----断开设备---- deviceInfo:${deviceInfo == null}  ${bluetoothDevice?.bondState}")
                bluetoothDevice?.bondState
            }
            // If the device is not connected, the manager is closed and the info cleared without a
            // disconnect request. The callback receives false on every path.
            if (manager?.isConnected != true) {
                LogUtils.d("----断开设备---- 失败  未连接--")
                manager?.close()
                deleteDeviceInfo()
                disconnectCallBack?.invoke(false)
            } else {
                // Done and fail both clear device info, so the handler is torn down whether or not
                // the disconnect succeeds.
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
        deviceInfo = null
        manager = null
        // The handler is removed before the list is checked. An empty list therefore means this
        // was the last handler, and the file cache is cleared. Otherwise the cache is rewritten
        // for the remaining devices.
        igpService?.removeBleManagerHandler(this)
        if (igpService?.getAllBleManagerHandler()?.isEmpty() == true) {
            LocalCacheManager.getInstance().clearDeviceInfoListLocalFileCache()
        } else {
            // 解绑还有其他连接中的设备，更新本地文件缓存
            igpService?.refreshDeviceInfoListLocalCache()
        }
        LocalCacheManager.getInstance().clearBoundDeviceInformationToLocalFile()
        // Cancelling the scope ends this handler's coroutines for good, so a handler is not reused
        // after its device info is deleted.
        handlerMainScope.cancel()
        // Live tracking is stopped only when a fitId is set.
        mLiveTrackInformation.fitId ?: return
        stopLiveTrack()
    }
}
