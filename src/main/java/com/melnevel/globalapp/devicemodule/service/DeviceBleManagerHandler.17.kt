package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.FirmwareData
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    private suspend fun checkUpdatesFor3(bleAppVer: Int, bleBootVer: Int) {
        //1、查询码表固件是否需要升级
        try {
            val service = NewApiService.create()
            //检查码表升级
            service.getFirmwareCheckNewSuspend(
                lang = ScanUtil.getLangParam(this),
                vtype = getDeviceInfo()?.manufactureData,
                vserial = getDeviceInfo()?.deviceName!!,
                appVer = bleAppVer.toString(),
                bootVer = bleBootVer.toString()
            ).let {
                // An unsuccessful response or an empty body leaves mIsFirmwareMustBeUpgraded at
                // its previous value.
                if (it.isSuccessful) {
                    it.body()?.let { rep ->
                        val info: FirmwareData = rep.data
                        LogUtils.d("检查更新 码表是否需要固件更新 $info")
                        // Firmware counts as current only when both the app and boot codes are at
                        // or above the server's. Otherwise the app is checked first, and boot is
                        // checked only when the app upgrade is not forced. For example, app 5
                        // against appCode 6 with appVersionUpgrade 0 gives false, so the boot pair
                        // decides.
                        if (bleAppVer >= info.appCode && bleBootVer >= info.bootCode) {
                            //判断“码表固件是否需要升级”
                            mIsFirmwareMustBeUpgraded = false
                            LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                        } else {
                            //判断“码表固件是否需要升级”
                            mIsFirmwareMustBeUpgraded =
                                bleAppVer < info.appCode && info.appVersionUpgrade == 1
                            LogUtils.d("检查更新 码表是否需要固件更新ble app 需要更新码？ $mIsFirmwareMustBeUpgraded")
                            if (!mIsFirmwareMustBeUpgraded) {
                                //判断“码表固件是否需要升级”
                                mIsFirmwareMustBeUpgraded =
                                    bleBootVer < info.bootCode && info.bootVersionUpgrade == 1
                                LogUtils.d("检查更新 码表是否需要固件更新ble boot 需要更新码？ $mIsFirmwareMustBeUpgraded")
                                LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                            }
                        }
                    }
                }
            }
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }

        //检查App是否更新
        try {
            val service = NewApiService.create()
            service.getMinAppVerByFirmwareSuspend(
                codeType = 1,
                lang = ScanUtil.getLangParam(this),
                vserial = getDeviceInfo()?.deviceName!!,
                appVer = bleAppVer
            ).body()?.let {
                LogUtils.d("检查更新 CycloApp是否需要更新 $it")
                // A status other than 200 leaves mIsAppMustBeUpgraded unchanged.
                if (it.status == 200) {
                    // The minimum app version for the device app version (codeType 1) is checked
                    // first. Only if the installed app meets it is the boot-version minimum
                    // (codeType 2) queried.
                    if (Util.getVersionCode(Utils.getApp()) < Integer.parseInt(it.data.android)) {
                        //判断“码表App”是否需要升级
                        mIsAppMustBeUpgraded = true
                        LogUtils.d("检查更新 CycloApp是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        //按码表Boot版本查询App最低版本
                        try {
                            NewApiService.create().getMinAppVerByFirmwareSuspend(
                                codeType = 2,
                                lang = ScanUtil.getLangParam(this),
                                vserial = getDeviceInfo()?.deviceName!!,
                                appVer = bleBootVer
                            ).body()?.let { info ->
                                try {
                                    LogUtils.d("检查更新 2 CycloApp是否需要件更新 $info")
                                    val info2 = info.data
                                    //判断“码表App是否需要升级”
                                    mIsAppMustBeUpgraded =
                                        Util.getVersionCode(Utils.getApp()) < Integer.parseInt(
                                            info2.android
                                        )
                                    LogUtils.d("检查更新 2 CycloApp是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                }catch (e: NumberFormatException){
                                    LogUtils.e("data.Android 后台返回空字符串，导致强转Int崩溃")
                                }

                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            LogUtils.d("检查更新 CycloApp是否需要更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 CycloApp是否需要更新 Failure")
        }
    }

    //在主线程刷新码表缓存
    fun refreshIGSDeviceCache(devFirmwareCode: Int? = null) {
        // Without device info, nothing is refreshed.
        val info = deviceInfo ?: return

        handlerMainScope.launch(Dispatchers.Main) {
            refreshIGSDeviceCacheTask(info, devFirmwareCode, this@DeviceBleManagerHandler)
        }
    }

    fun afterBind(device: BluetoothDevice?) {
        LogUtils.d("--连接相关-- afterBind, deviceName=${device?.name} ,address=${device?.address}")
        // Bonded is set before the asynchronous reads start.
        deviceConnectStatus = ConnectStatus.Bonded

        handlerMainScope.launch {
            try {
                //读取码表固件版本信息
                readDeviceFirmwareVersion()
                // Elvis binds tighter than ==, so a null generation counts as 1 and no bonding
                // status is sent.
                if (getDeviceInfo()?.generation ?: 1 == 2) {
                    val isSuccess = manager?.sendBondingStatus(BleData(1, UserIdentity().userIdEncrypted))?.await()
                    LogUtils.d("sendBondingStatus  isSuccess = $isSuccess")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * Maps a route plan file type to its file extension.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to ".fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to ".tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to ".gpx"
        )
    }
}
