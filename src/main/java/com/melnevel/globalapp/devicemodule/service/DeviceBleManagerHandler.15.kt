package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// This file shows one part of the DeviceBleManagerHandler class: the companion accessor,
// the device-info field, the main scope, and the coroutine helpers that check for firmware
// updates and send version info. Members used here but declared in other parts:
//   private val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String>
//   fun getDeviceInfo(): ScannedDevice?
//   fun getMIsFirmwareMustBeUpgraded(): Boolean
//   fun setMIsFirmwareMustBeUpgraded(value: Boolean)
//   fun setLatestFirmwareVersion(i: Int)
//   private suspend fun sendDeviceBindingInfo(bleAppVer: String, mcuVer: String, bleBootVer: String)
class DeviceBleManagerHandler {

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private lateinit var handlerMainScope: CoroutineScope


    @Suppress("HardCodedStringLiteral")
    private fun deviceVersionInfoIsSentToServer(bleAppVer: String, mcuVer: String, bleBootVer: String) {
        // Returns at once; the binding info is sent later on handlerMainScope.
        handlerMainScope.launch {
            sendDeviceBindingInfo(bleAppVer, mcuVer, bleBootVer)
        }
    }


    private suspend fun checkUpdatesFor1(bleAppFirmwareVer: Int) {
        val result = runCatching {
            val service = NewApiService.create()
            // A null deviceInfo or deviceName throws here, runCatching catches it, no request is
            // sent and Failure is logged.
            val devName = deviceInfo?.deviceName!!
            val lang = ScanUtil.getLangParam(this@DeviceBleManagerHandler)
            val response = service.getFirmwareCheckNewSuspend(
                lang = lang,
                tokenInfo = deviceInfo?.manufactureData,
                devName = devName,
                appToken = bleAppFirmwareVer.toString()
            )
            // A failed response or an empty body leaves both firmware fields unchanged, but
            // Success is still logged.
            if (response.isSuccessful) {
                val res = response.body()
                if (res != null) {
                    val data = res.data
                    LogUtils.d("检查更新 码表是否需要固件更新 $data")
                    //只要请求正常发，不论是否需要固件更新，都需更改最新的固件版本
                    setLatestFirmwareVersion(data.appCode)
                    setMIsFirmwareMustBeUpgraded(
                        when {
                            // The version check comes first, so a server flag of 1 never forces an
                            // upgrade when the device is already current. For example, device 120
                            // and appCode 120 gives false; device 110 and appCode 120 with flag 1
                            // gives true; with flag 0 it gives false.
                            bleAppFirmwareVer >= data.appCode -> {
                                //不需要升级
                                false
                            }
                            data.appVersionUpgrade == 1-> {
                                //需要升级
                                true
                            }
                            else -> false
                        }
                    )
                    LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                }
            }

        }

        if (result.isSuccess) {
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        }

        if (result.exceptionOrNull() != null) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }
    }

    companion object {
        fun getROUTE_PLAN_FILE_TYPE_MAP() = ROUTE_PLAN_FILE_TYPE_MAP
    }
}
