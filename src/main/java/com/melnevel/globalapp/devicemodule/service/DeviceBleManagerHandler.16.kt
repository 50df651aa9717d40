package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

// This file is an excerpt of DeviceBleManagerHandler. It shows the firmware and app
// upgrade check that queries the server and updates the upgrade flags.
// Members declared in other parts of the class and used here:
//   companion object holding ROUTE_PLAN_FILE_TYPE_MAP
//   fun getDeviceInfo(): ScannedDevice?
//   fun getFirmwareCode(): Int
//   var mIsFirmwareMustBeUpgraded: Boolean
//   var mIsAppMustBeUpgraded: Boolean
class DeviceBleManagerHandler {
    @Volatile
    private var deviceInfo: ScannedDevice? = null

    var manager: IGPDeviceManager? = null
        private set
    //检查更新
    private val _firmwareNeedUpdate = MutableLiveData(false)

    @Volatile
    private var firmwareCode: Int = 0

    /**
     * Runs two checks, each in its own try, so a failure in the firmware check never skips the app
     * check. Any Throwable, including the one from a null device name, is only logged.
     */
    private suspend fun checkUpdatesFor2And4(bleAppFirmwareVer: Int, mcuVer: Int?) {
        LogUtils.e("checkUpdatesFor2And4 = ${getFirmwareCode()} , bleAppFirmwareVer = $bleAppFirmwareVer")
        //1.就是检查码表中的硬件固件，是否需要升级
        try {
            NewApiService.create()
                .getFirmwareCheckNewSuspend(
                    ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                    getDeviceInfo()?.manufactureData,
                    getDeviceInfo()?.deviceName!!,
                    mcuVer?.toString(),
                    bleAppFirmwareVer.toString()
                )
                .also {
                    // An unsuccessful response or empty body leaves both upgrade flags as they
                    // were.
                    if (it.isSuccessful) {
                        val body = it.body()
                        body?.let { bodyIt ->
                            val data = bodyIt.data
                            LogUtils.d("检查更新 码表是否需要固件更新 $data")
                            var integer = manager?.igpDeviceType?.generation
                            //V4的升级要增加mcu
                            if (integer == 4) {
                                /*
                                先判断车头版本，比服务器低就升级车头；
                                车头版本不低，再判断蓝芽版本，比服务器低就升级蓝芽
                                 */
                                var leMustUpdate = false
                                var mcuMustUpdate = false
                                var mcuNeedUpdate = false
                                var leNeedUpdate = false
                                // MCU takes precedence: the BLE version is only compared when the
                                // firmware code is not lower. Example: firmware 10, mcuCode 12
                                // gives an MCU update even if bleAppFirmwareVer is below appCode.
                                if (getFirmwareCode() < data.mcuCode) {
                                    mcuMustUpdate = data.mcuVersionUpgrade == 1
                                    mcuNeedUpdate = true
                                } else if (bleAppFirmwareVer < data.appCode) {
                                    leMustUpdate = data.appVersionUpgrade == 1
                                    leNeedUpdate = true
                                }

                                // Both flags are recomputed on every run, so they drop back to
                                // false once versions catch up. Setting LiveData.value is only
                                // allowed on the main thread.
                                _firmwareNeedUpdate.value = leNeedUpdate || mcuNeedUpdate
                                mIsFirmwareMustBeUpgraded = mcuMustUpdate || leMustUpdate


                            } else if (integer == 2) {
                                // Generation 2 only sets the must-upgrade flag and leaves
                                // _firmwareNeedUpdate untouched. Other generations change neither
                                // flag.
                                mIsFirmwareMustBeUpgraded =
                                    bleAppFirmwareVer < data.appCode && data.appVersionUpgrade == 1
                            }
                            LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
                        }
                    }

                }
            LogUtils.d("检查更新 码表是否需要固件更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
        }
        //2.检查app是否需要更新
        try {
            //1.是固件是否支持本app
            NewApiService.create()
                .getMinAppVerByFirmwareSuspend(
                    0,
                    ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                    getDeviceInfo()?.deviceName!!,
                    getFirmwareCode()
                ).body()?.let {
                    LogUtils.d("检查更新 igpSport是否需要更新 $it")
                    // The android field is parsed with toInt(). A non-numeric value throws and
                    // lands in the outer catch.
                    if (it.status == 200) {
                        val android = it.data.android
                        // Type 0 checks the current firmware code. If the app is already below
                        // that minimum, the type 1 check is skipped.
                        if (Util.getVersionCode(com.blankj.utilcode.util.Utils.getApp()) < android.toInt()) {
                            mIsAppMustBeUpgraded = true
                            LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                        } else {
                            // A failure here is caught locally, so the outer Success log still
                            // runs.
                            try {
                                //2.和app版本对比，app的版本是否支持新固件
                                NewApiService.create()
                                    .getMinAppVerByFirmwareSuspend(
                                        1,
                                        ScanUtil.getLangParam(this@DeviceBleManagerHandler),
                                        getDeviceInfo()?.deviceName!!,
                                        bleAppFirmwareVer
                                    ).body()?.let {
                                        val data = it.data
                                        LogUtils.d("检查更新 2 igpSport是否需要件更新 $data")
                                        // This overwrites the flag and can reset it to false.
                                        mIsAppMustBeUpgraded =
                                            Util.getVersionCode(com.blankj.utilcode.util.Utils.getApp()) < data.android.toInt()
                                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                    }
                                LogUtils.d("检查更新 2 igpSport是否需要更新 Success")
                            } catch (e: Throwable) {
                                LogUtils.d("检查更新 2 igpSport是否需要更新 Failure")
                            }
                        }
                    }
                }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (e: Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }

}
