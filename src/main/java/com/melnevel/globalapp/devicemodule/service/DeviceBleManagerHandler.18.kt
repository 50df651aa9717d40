package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceBindingRequestInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.DfuUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    var manager: IGPDeviceManager? = null
    @Volatile
    var deviceInfo: ScannedDevice? = null
    var isReconnect = false
    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()
    private var mRouteLists: MutableList<DeviceRouteInfo> = mutableListOf()
    private var mTrainingLists: MutableList<DeviceTrainingInfo> = mutableListOf()

    ///自动获取活动列表的传输状态
    var firstAutoGetActivityListStatus: TransmissionStatus = TransmissionStatus.NotStarted

    /**
     * 获取设备信息，并上报给 app 服务器
     * @param bleAppVer APP版本
     * @param mcuVer MCU 版本号
     * @param bleBootVer BLE Boot 版本号
     */
    private suspend fun sendDeviceBindingInfo(bleAppVer:String?=null,mcuVer:String?=null,bleBootVer:String?=null) {
        val snNumber = readSNNumber()
        val editDeviceInfo =
            deviceInfo?.let { it ->
                DeviceBindingRequestInfo(
                    it.deviceName,
                    it.manufactureData?:"",
                    it.address?:"111",
                    snNumber?:"",
                    mcuVer,bleAppVer,bleBootVer)
            }
        // runCatching also catches the NullPointerException from editDeviceInfo!!, so a null
        // deviceInfo is only logged as a failure and never thrown.
        runCatching {
            NewApiService.create().editDeviceBindingSuspend(
                editDeviceInfo!!
            )
        }.onSuccess {
            LogUtils.d("设备信息保存到后台  success  " + it)
        }.onFailure {
            LogUtils.d("设备信息保存到后台  Failure  " + it)
        }
    }

    ///获取SN号
    suspend fun readSNNumber():String?{
        // Returns null when the device does not list READ_SN_FUNCTION, when manager is null, or on
        // CommandError. Other exceptions still propagate.
        try {
            if (deviceInfo?.devPbBean?.functionTypeListList?.contains(
                    DeviceInformation.FunctionType.READ_SN_FUNCTION)?:false){
                return manager?.readSerialNumber()?.await()
            }
        } catch (e: CommandError) {
            return null
        }
        return null
    }

    /**
     * 设备断开后重连设备
     */
    fun reconnectDeviceAfterDeviceDisconnected(
        connectFail: ((Int) -> Unit)? = null
    ){
        LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 重连设备  继续重连设备吗： ${deviceInfo?.pbData != null}，app在前台 ${AppUtils.isAppForeground()}")
        // MainScope runs this on the main dispatcher.
        MainScope().launch {
            // DFU 进行中时延迟后再尝试重连
            if (DfuUtils.instance?.isDfuServiceRunning(Utils.getApp())?:false){
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 正在进行dfu...  延迟重连操作")
                delay(4000)
                // The retry drops connectFail, so after a DFU wait the caller is not told of a
                // failed connect. The check repeats every 4000 ms while DFU runs.
                reconnectDeviceAfterDeviceDisconnected()
                return@launch
            }
            delay(200)
            // Checked after the 200 ms delay, so a device cleared meanwhile is not reconnected.
            if (deviceInfo?.pbData!=null){
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected,开始重连。。。")
                // Clears the upgrade flags and the auto-fetch status so the new connection starts
                // from NotStarted.
                reset()
                reconnect(deviceInfo!!,connectFail)
            }
        }
    }

    private fun reset() {
        LogUtils.d("mActivityLists=${mActivityLists.size},mRouteLists=${mRouteLists.size},mTrainingLists=${mTrainingLists.size}, firstAutoGetActivityListStatus=${firstAutoGetActivityListStatus.name}")
        mIsFirmwareMustBeUpgraded = false
        mIsAppMustBeUpgraded = false
        if (firstAutoGetActivityListStatus != TransmissionStatus.NotStarted) {
            firstAutoGetActivityListStatus = TransmissionStatus.NotStarted
        }
    }
}
