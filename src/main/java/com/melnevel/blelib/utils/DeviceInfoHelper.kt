/*
 * Builds a device descriptor that wraps a DeviceInformation.DeviceInfo protobuf message holding a
 * model's generation, protobuf support, file-send MTU size and data receive timeout. Each public
 * entry point goes through getDeviceInfo. If the device already sent a descriptor, that descriptor
 * is wrapped as it is; otherwise one is put together from a table keyed by model name.
 * getDefaultDeviceInfo keeps a similar table and also fills in each model's function list.
 */
package com.melnevel.blelib.utils

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.blelib.device.DeviceInfo

object DeviceInfoHelper {
    /**
     * Model names are matched in the when blocks by exact, case-sensitive string equality, so a
     * name must equal one of these constants in full.
     */
    private const val GPS03 = "GPS03"

    private const val IGS10S = "iGS10S"
    private const val IGS620 = "iGS620"
    private const val IGS520 = "iGS520"
    private const val IGS320 = "iGS320"
    private const val IGS630 = "iGS630"
    private const val IGS50S = "iGS50S"
    private const val IGS130S = "iGS130S"

    /**
     * The space inside these two names is part of the match.
     */
    private const val C200 = "iGET C200"
    private const val C220 = "iGET C220"

    // 本地
    fun getDeviceInfoLocal(deviceName: String): DeviceInfo = getDeviceInfo(deviceName, null, null)

    // 通过设备自己
    fun getDeviceInfoByNetwork(devDetailsInfo: DeviceInformation.DeviceInfo) = getDeviceInfo("", devDetailsInfo, null)

    /**
     * For a name missing from the table, the given generation is kept and protobuf is on only when
     * it is above 1: ("X", 2) gives generation 2, protobuf on, timeout 1500, MTU 4096. A listed
     * name overrides it: ("iGS630", 1) still gives generation 4.
     */
    fun getDeviceBaseInfo(deviceName: String, devGeneration: Int) =
        getDeviceInfo(deviceName, null, devGeneration)

    /**
     * A non-null devDetailsInfo returns at once and the name and generation are ignored, which is
     * why getDeviceInfoByNetwork can pass an empty name. Descriptors built from the table here
     * carry no function list.
     */
    private fun getDeviceInfo(
        deviceName: String,
        devDetailsInfo: DeviceInformation.DeviceInfo?,
        devGeneration: Int?
    ): com.melnevel.blelib.device.DeviceInfo {
        if (devDetailsInfo != null) {
            return com.melnevel.blelib.device.DeviceInfo(devDetailsInfo)
        }
        var isSupportProtoBuf = false
        // With no generation (the local lookup), protobuf stays off unless the name matches a row
        // below.
        devGeneration?.let {
            isSupportProtoBuf = devGeneration > 1
        }
        // These defaults apply only to names the when below does not match.
        var dataReceiveTimeOut = 1500
        var sendFileMtuSize = 4096
        var generation = devGeneration ?: 1
        // Each listed name sets the timeout to 6000 and turns protobuf on. For example,
        // getDeviceInfoLocal("iGS620") gives generation 2, timeout 6000, protobuf on, MTU 4096.
        when (deviceName) {
            IGS620 -> {
                generation = 2
                dataReceiveTimeOut = 6000
                isSupportProtoBuf = true
            }
            IGS520, IGS130S -> {
                generation = 3
                dataReceiveTimeOut = 6000
                isSupportProtoBuf = true
            }
            // This group is the only one that lowers the MTU, from 4096 to 512.
            GPS03, IGS320, IGS50S, IGS10S, C200 -> {
                sendFileMtuSize = 512
                generation = 3
                dataReceiveTimeOut = 6000
                isSupportProtoBuf = true
            }
            C220 -> {
                generation = 3
                dataReceiveTimeOut = 6000
                isSupportProtoBuf = true
            }
            IGS630 -> {
                generation = 4
                dataReceiveTimeOut = 6000
                isSupportProtoBuf = true
            }
        }

        val deviceInfo = DeviceInformation.DeviceInfo.newBuilder().apply {
            setDevName(deviceName)
            setGeneration(generation)
            setIsSupportProtoBuf(isSupportProtoBuf)
            setSendFileMtuSize(sendFileMtuSize)
            setDataReceiveTimeOut(dataReceiveTimeOut)
        }.build()

        return com.melnevel.blelib.device.DeviceInfo(deviceInfo)
    }

    /**
     * This table starts from generation 3, protobuf on, MTU 4096 and timeout 6000. Any name
     * outside the listed rows falls back to generation 1, protobuf off and timeout 1500, the same
     * values getDeviceInfo gives an unlisted name with no generation.
     */
    private fun getDefaultDeviceInfo(deviceName: String): com.melnevel.blelib.device.DeviceInfo {

        var generation = 3
        var isSupportProtoBuf = true
        var sendFileMtuSize = 4096
        var dataReceiveTimeOut = 6000
        when (deviceName) {
            IGS620 -> {
                generation = 2
            }
            GPS03, IGS320, IGS50S, IGS10S, C200 -> {
                generation = 3
                sendFileMtuSize = 512
            }
            IGS520, IGS130S, C220 -> {
                generation = 3
            }
            else -> {
                generation = 1
                isSupportProtoBuf = false
                dataReceiveTimeOut =
                    1500
            }
        }

        // List order is insertion order, and every model starts with the same two data-management
        // entries.
        val functionList = mutableListOf<DeviceInformation.FunctionType>()

        //数据管理
        functionList.add(FunctionType.DATA_MANAGEMENT_MODULE)
        functionList.add(FunctionType.DATA_MANAGEMENT_SYNC_SETTING_FUNCTION)

        //设置
        when (deviceName) {
            IGS520 -> {
                functionList.add(FunctionType.NOTIFICATION_MODULE)//来电提醒
                functionList.add(FunctionType.ROUTES_MODULE)//路线规划
                functionList.add(FunctionType.BROADCAST_MODULE)//蓝牙改装,
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)//在线升级,
                functionList.add(FunctionType.PAGE_SETTING_MODULE)//页面管理
                functionList.add(FunctionType.TRAINING_MODULE)//训练
                functionList.add(FunctionType.PERSONAL_SETTINGS_MODULE)//个人设置
                functionList.add(FunctionType.UNIT_MODULE)//单位
                functionList.add(FunctionType.CYCLING_COMPUTER_CONFIG_MODULE)//码表设置
                functionList.add(FunctionType.SENSORS_MODULE)//传感器
            }
            IGS620 -> {
                //来电提醒
                functionList.add(FunctionType.NOTIFICATION_MODULE)
                //导航地图
                functionList.add(FunctionType.NAVIGATION_MAP_MODULE)
                //路线规划
                functionList.add(FunctionType.ROUTES_MODULE)
                //蓝牙改装
                functionList.add(FunctionType.BROADCAST_MODULE)
                //在线升级
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)
                //Wifi设置
                functionList.add(FunctionType.WIFI_MODULE)
                //车辆设置
                functionList.add(FunctionType.BIKE_SETTING_MODULE)
                //页面管理
                functionList.add(FunctionType.PAGE_SETTING_MODULE)
            }
            IGS130S -> {
                functionList.add(FunctionType.BROADCAST_MODULE)//蓝牙改装,
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)//在线升级,
                functionList.add(FunctionType.PERSONAL_SETTINGS_MODULE)//个人设置
                functionList.add(FunctionType.UNIT_MODULE)//单位
                functionList.add(FunctionType.CYCLING_COMPUTER_CONFIG_MODULE)//码表设置
            }
            IGS50S -> {
                functionList.add(FunctionType.BROADCAST_MODULE)//蓝牙改装,
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)//在线升级,
                functionList.add(FunctionType.PERSONAL_SETTINGS_MODULE)//个人设置
                functionList.add(FunctionType.UNIT_MODULE)//单位
                functionList.add(FunctionType.CYCLING_COMPUTER_CONFIG_MODULE)//码表设置
                functionList.add(FunctionType.SENSORS_MODULE)//传感器
            }
            IGS10S -> {
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)//在线升级,
                functionList.add(FunctionType.DEVICE_SETTINGS_MODULE)//设备设置
            }
            IGS320 -> {
                //来电提醒
                functionList.add(FunctionType.NOTIFICATION_MODULE)
                //路线规划
                functionList.add(FunctionType.ROUTES_MODULE)
                //蓝牙改装
                functionList.add(FunctionType.BROADCAST_MODULE)
                //在线升级
                functionList.add(FunctionType.FIRMWARE_DETECTION_MODULE)
                //个人设置
                functionList.add(FunctionType.PERSONAL_SETTINGS_MODULE)
                //单位
                functionList.add(FunctionType.UNIT_MODULE)
                //码表设置
                functionList.add(FunctionType.CYCLING_COMPUTER_CONFIG_MODULE)
                //传感器
                functionList.add(FunctionType.SENSORS_MODULE)
            }
            else -> {
                functionList.add(FunctionType.DEVICE_SETTINGS_MODULE)//设备设置
            }
        }

        val deviceInfo = DeviceInformation.DeviceInfo.newBuilder().apply {
            setDevName(deviceName)
            setGeneration(generation)
            setIsSupportProtoBuf(isSupportProtoBuf)
            setSendFileMtuSize(sendFileMtuSize)
            setDataReceiveTimeOut(dataReceiveTimeOut)
            // The collected list is appended to the message's function type list.
            addAllFunctionTypeList(functionList)
        }.build()
        return com.melnevel.blelib.device.DeviceInfo(deviceInfo)
    }

}
