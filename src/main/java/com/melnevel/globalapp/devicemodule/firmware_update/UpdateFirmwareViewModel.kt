/*
 * Checks whether a connected device or accessory needs new firmware, then downloads the firmware
 * and pushes it to the device over BLE. Each check method reads the installed version codes over
 * BLE and sends them to the server through NewApiService. It then compares them with the server's
 * codes, stores the verdict in updateStatusBean and emits that same object. The caller goes on to
 * battery checks, downloadFirmware and a send method, or enterDfu. mDeviceAddress must be set
 * before mBleManagerHandler is first read, and devName before any check method runs.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.ktx.accessoriesEnterDfu
import com.melnevel.blelib.ktx.accessoriesMcuUpgradeEnd
import com.melnevel.blelib.ktx.accessoriesMcuUpgradeStart
import com.melnevel.blelib.ktx.accessoriesSendMcuFirmware
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlin.jvm.internal.Ref
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Every BLE step goes through the handler cached in mBleManagerHandler, so all methods talk to the
 * same device.
 */
class UpdateFirmwareViewModel : BaseViewModel() {
    companion object {
        /**
         * Status bytes compared with the raw results of BLE commands; only these three values are
         * told apart, and any other non-success reply counts as STATUS_FAIL.
         */
        const val STATUS_SUCCESS: Byte = 0
        const val STATUS_FAIL: Byte = 1
        const val STATUS_LOW_POWER: Byte = 3
    }

    /**
     * Read only once, when mBleManagerHandler is first accessed; changing it later does not switch
     * devices.
     */
    var mDeviceAddress: String? = null

    /**
     * Passed with !! to the server in every check method, so it must be non-null before one of
     * them is collected.
     */
    var devName: String? = null
    /**
     * Holds the verdict of the most recent check; each check replaces it with a new object before
     * emitting it.
     */
    var updateStatusBean: UpdateStatusBean? = null

    /**
     * The check methods fill either the mcu group or the ble group, never both, so a caller reads
     * the group whose flag is true.
     */
    data class UpdateStatusBean(
        var mcuNeedUpdate: Boolean = false,
        var mcuVer: String? = null,
        var mcuUpdateLog: String = "",
        val mcuUrl: String? = null,
        var bleNeedUpdate: Boolean = false,
        var bleVer: String? = null,
        var bleUpdateLog: String = "",
        val bleUrl: String? = null,
    )

    /**
     * Lazy, so the lookup runs once and the result, including null, is kept for the ViewModel's
     * lifetime.
     */
    val mBleManagerHandler: DeviceBleManagerHandler? by lazy {
        if (mDeviceAddress != null) {
            MelnevelApp.igpDeviceService?.getBleManagerHandlerByAddress(mDeviceAddress!!)
        } else {
            currBleManagerHandler
        }
    }

    //查询码表固件包信息  码表、app 都请求
    suspend fun checkForFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        try {
            val bleManager = mBleManagerHandler?.manager
            // Each null-safe step yields null when no handler or manager is present, and that null
            // then reaches the parser below.
            val firmwareVerByte =
                bleManager?.readFirmwareVersion(0)?.await()

            val firmwareDataMessage = Firmware.firmware_data_message.parseFrom(firmwareVerByte?.value)
            val readMcuVersion = firmwareDataMessage.mcuFirmwareVer
            val readAppVersion = firmwareDataMessage.bleFirmwareVer
            LogUtils.d("mcuFirmwareVer  ${readMcuVersion}")
            LogUtils.d("bleAppFirmwareVer  $readAppVersion")

            LogUtils.d("firmwareSize  " + firmwareDataMessage.firmwareSize)
            LogUtils.d("url  " + firmwareDataMessage.url)
            LogUtils.d("process  " + firmwareDataMessage.process)

            val deviceService = NewApiService.create()
            // Sends both installed version codes as strings, together with the device name and
            // manufacture data.
            val deviceCodeResponse = deviceService.getFirmwareCheckNewSuspend(
                lang = ScanUtil.getLangParam(mBleManagerHandler),
                manufactureData = mBleManagerHandler?.deviceInfo?.manufactureData,
                name = devName!!,
                mcuVersion = readMcuVersion.toString(),
                appVersion = readAppVersion.toString()
            )

            if (deviceCodeResponse.isSuccessful) {
                // A successful response with no data ends the flow without emitting anything, so
                // collectors must handle completion with no value.
                val firmwareSearchInfo = deviceCodeResponse.body()?.data ?: return@flow
                LogUtils.d("getFirmwareCheck firmwareCheckInfo = $firmwareSearchInfo")

                //需要更新
                val remoteMcuCode = firmwareSearchInfo.mcuCode
                val remoteAppCode = firmwareSearchInfo.appCode
                // MCU is checked first and returns early, so when both are outdated only the MCU
                // update is reported; e.g. MCU 10 vs 12 and app 5 vs 7 emits mcuNeedUpdate only.
                if (readMcuVersion < remoteMcuCode) {
                    //mcu 小余服务器 需要更新mcu
                    updateStatusBean = UpdateStatusBean(
                        mcuNeedUpdate = true,
                        mcuVer = firmwareSearchInfo.mcuVer,
                        mcuUpdateLog = firmwareSearchInfo.mcuInfo,
                        mcuUrl = firmwareSearchInfo.mcuUrl
                    )
                    emit(updateStatusBean!!)
                    return@flow
                }
                if (readAppVersion < remoteAppCode) {
                    //app 小余服务器 需要更新app
                    updateStatusBean =
                        UpdateStatusBean(
                            bleNeedUpdate = true, bleVer = firmwareSearchInfo.appVer,
                            bleUrl = firmwareSearchInfo.appUrl,
                            bleUpdateLog = firmwareSearchInfo.appInfo
                        )
                    emit(updateStatusBean!!)
                    return@flow
                }

                //都不需要更新
                updateStatusBean = UpdateStatusBean(mcuNeedUpdate = false)
                // Reached only when neither code is below the server's, so both need flags stay
                // false.
                emit(updateStatusBean!!)

            } else {
                // A non-successful HTTP status becomes an Exception, which the last catch below
                // wraps once more.
                throw Exception("后台返回异常")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown as is, so the generic catch below cannot turn a cancelled
            // collector into an ordinary failure.
            throw e
        } catch (commandError: CommandError) {
            // Callers only ever see a plain Exception carrying the message, never the CommandError
            // type.
            throw Exception(commandError.message)
        } catch (e: Exception) {
            throw Exception(e.message)
        }
    }

    //进入dfu模式
    suspend fun enterDfu(): Flow<Byte?> = flow {
        val bleManagerTypes =
            mBleManagerHandler?.manager?.igpDeviceType?.generation
        // The device type is read from mBleManagerHandler, the same handler the command goes
        // through. The accessory DFU command is used only for generation 4
        // accessories.
        val isAccessory = mBleManagerHandler?.deviceInfo?.isAccessory
        val deferred =
            if (bleManagerTypes == 4 && isAccessory == true) {
                mBleManagerHandler?.manager?.accessoriesEnterDfu()
            } else {
                mBleManagerHandler?.manager?.sendEnterDFU()
            }
        // Emits whatever the device replies, or null when no handler or manager is available.
        val id = deferred?.await()
        emit(id)
    }

    suspend fun downloadFirmware(url: String): File? {
        // Runs the download on the IO dispatcher; because viewModelScope's Job is in the context,
        // the work belongs to that scope rather than to the caller.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {

            // The fully qualified name selects the top-level function in this package; an
            // unqualified call would resolve to this member and recurse.
            com.melnevel.globalapp.devicemodule.firmware_update.downloadFirmware(
                url,
            )
        }
    }

    suspend fun notLowBattery(): Boolean {
        try {
            //读取电量
            val powerPercent =
                mBleManagerHandler?.manager?.readBatteryInformation()?.await()?.powerPercent
            return try {
                LogUtils.d("不是低电量吗 powerPercent =$powerPercent")
                // True only for a reading above 20; e.g. 21 gives true, while 20, a null reading
                // or any exception gives false.
                powerPercent != null && powerPercent > 20
            } catch (e: Exception) {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun sendFirmwareToDevice(file: File, onProgress: ((Int) -> Unit)): Flow<Byte> = flow {
        // Starts at -1 so the first chunk callback with value 1 reports 0; the count stops rising
        // at 100, and other callback values re-report the current count.
        val percentage = Ref.IntRef()
        percentage.element = -1
        val sendFirmwareResult = mBleManagerHandler?.manager?.sendFirmwareFileToDevice(file) {
            if (it == 1 && percentage.element < 100) {
                percentage.element++
            }
            onProgress(percentage.element)
        }?.await()

        // A null result, from a missing handler, counts as failure just like an error byte.
        val isSuccess = sendFirmwareResult == STATUS_SUCCESS
        LogUtils.d("将固件下发到码表  isSuccess =  $isSuccess")
        if (isSuccess) {
            // The reboot is requested only after a successful transfer; its reply is narrowed to
            // success, low power or fail.
            val rebootResult =
                mBleManagerHandler?.manager?.rebootDevice()?.await()
            LogUtils.d("通知码表重启 status =  $rebootResult")
            //开始重启设备 返回发送结果
            if (rebootResult == STATUS_SUCCESS) {
                emit(STATUS_SUCCESS)
            } else if (rebootResult == STATUS_LOW_POWER) {
                emit(STATUS_LOW_POWER)
            } else {
                emit(STATUS_FAIL)
            }
        } else {
            emit(STATUS_FAIL)
        }
    }


    //查询配件固件包信息
    suspend fun checkFor1AccessoryFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        // Reads the software version as text and turns it into an integer code; e.g. "V1.0.5"
        // becomes "1.0.5", then "105", then 105, while "V0.1.2" loses its leading zero and becomes
        // 12.
        try {
            val bleManager = mBleManagerHandler?.manager
            //读取固件版本
            val readBleFirmwareVersion = bleManager?.readSoftwareVersion()?.value?.let {
                String(it)
            }?.removePrefix("V")?.removePrefix("0") ?: return@flow
            //转换版本号为整型
            val readBleFirmwareVersionInt =
                readBleFirmwareVersion.filter { c ->
                    c != '.'
                }.removePrefix("0").toInt()

            val deviceService = NewApiService.create()
            // No version code is sent here, so the server gets only the language, manufacture data
            // and name.
            val deviceServiceNew =
                deviceService.getFirmwareCheckNewSuspend(
                    lang = ScanUtil.getLangParam(mBleManagerHandler),
                    manufactureData = mBleManagerHandler?.deviceInfo?.manufactureData,
                    name = devName!!
                )
            if (deviceServiceNew.isSuccessful) {
                val firmwareSearchInfo = deviceServiceNew.body()?.data ?: return@flow

                // Only the app code is compared; the MCU fields of the result stay at their
                // defaults.
                if (readBleFirmwareVersionInt < firmwareSearchInfo.appCode) {
                    //app 小余服务器 需要更新app
                    updateStatusBean =
                        UpdateStatusBean(
                            bleNeedUpdate = true, bleVer = firmwareSearchInfo.appVer,
                            bleUrl = firmwareSearchInfo.appUrl,
                            bleUpdateLog = firmwareSearchInfo.appInfo
                        )
                    emit(updateStatusBean!!)
                    return@flow
                }
                updateStatusBean = UpdateStatusBean(
                    bleNeedUpdate = false
                )
                emit(updateStatusBean!!)
            } else {
                throw Exception("后台返回异常")
            }
        } catch (e: CancellationException) {
            // Same cancellation rule as in checkForFirmwareUpdates: cancellation passes through
            // unwrapped, anything else becomes a plain Exception.
            throw e
        } catch (e: Exception) {
            throw Exception(e.message)
        }
    }

    suspend fun checkFor4AccessoryFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        // A missing handler, reply or version field ends the flow without emitting; unlike the
        // first two checks, errors here propagate unwrapped.
        val appVersionCode = mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion ?: return@flow

        //查询配件信息
        val deviceService = NewApiService.create()
        val deviceServiceNew =
            deviceService.getFirmwareCheckNewSuspend(
                lang = ScanUtil.getLangParam(mBleManagerHandler),
                manufactureData = mBleManagerHandler?.deviceInfo?.manufactureData,
                name = devName!!,
                appVersion = appVersionCode.toString()
            )
        // The HTTP status is not checked; a response without body data simply ends the flow with
        // no emission.
        val firmwareSearchInfo = deviceServiceNew.body()?.data ?: return@flow
        val remoteAppCode = firmwareSearchInfo.appCode
        if (remoteAppCode > appVersionCode) {
            //app 小余服务器 需要更新app
            updateStatusBean =
                UpdateStatusBean(
                    bleNeedUpdate = true,
                    bleVer = firmwareSearchInfo.appVer,
                    bleUrl = firmwareSearchInfo.appUrl,
                    bleUpdateLog = firmwareSearchInfo.appInfo,
                )

            emit(updateStatusBean!!)
        } else {
            //都不需要更新
            updateStatusBean = UpdateStatusBean(
                bleNeedUpdate = false
            )
            emit(updateStatusBean!!)
        }
    }

    suspend fun checkFor4AccessoryMcuOrBleFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        // The two codes come from two separate device-info reads, one BLE round trip each; either
        // missing ends the flow silently.
        val appVersionCode = mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion ?: return@flow
        val mcuVersionCode = mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.mcuVersion ?: return@flow

        //查询配件信息
        val deviceService = NewApiService.create()
        val deviceServiceNew =
            deviceService.getFirmwareCheckNewSuspend(
                lang = ScanUtil.getLangParam(mBleManagerHandler),
                manufactureData = mBleManagerHandler?.deviceInfo?.manufactureData,
                name = devName!!,
                appVersion = appVersionCode.toString()
            )
        val firmwareSearchInfo = deviceServiceNew.body()?.data ?: return@flow
        val remoteMcuCode = firmwareSearchInfo.mcuCode
        val remoteAppCode = firmwareSearchInfo.appCode
        // MCU wins over app here too, so an app update is reported only when the MCU is already
        // current.
        if (remoteMcuCode > mcuVersionCode) {
            //mcu 小余服务器 需要更新mcu
            updateStatusBean =
                UpdateStatusBean(
                    mcuNeedUpdate = true,
                    mcuVer = firmwareSearchInfo.mcuVer,
                    mcuUrl = firmwareSearchInfo.mcuUrl,
                    mcuUpdateLog = firmwareSearchInfo.mcuInfo,
                )

            emit(updateStatusBean!!)
        } else if (remoteAppCode > appVersionCode) {
            //app 小余服务器 需要更新app
            updateStatusBean =
                UpdateStatusBean(
                    bleNeedUpdate = true,
                    bleVer = firmwareSearchInfo.appVer,
                    bleUrl = firmwareSearchInfo.appUrl,
                    bleUpdateLog = firmwareSearchInfo.appInfo,
                )

            emit(updateStatusBean!!)
        } else {
            //都不需要更新
            updateStatusBean = UpdateStatusBean(
                bleNeedUpdate = false
            )
            emit(updateStatusBean!!)
        }
    }


    //4代OTA升级
    suspend fun send4AccessoryMcuFirmwareToDevice(
        file: File, onProgress: ((Int) -> Unit)
    ): Flow<Byte> = flow {
        val percentage = Ref.IntRef()
        percentage.element = -1
        // The start, send and end commands always run in that order, whatever the earlier results;
        // the whole file is read into memory for the send.
        val mcuUpgradeStartResult = mBleManagerHandler?.manager?.accessoriesMcuUpgradeStart()?.await()
        val sendMcuFirmwareResult = mBleManagerHandler?.manager?.accessoriesSendMcuFirmware(file.readBytes()) {
            if (it == 1 && percentage.element < 100) {
                percentage.element++
            }
            onProgress(percentage.element)
        }?.await()
        val mcuUpgradeEndResult = mBleManagerHandler?.manager?.accessoriesMcuUpgradeEnd()?.await()

        LogUtils.d("mcuUpgradeStartResult = $mcuUpgradeStartResult, sendMcuFirmwareResult = $sendMcuFirmwareResult, mcuUpgradeEndResult = $mcuUpgradeEndResult")

        // Success needs all three replies to equal STATUS_SUCCESS; any null or other byte emits
        // STATUS_FAIL.
        if (mcuUpgradeStartResult == STATUS_SUCCESS && sendMcuFirmwareResult == STATUS_SUCCESS && mcuUpgradeEndResult == STATUS_SUCCESS) {
            emit(STATUS_SUCCESS)
        } else {
            emit(STATUS_FAIL)
        }
    }

    //是否低电量
    suspend fun isLowBatteryFor4Accessory(): Boolean {
        try {
            //读取电量
            val powerPercent =
                mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.power?.percent

            return try {
                LogUtils.d("4代配件是否是低电量  $powerPercent")
                (powerPercent ?: 0) <= 20
            } catch (e: Exception) {
                true
            }
        } catch (e: Exception) {
            return true
        }
    }

}
