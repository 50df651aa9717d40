package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import android.location.Location
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

class DeviceBleManagerHandler {
    /**
     * 设备连接状态回调
     */
    private var connectCallBack: ((StateDuringConnection) -> Unit)? = null
    /**
     * 设备扫描信息数据
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    /**
     * Set to null together with isRunning = false when the device starts disconnecting.
     */
    private var groupTrackJob: Thread? = null
    /**
     * 所调用的ble 库管理类 ,主要由它发起调用
     */
    private var manager: IGPDeviceManager? = null
    lateinit var handlerMainScope: CoroutineScope

    /**
     * 是否为首次连接
     */
    private var isFirstConnection = false
    /**
     * 是否为重连
     */
    private var isReconnect = false

    /**
     * IGPService实例（服务类）
     */
    private var igpService: IGPDeviceService? = null

    private var isRunning = false
    /**
     * Registers every manager callback. manager must be assigned first, and handlerMainScope must
     * be initialized before the ephemeris or user-information callbacks fire, or the lateinit
     * access throws.
     */
    fun initObserver() {
        manager?.setConnectionObserver(object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnecting 连接中")
                deviceConnectStatus = ConnectStatus.DeviceConnecting
                connectCallBack?.invoke(StateDuringConnection.DeviceConnecting)
                // Re-posting the current value changes no data but makes observers of the list
                // re-read each handler's state.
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
                deviceConnectStatus = ConnectStatus.DeviceFailedToConnect
                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                manager?.close()
            }
            override fun onDeviceReady(device: BluetoothDevice) {
                LogUtils.d("reportConnectData:---是否是首次连接--- isFirstConnection= $isFirstConnection, isReconnect= $isReconnect,")
                // Reading bondState needs the BLUETOOTH_CONNECT permission on newer Android
                // versions, so the log line is only written when it is granted.
                val isAuthorization = XXPermissions.isGranted(Utils.getApp(), "android.permission.BLUETOOTH_CONNECT")
                if (isAuthorization) {
                    LogUtils.d("设备连接状态=  onDeviceReady ${deviceInfo?.generation ?: 1}  bondState=${device.bondState}")
                }
                deviceConnectStatus = ConnectStatus.DeviceReady
                // Without scan data no post-ready flow can be chosen, so the link is dropped. A
                // null generation instead returns with the link left open and skips the list
                // refresh at the end.
                if (deviceInfo == null) {
                    LogUtils.d("onDeviceReady  deviceInfo == null")
                    manager?.disconnect()?.enqueue()
                    return
                } else if (deviceInfo?.generation == null) {
                    return
                }
                val generation = deviceInfo?.generation
                // Generation 1 devices and accessories share one flow regardless of connection
                // mode.
                when (generation != null && generation == 1) {
                    true -> afterDeviceReadyFor1deviceOr1Accessories()
                    else -> {
                        LogUtils.d("--------generation = ${deviceInfo?.generation}, isAccessory = ${deviceInfo?.isAccessory}")
                        // Generation 4 accessories also bypass the connection-mode dispatch; only
                        // other generations go by mode.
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
                                    // Any unrecognised connection mode falls back to the bind-mode
                                    // flow.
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
                // reference is only dropped here, not stopped.
                isRunning = false
                groupTrackJob = null
                igpService?.let {
                    it.bleManagerHandlerListLiveData
                        ?.postValue(it.bleManagerHandlerListLiveData?.value)
                }
            }
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceDisconnected  reason=$reason")
                deviceConnectStatus = ConnectStatus.DeviceDisconnected
                connectCallBack?.invoke(StateDuringConnection.DeviceDisconnected)
                manager?.close()
                // Passing true also removes the service's notification.
                igpService?.stopForeground(true)
                LogUtils.d("device status 重连设备 deviceInfo == null  ${deviceInfo == null}      app在前台 ${AppUtils.isAppForeground()}")
                // 四代配件断开后自动重连
                if (deviceInfo?.generation == 4 && deviceInfo?.isAccessory == true) {
                    // Only generation 4 accessories are reconnected automatically; other devices
                    // stay disconnected.
                    reconnectDeviceAfterDeviceDisconnected()
                }
                igpService?.let {
                    it.bleManagerHandlerListLiveData
                        ?.postValue(it.bleManagerHandlerListLiveData?.value)
                }
            }
        })
        // Unlike the calls above, this asserts manager is non-null. Calling initObserver before
        // manager is assigned throws here, after the connection observer was silently skipped.
        manager!!.setBondingObserver(object : BondingObserver {
            override fun onBondingRequired(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBondingRequired 绑定请求")
                connectCallBack?.invoke(StateDuringConnection.BondingRequired)
            }
            override fun onBonded(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBonded 绑定成功  ChannelReady=${manager?.isAllDataChannelReady}  isOnDeviceReady=${manager?.isReady}")
                connectCallBack?.invoke(StateDuringConnection.Bonded)
                // Bonding can finish before the device reaches ready; in that case afterBind is
                // not run from this callback.
                if (manager?.isReady == true) {
                    afterBind(device)
                }
            }
            override fun onBondingFailed(device: BluetoothDevice) {
                LogUtils.e("设备连接状态=  onBondingFailed 绑定失败")
                deviceConnectStatus = ConnectStatus.BondingFailed
                connectCallBack?.invoke(StateDuringConnection.BondingFailed)
                // this@DeviceBleManagerHandler is needed because plain this here is the
                // BondingObserver.
                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "失败 onBondingFailed")
                ConnectDataCollection.reportConnectData(connectLog)
            }
        })
        manager?.onCyclingStatusChange = { status ->
            LogUtils.d("9999999---   设备状态改变 $status")
            when (status) {
                CyclingStatus.IDLE -> {
                    // Idle means the ride ended. Activities are fetched only when auto sync is on
                    // and no sync is already running, which avoids a second concurrent fetch.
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
                // For devices with a broadcast module, the device's own track-in-progress flag
                // decides. The reply arrives asynchronously, so it can run after the check below.
                manager?.readDeviceStatus()
                    ?.enqueue { _, _, status ->
                        if (status?.isHasTrackInProgress == true) {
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
        manager?.setOnNeedWeather {
            LogUtils.d("9999999---   设备需要天气")
            requestWeatherInformation(object : OnRequestWeatherProgressListener {
                override fun onLocation(location: Location) {
                }

                override fun onEnvironmentInformationSuccess(weatherData: WeatherData) {
                }

                override fun onNetworkException(exception: Exception) {
                }

                override fun onLocationFailed() {
                }

                override fun onLocationPermissionError() {
                }
            })
        }
        manager?.setOnNeedEphemeris {
            LogUtils.d("9999999---   设备需要星历")
            // Ephemeris sync runs on the IO dispatcher to keep it off the main thread.
            handlerMainScope.launch(Dispatchers.IO) {
                syncEphemeris(this@DeviceBleManagerHandler)
            }
        }
        manager?.setOnDeviceUserInformationChange {
            LogUtils.d("收到外设主动发送的信息---   码表修改了用户配置信息")
            handlerMainScope.launch { syncUserInformation(this@DeviceBleManagerHandler) }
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
}
