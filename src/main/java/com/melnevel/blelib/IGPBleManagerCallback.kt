/*
 * Gathers callbacks from CSCManager.CSCManagerCallback and the Nordic BleManagerCallbacks into one
 * interface, and gives every member an empty body so an implementer overrides only the events it
 * handles while the rest are dropped without effect. No state is kept and no call order is
 * enforced here. Each method receives the device it concerns plus one kind of result: a parsed
 * message object, raw Data, a Boolean success or on/off flag, a Byte error code, or progress
 * numbers. Most payloads are nullable, so overrides must check them before use.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.blelib.utils.ErrorCode

import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.data.Data

/**
 * Each method below overrides a supertype member with an empty body, which an inspection would
 * report as an empty method; the suppression silences that for the whole interface. The bodies act
 * as defaults. A supertype member that is not overridden here stays abstract and must be
 * implemented by every concrete class. Each device parameter's nullability is fixed by the
 * supertype signature, which is why some callbacks take BluetoothDevice and others
 * BluetoothDevice?.
 */
@Suppress("EmptyMethod")
interface IGPBleManagerCallback : CSCManager.CSCManagerCallback, BleManagerCallbacks {
    // <editor-fold desc="连接相关事件通知">

    /**
     * 发现服务
     */
    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {}

    /**
     * 设备已准备好使用
     */
    override fun onDeviceReady(device: BluetoothDevice) {}

    /**
     * 超时
     */
    override fun onTimeOut(device: BluetoothDevice?) {}

    /**
     * 设备名称
     */
    override fun onDeviceNameDataReceived(device: BluetoothDevice, name: String?) {}

    /**
     * 写入设备名称
     */
    override fun onWriteDeviceNameReceived(device: BluetoothDevice?, deviceName: String) {}

    /**
     * 收到UART数据
     */
    override fun onUARTDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 已发送UART数据
     */
    override fun onUARTDataSent(device: BluetoothDevice?, data: Data?) {}

    /**
     * 固件版本
     */
    override fun onFirmwareVersionDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 硬件版本
     */
    override fun onHardwareVersionDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 制造商名称
     */
    override fun onManufacturerNameDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 设备软件版本
     */
    override fun onSoftwareVersionDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 写制造商名称
     *
     * @param device 设备
     * @param isSuccess 写入成功了吗
     */
    override fun onWriteManufacturerNameReceived(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 制造商ID
     */
    override fun onManufacturerIDReceived(device: BluetoothDevice?, manufacturerID: String) {}

    /**
     * 写制造商ID
     */
    override fun onWriteManufacturerIDReceived(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     *  接收心率数据
     */
    override fun onHeartRateMeasurementReceived(device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?, rrIntervals: List<Int>?) {}

    /**
     * 提供了设备版本数据
     */
    override fun onDeviceVersionDataReceived(device: BluetoothDevice?, data: Data?) {}

    /**
     * 固件更新状态
     */
    override fun onFirmwareUpdateStatus(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * 固件更新进度
     */
    override fun onFirmwareUpdateProgress(device: BluetoothDevice?, progress: Int) {}

    /**
     * 设备不支持
     */
    override fun onDeviceNotSupported(device: BluetoothDevice) {}

    /**
     * 设备电池数据
     */
    override fun onBatteryDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 无效数据
     */
    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 开启通知结果
     */
    override fun onStartNotificationReceived(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 数据信道和控制信道是否可用
     */
    override fun onChannelEnable(device: BluetoothDevice, isDataChannelEnable: Boolean, isControlChannelEnable: Boolean) {}

    /**
     * 错误
     *
     * @param device 设备
     * @param message 错误描述
     * @param errorCode 错误码
     */
    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {}

    /**
     * 第一代设备命令错误
     *
     * @param device 设备
     * @param writeCommand 发送的命令
     * @param errorCode 错误码
     */
    override fun onFirstGenerationDeviceError(device: BluetoothDevice?, writeCommand: WriteCommand?, errorByte: Int) {}

    /**
     * 传输错误
     *
     * @param device 设备
     * @param msg 错误描述
     * @param errorCode 错误码
     */
    override fun onTransmissionError(device: BluetoothDevice?, msg: String?, errorCode: Int) {}

    /**
     * 正在断开连接
     */
    override fun onDeviceDisconnecting(device: BluetoothDevice) {}

    /**
     * 解析PB数据异常
     */
    override fun onParsingPBException(device: BluetoothDevice?, errMsg: String) {}

    // </editor-fold>
    /**
     * 请求环境信息
     */
    @Deprecated("")
    override fun onRequestEnvironmentInformation(device: BluetoothDevice?) {}

    /**
     * 请求星历信息
     */
    @Deprecated("")
    override fun onRequestEphemerisInformation(device: BluetoothDevice?) {}

    @Deprecated("")
    @Suppress("DEPRECATION")
    override fun onCyclingStatusChange(device: BluetoothDevice?, cyclingStatus: CyclingStatus) {}

    /**
     * 充电电压
     */
    override fun onBatteryOnVoltReceived(device: BluetoothDevice, data: Int) {}

    /**
     * 获取绑定信息
     */
    override fun onReadBondingInformation(device: BluetoothDevice?, bleData: BleData?) {}

    /**
     * 发送绑定状态回复
     */
    override fun onSendBondingStatus(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 取消绑定
     */
    override fun onCancelBondingStatus(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 绑定请求结果
     */
    override fun onBondingRequest(device: BluetoothDevice?, isSuccess: Boolean) {}

    //<editor-fold desc="设备信息">

    /**
     * 进入DFU升级模式
     */
    override fun onEnterDFU(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * 读取设备基础信息
     */
    override fun onReadDeviceInformation(device: BluetoothDevice?, deviceSettings: DeviceSettings?) {}

    /**
     * 设置设备基础信息
     */
    override fun onWriteDeviceInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    // </editor-fold>

    /**
     * 读取训练课程列表信息
     * */
    override fun onReadWorkoutListInformation(device: BluetoothDevice?, listInformation: Common.file_list_get_message?) {}

    /**
     * Uses the same Common.file_list_get_message type as the workout and activity list callbacks,
     * so an override can share one handler for all three list replies. The message may be null,
     * and an override must handle that before reading any field.
     */
    override fun onReadRoutePlanListInformation(device: BluetoothDevice?, listInformation: Common.file_list_get_message?) {}

    /**
     * The route plan callbacks from here through onSendRoutePlanFileComplete are all deprecated
     * but still overridden with empty bodies, so implementers that already override them keep
     * compiling. Results arrive as a Kotlin Byte, which is signed and ranges from -128 to 127. A
     * raw code of 0xFF therefore arrives as -1, so compare against unsigned values only after
     * errorCode.toInt() and 0xFF.
     */
    @Deprecated("废弃了")
    override fun onDeleteRoutePlanFile(device: BluetoothDevice?, errorCode: Byte) {}
    /**
     * Delivers the whole RoutePlan.route_plan_data_msg in a single call rather than item by item.
     * Null is allowed, so an override should test for it before reading the message.
     */
    @Deprecated("废弃了")
    override fun onReadRoutePlanList(device: BluetoothDevice?, message: RoutePlan.route_plan_data_msg?) {}
    /**
     * Reports the outcome of sending a route plan file as a Byte code, not a Boolean. Interpreting
     * which values mean success is left to the override.
     */
    @Deprecated("废弃了")
    override fun onSendRoutePlanFileStatus(device: BluetoothDevice?, errorCode: Byte) {}
    /**
     * A Byte result like onSendRoutePlanFileStatus, but reported through a separate callback.
     * Handling only one of the two leaves the other's codes going to the empty default.
     */
    @Deprecated("废弃了")
    override fun onRoutePlanFileSet(device: BluetoothDevice?, errorCode: Byte) {}
    /**
     * Progress is keyed by the Long id, so an override tracking several transfers can keep one
     * counter per id. The size parameter carries no unit or total in the signature, so a
     * percentage needs the total from elsewhere; for example, 2048 of 8192 is 25 percent.
     */
    @Deprecated("废弃了")
    override fun onRoutePlanFileProgress(device: BluetoothDevice?, id: Long, size: Long) {}
    /**
     * The id is a Long of the same type as the progress callback's id, so an override can match
     * the two by value to close a transfer it was tracking. fileType may be null. isSuccess
     * carries the outcome even when fileType is null.
     */
    @Deprecated("废弃了")
    override fun onSendRoutePlanFileComplete(device: BluetoothDevice?, id: Long, fileType: String?, isSuccess: Boolean) {}

    /**
     * 模拟运动文件
     */
    override fun onSimulateFitFile(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 拉取该设备上的活动列表
     */
    override fun onReadActivityListInformation(device: BluetoothDevice?, listInformation: Common.file_list_get_message?) {}

    /**
     * 删除活动运动文件
     */
    override fun onDeleteActivityFitFile(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取活动错误统计
     */
    override fun onActivityReadErrorStatistics(device: BluetoothDevice?, activityID: Long, activityReadErrorStatistics: ErrorCode.ActivityReadErrorStatistics?) {}

    /**
     * 读取活动fit文件进度
     */
    override fun onReadActivityFitFileProgress(device: BluetoothDevice?, fileId: Long, bytesTransformed: Int) {}

    /**
     * 读取活动FIT文件
     */
    override fun onReadActivityFitFileComplete(device: BluetoothDevice?, fileId: Long, byteArray: ByteArray?, isCompleted: Boolean) {}

    /**
     * 读取活动fit文件错误
     */
    override fun onReadActivityFitFileError(device: BluetoothDevice?, fileId: Long, cyclingDataError: ErrorCode.CyclingDataError?) {}

    /**
     * 读取活动列表
     */
    override fun onReadActivityReceived(device: BluetoothDevice?, historyActivityList: List<HistoryActivity?>?) {}

    /**
     * 实时推送返回的byteArray是 fit二进制文件
     */
    override fun onRealTimeTrackingDataReceived(device: BluetoothDevice?, id: Long, fitContent: ByteArray?) {}

    /**
     * 实时推送结束的回调fit内容
     */
    override fun onRealTimeTrackEnd(device: BluetoothDevice?, id: Long, fitContent: ByteArray?) {}

    /**
     * 读取单位设置
     */
    override fun onReadUnit(device: BluetoothDevice?, msg: MutableList<Config.unit_msg?>?) {}

    /**
     * 写入单位设置是否成功
     */
    override fun onWriteUnit(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取页面设置
     */
    override fun onReadPage(device: BluetoothDevice?, msg: MutableList<Config.page_msg?>?, pageStatus: Config.cur_page_status_msg?) {}

    /**
     * 写入页面设置是否成功
     */
    override fun onWritePage(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 发送使用训练课程
     */
    override fun onSendUseWorkout(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 删除训练课程
     */
    override fun onDeleteWorkout(device: BluetoothDevice?, isSuccess: Boolean) {}

    // <editor-fold desc="自行车设置">

    /**
     * 读取用户信息
     */
    override fun onReadUserInformation(device: BluetoothDevice?, msg: Config.user_data_msg?) {}

    /**
     * 写入用户信息
     */
    override fun onWriteUserInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取用户设置的自行车信息
     */
    override fun onReadBikeInformation(device: BluetoothDevice?, msg: MutableList<Config.bike_msg?>?) {}

    /**
     * 设置用户设置的自行车信息
     */
    override fun onWriteBikeInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 添加自行车信息
     *
     * @param isSuccess true 设置成功
     */
    override fun onAddBikeInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 删除自行车信息
     *
     * @param isSuccess true 删除成功
     */
    override fun onDeleteBikeInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取WiFi状态
     *
     * @param isOpen 开启了吗
     */
    @Deprecated("droped")
    override fun onReadWiFiStatus(device: BluetoothDevice?, isOpen: Boolean) {}

    /**
     * 设置WiFi状态
     *
     * @param isSuccess 设置成功了吗
     */
    @Deprecated("droped")
    override fun onSetWiFiStatus(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 配置的自动设置
     */
    override fun onReadAutomaticSetting(device: BluetoothDevice?, message: List<Config.auto_set_msg?>?) {}

    /**
     * 写入自动设置
     */
    override fun onWriteAutomaticSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 写入语言包下载地址
     */
    override fun onWriteLanguagePackDownloadUrl(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 语言包可用列表
     */
    override fun onReadLanguagePackList(device: BluetoothDevice?, languagePackMessage: LanguagePack.language_pack_msg?) {}

    /**
     * 语言包信息
     */
    override fun onReadLanguagePackInformation(device: BluetoothDevice?, languagePackMessage: LanguagePack.language_pack_msg?) {}

    /**
     * 设置语言包状态
     */
    override fun onSetLanguagePack(device: BluetoothDevice?, isSuccess: Boolean) {}


    /**
     * 发送命令超时
     */
    override fun onSendCommandTimeOut(device: BluetoothDevice?, writeCommand: WriteCommand?) {}

    /**
     * 删除语言包
     */
    override fun onDeleteLanguagePack(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 添加语言包
     */
    override fun onAddLanguagePack(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 写入背光设置
     */
    override fun onWriteBackgroundLightSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取背光设置
     */
    override fun onReadBackgroundLightSetting(device: BluetoothDevice?, message: Config.config_msg?) {}

    /**
     * 写入声音设置
     */
    override fun onWriteSoundSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取声音设置
     */
    override fun onReadSoundSetting(device: BluetoothDevice?, message: Config.config_msg?) {}

    /**
     * 动力设置
     *
     * @param isSuccess 写入成功了吗
     */
    override fun onWritePowerSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取动力配置
     */
    override fun onReadPowerSetting(device: BluetoothDevice?, message: Config.config_msg?) {}

    /**
     * 读取语言包
     */
    override fun onReadLanguagePack(device: BluetoothDevice?, message: Config.language_msg?) {}

    /**
     * 读取日志
     */
    override fun onReadLog(device: BluetoothDevice?, message: Log.log_msg?) {}

    /**
     * 读取日志数量
     */
    override fun onReadLogNumber(device: BluetoothDevice?, message: Log.log_msg?) {}

    /**
     * 读取GPS状态
     */
    override fun onReadGPSSetting(device: BluetoothDevice?, message: Config.config_msg?) {}

    /**
     * 设置GPS状态
     */
    override fun onWriteGPSSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取当前页面状态
     */
    override fun onReadPageInformation(device: BluetoothDevice?, pageStatus: Config.cur_page_status_msg?) {}

    // </editor-fold>

    // <editor-fold desc="报警数据信息">

    /**
     * 显示色彩模式配置
     */
    override fun onReadDisplayColorSetting(device: BluetoothDevice?, message: Config.config_msg?) {}

    /**
     * 写入显示色彩模式配置
     */
    override fun onWriteDisplayColorSetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取自定义按键设置
     */
    override fun onReadKeySetting(device: BluetoothDevice?, message: MutableList<Config.key_set_msg?>?) {}

    /**
     * 设置自定义按键
     */
    override fun onWriteKeySetting(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 报警系统设置
     */
    override fun onReadAlarmConfig(device: BluetoothDevice?, message: List<Config.alarm_msg?>?) {}

    /**
     * 设置报警
     */
    override fun onWriteAlarmConfig(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * lap信息配置
     */
    override fun onReadLapConfig(device: BluetoothDevice?, message: MutableList<Config.lap_msg?>?) {}

    /**
     * lap设置
     */
    override fun onWriteLapConfig(device: BluetoothDevice?, isSuccess: Boolean) {}

    // </editor-fold>


    // <editor-fold desc="训练">

    /**
     * 发送团队信息
     */
    override fun onSendTeamInformation(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取训练课程信息
     */
    override fun onReadWorkoutModuleInformation(device: BluetoothDevice?, message: Training.training_message?) {}

    /**
     * 按范围读取训练课程列表
     */
    override fun onReadWorkoutListByRange(device: BluetoothDevice?, message: Training.training_message?) {}


    /**
     * Both the list and each element are nullable, so an override should treat a null list as
     * empty and skip null entries, for example with filterNotNull, before reading any MapData.
     */
    override fun onMapUpdateReceived(device: BluetoothDevice?, mapList: MutableList<MapData?>?) {}

    /**
     * Reports the map update outcome as a signed Byte. Codes above 127 arrive negative unless
     * widened with toInt() and 0xFF.
     */
    override fun onMapUpdateStatus(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * Kept separate from onMapUpdateStatus although both carry a Byte. An override that tracks map
     * updates and implements only one of them leaves the other's codes going to the empty default.
     */
    override fun onMapUpdateError(device: BluetoothDevice?, errorCode: Byte) {}
    // </editor-fold>

    // <editor-fold desc="地图设置">

    override fun onMapProgressReceived(device: BluetoothDevice?, mapList: MutableList<MapData?>?) {}

    /**
     * Reports a map deletion as a single Byte code. It carries no map list, so an override that
     * needs the updated contents must learn them through onMapListReceived.
     */
    override fun onMapDeleteReceived(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * Shares the MutableList<MapData?>? shape with the update, progress and download callbacks, so
     * one null-tolerant routine can process all four.
     */
    override fun onMapListReceived(device: BluetoothDevice?, mapList: MutableList<MapData?>?) {}

    /**
     * Lists the maps being downloaded, and the list may be null or contain null entries. Download
     * success or failure arrives separately through onMapDownloadStatus.
     */
    override fun onMapDownloadReceived(device: BluetoothDevice?, downloadingMapInfoList: MutableList<MapData?>?) {}

    /**
     * Reports the download outcome as a signed Byte. Compare after widening to Int when checking
     * codes above 127.
     */
    override fun onMapDownloadStatus(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * A single Byte covers the deletion of every map in the specified island. An override cannot
     * tell from this callback which individual maps were removed.
     */
    override fun onAllMapInSpecifiedIslandDeleteReceived(device: BluetoothDevice?, errorCode: Byte) {}

    /**
     * Only a Boolean success is reported. The rotation value that was written is not echoed back,
     * so an override must remember what it requested.
     */
    override fun onConfigMapRotation(device: BluetoothDevice?, isSuccess: Boolean) {}

    // </editor-fold>

    // <editor-fold desc="无线网">

    override fun onReadWiFiList(device: BluetoothDevice?, wiFiInformationList: MutableList<WiFiData?>?) {}

    /**
     * Reports whether writing the automatic WiFi setting succeeded, unlike the deprecated
     * onSetWiFiStatus above, which is not in this WiFi group. isSuccess describes the write, not
     * the resulting on/off state.
     */
    override fun onSetWiFiAutoStatus(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * isOpen is the setting's state, not a success flag. The signature carries no separate result,
     * so false is all an override receives whenever the setting reads as off.
     */
    override fun onReadWiFiAutoStatus(device: BluetoothDevice?, isOpen: Boolean) {}

    /**
     * Reports the WiFi connection attempt as a signed Byte code rather than a Boolean. An override
     * must map code values to outcomes itself.
     */
    override fun onConnectWiFiResult(device: BluetoothDevice?, errorCode: Byte) {}

    // </editor-fold>


    // <editor-fold desc="诊断">

    /**
     * 读取工厂诊断数据
     */
    override fun onReadFactoryDebugMessage(device: BluetoothDevice?, message: Factory.factory_msg?) {}

    /**
     * 传感器列表
     */
    override fun onReadSensorList(device: BluetoothDevice?, msg: MutableList<Sensor.sensor_data_message?>?) {}

    /**
     * 连接传感器结果
     */
    override fun onConnectSensorResult(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 删除传感器
     */
    override fun onDelSensorResult(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 设置了某个传感器
     */
    override fun onSetSensorResult(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 退出传感器页面
     */
    override fun onExitSensorPageResult(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 读取配置的序列号
     *
     * @param device 设备
     * @param serialNumber 序列号
     */
    override fun onReadSerialNumber(device: BluetoothDevice?, serialNumber: String) {}

    /**
     * 读取设备状态
     */
    override fun onReadDeviceStatus(device: BluetoothDevice?, msg: DevStatus.dev_status_msg?) {}

    /**
     * 设置控制命令
     */
    override fun onSetControlCommand(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 发送短信通知
     */
    override fun onSendMessageIncomingNotification(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 发送来电通知
     */
    override fun onSendPhoneCallIncomingNotification(device: BluetoothDevice?, isSuccess: Boolean) {}

    /**
     * 挂断电话
     */
    override fun onPhoneCallReject(device: BluetoothDevice?) {}

    /**
     * 星历发送完成
     */
    override fun onSendEphemerisComplete(device: BluetoothDevice?) {}

    /**
     * 绑定完成
     */
    override fun onBonded(device: BluetoothDevice) {}

    /**
     * 等待绑定
     */
    override fun onBondingRequired(device: BluetoothDevice) {}

    /**
     * 绑定失败
     */
    override fun onBondingFailed(device: BluetoothDevice) {}

    /**
     * 正在连接
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {}

    /**
     * 已连接
     */
    override fun onDeviceConnected(device: BluetoothDevice) {}

    /**
     * 失去连接
     */
    override fun onDeviceDisconnected(device: BluetoothDevice) {}

    /**
     * 连接丢失
     */
    override fun onLinkLossOccurred(device: BluetoothDevice) {}

    /**
     * 读取信号强度
     */
    override fun onReadRssi(device: BluetoothDevice?, rssi: Int) {}

    /**
     * 写入序列号
     */
    override fun onWriteSerialNumber(device: BluetoothDevice?, isSuccess: Boolean) {}

    // </editor-fold>

    override fun onDistanceChanged(device: BluetoothDevice, totalDistance: Float, distance: Float, speed: Float) {
    }

    /**
     * Like onDistanceChanged above, this takes a non-null device, so an override can use it
     * without a null check. Cadence and gear ratio arrive together in one call, giving an override
     * a matching pair without combining two separate events.
     */
    override fun onCrankDataChanged(device: BluetoothDevice, crankCadence: Float, gearRatio: Float) {
    }


}
