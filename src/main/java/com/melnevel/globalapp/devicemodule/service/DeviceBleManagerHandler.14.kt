package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection
import com.swallowsonny.convertextlibrary.toHexString

class DeviceBleManagerHandler {
    /**
     * 当前连接的蓝牙设备
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    /**
     * 蓝牙连接的管理者
     */
    private var manager: IGPDeviceManager? = null

    /**
     * Volatile because it is written from coroutines and read by other threads.
     */
    @Volatile
    var firmwareCode = 0



    /**
     * 获取配对码
     *
     * @param pairingCode 配对码
     * @return 发送结果
     */
    private suspend fun getPairingCode(pairingCode: String) =
        runCatching {
            manager?.sendMessageIncomingNotification(
                Utils.getApp().getString(R.string.pairing_code),
                "",
                pairingCode,
                com.melnevel.globalapp.util.Utils.convertTimeToSpecifiedFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm"
                )
            )?.setOnCheckDataBytes {
                LogUtils.d("--连接相关-- 获取配对码 CheckDataBytes = ${it?.toHexString()}")
                CommandStatusCodeDataCollection.reportData(deviceInfo, "发送配对码到设备", it)
            }?.setOnCheckDataForStatistics {
                CommandStatusCodeDataCollection.reportDataNotRepaired(deviceInfo, "发送配对码到设备", it)
                LogUtils.d("--连接相关-- 获取配对码 setOnCheckDataForStatistics = ${it?.toHexString()}")
            }?.await()
        }



    private suspend fun readDeviceFirmwareVersion() {
        // Send or await failures land in onFailure instead of propagating to the caller.
        runCatching {
            manager
                ?.readFirmwareVersion()
                ?.setOnCheckDataBytes{
                    CommandStatusCodeDataCollection.reportData(deviceInfo, "readFirmwareVersion", it)
                }
                ?.setOnCheckDataForStatistics{
                    CommandStatusCodeDataCollection.reportDataNotRepaired(deviceInfo, "readFirmwareVersion", it)
                }?.await()
        }.onSuccess {
            val deviceGeneration = manager?.igpDeviceType?.generation
            // Generations 2 and 4 use the Firmware message and generation 3 uses DevVerInfo. For
            // any other generation, or when manager is null, firmwareCode stays as it was.
            if (deviceGeneration == 2 || deviceGeneration == 4) {
                val readFirmwareVersionResponse =
                    Firmware.firmware_data_message.parseFrom(it?.value)
                val deviceName = this.deviceInfo?.deviceName
                val bleFirmwareVer: Int
                val mcuFirmwareVer: Int?
                if (deviceName == "BSC100" ||
                    deviceName == "BSC100S" ||
                    deviceName == "BSC200" ||
                    deviceName?.contains("iGS320-") == true
                ) {
                    bleFirmwareVer = readFirmwareVersionResponse.bleFirmwareVer
                    firmwareCode = bleFirmwareVer
                    mcuFirmwareVer = null
                } else {
                    firmwareCode = readFirmwareVersionResponse.mcuFirmwareVer
                    bleFirmwareVer = readFirmwareVersionResponse.bleFirmwareVer
                    mcuFirmwareVer = firmwareCode
                }
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本2代4代, onSuccess firmwareCode ${firmwareCode}")
                refreshIGSDeviceCache(firmwareCode)
                checkUpdatesFor2And4(bleFirmwareVer, mcuFirmwareVer)

                // 上报服务器
                deviceVersionInfoIsSentToServer(
                    bleAppVer = bleFirmwareVer.toString(),
                    mcuVer = mcuFirmwareVer.toString(),
                    bleBootVer = null
                )
            } else if (deviceGeneration == 3) {

                val version = DevVerInfo.version_msg.parseFrom(it?.value)
                LogUtils.d("onDeviceVersion   bleBootVer = ${version.bleBootVer} , bleAppVer = ${version.bleAppVer}")
                firmwareCode = version.bleAppVer
                val bleAppVer = version.bleAppVer
                val bleBootVer = version.bleBootVer
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本3代, onSuccess firmwareCode ${firmwareCode}")
                refreshIGSDeviceCache(firmwareCode)
                checkUpdatesFor3(bleAppVer, bleBootVer)

                // 上报服务器
                deviceVersionInfoIsSentToServer(
                    bleAppVer = bleAppVer.toString(),
                    mcuVer = null,
                    bleBootVer = bleBootVer.toString()
                )
            }
        }.onFailure {
            var errorInfo = "读取版本号,失败原因:"
            // CommandError carries a typed reason. Other exceptions only have a message.
            if (it is CommandError) {
                errorInfo += it.errorType?.name
            } else {
                errorInfo += it.message
            }
            LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, onFailure : $errorInfo")

            // Without a current device there is no cached version to fall back on, so firmwareCode
            // is left as it was.
            deviceInfo?.let { info ->
                val fwCode = info.firmwareCode
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, 读取版本号失败 拿缓存的版本号 $fwCode")
                firmwareCode = fwCode

                // If the read fails, the cached version is floored at 100, so a cached 0 or 50
                // becomes 100, while a cached 150 stays 150.
                if (firmwareCode < 100) {
                    firmwareCode = 100
                }

                // This check runs after the floor of 100. For names containing "iGS320_", a cached
                // 150 becomes 200. Note the underscore in this name pattern.
                if (firmwareCode < 200 && deviceInfo?.deviceName?.contains("iGS320_") == true) {
                    firmwareCode = 200
                }

                refreshIGSDeviceCache(firmwareCode)
            }
        }
    }



    companion object{
        fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> {
            return ROUTE_PLAN_FILE_TYPE_MAP
        }
    }

}
