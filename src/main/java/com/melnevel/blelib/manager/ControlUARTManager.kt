/*
 * Adds a custom control service to the GenericAccessManager layer. It declares the callback
 * interface through which the app learns of control-channel results, such as settings reads and
 * writes, sensor, map, route, WiFi and language-pack operations, transfer errors and timeouts. It
 * also locates the service's two characteristics during service discovery. The inner GATT callback
 * stores the write and notify characteristics in protected fields and clears them when services
 * are invalidated, so subclasses can use them only between those two events. Decoding incoming
 * notifications and reacting to the channel being enabled are left abstract for subclasses.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WiFiData

import java.io.IOException
import java.util.UUID

import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

/**
 * 自研服务
 */
abstract class ControlUARTManager<T : ControlUARTManager.ControlUARTManagerCallback>
    (context: Context) : GenericAccessManager<T>(context) {

    //ControlUARTManagerCallback接口回调
    interface ControlUARTManagerCallback : GenericAccessManagerCallback {

        /**
         * 通讯权限改变
         * @param isDataChannelEnable 数据通道(Data Link) 的变化
         * @param isControlChannelEnable 控制通道(Control Link) 的变化
         */
        fun onChannelEnable(
            device: BluetoothDevice,
            isDataChannelEnable: Boolean,
            isControlChannelEnable: Boolean
        )

        /**
         *
         *   获取卫星星历
         * @param device 连接的设备
         */
        fun onRequestEphemerisInformation(device: BluetoothDevice?)

        /**
         *
         *   向设备发送卫星星历
         * @param device 连接的设备
         */
        fun onSendEphemerisComplete(device: BluetoothDevice?)

        /**
         * 获取设备环境信息
         * @param device 连接的设备
         */
        fun onRequestEnvironmentInformation(device: BluetoothDevice?)

        /**
         * 设置 BLE控制权限
         * @param isSuccess
         */
        fun onSetControlCommand(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 请求 此次连接的BLE 鉴权
         */
        fun onBondingRequest(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * @param isSuccess
         * 向设备发送 此次连接的BLE 鉴权
         */
        fun onSendBondingStatus(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 取消绑定 剔除绑定信息
         */
        fun onCancelBondingStatus(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         *
         * APP建立/解除连接通知
         */
        fun onStartNotificationReceived(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 用户信息
         */
        fun onReadUserInformation(device: BluetoothDevice?, msg: Config.user_data_msg?)

        /**
         * 设置 用户信息
         */
        fun onWriteUserInformation(device: BluetoothDevice?, isSuccess: Boolean)


        /**
         * 请求 日志
         */
        fun onReadLog(device: BluetoothDevice?, message: Log.log_msg?)

        /**
         * 请求 日志数量
         */
        fun onReadLogNumber(device: BluetoothDevice?, message: Log.log_msg?)

        /**
         * 请求 驾驶页页面
         */
        fun onReadPage(
            device: BluetoothDevice?,
            msg: MutableList<Config.page_msg?>?,
            pageStatus: Config.cur_page_status_msg?
        )

        /**
         * 拉取 当前页面驾驶模块信息
         */
        fun onReadPageInformation(device: BluetoothDevice?, pageStatus: Config.cur_page_status_msg?)

        /**
         * 设置 驾驶页页面
         */
        fun onWritePage(device: BluetoothDevice?, isSuccess: Boolean)


        /**
         * 骑行状态改变
         */
        fun onCyclingStatusChange(device: BluetoothDevice?, cyclingStatus: CyclingStatus)


        /**
         * 请求 传感器列表
         */
        fun onReadSensorList(device: BluetoothDevice?, msg: MutableList<Sensor.sensor_data_message?>?)

        /**
         * 搜索 传感器
         */
        fun onSetSensorResult(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 连接 传感器
         */
        fun onConnectSensorResult(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 解除配对 传感器
         */
        fun onDelSensorResult(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 退出 传感器页面
         */
        fun onExitSensorPageResult(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 请求 工厂调试信息
         */
        fun onReadFactoryDebugMessage(device: BluetoothDevice?, message: Factory.factory_msg?)

        /**
         * 合包传输错误
         */
        fun onTransmissionError(device: BluetoothDevice?, msg: String?, errorCode: Int)

        /**
         * Control 命令发送超时
         */
        fun onSendCommandTimeOut(device: BluetoothDevice?, writeCommand: WriteCommand?)

        /**
         * Data 通道发送超时
         */
        fun onTimeOut(device: BluetoothDevice?)

        /**
         * 请求 训练模块信息
         */
        fun onReadWorkoutModuleInformation(
            device: BluetoothDevice?,
            message: Training.training_message?
        )

        /**
         * 使用 训练
         */
        fun onSendUseWorkout(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 请求 获取训练列表
         */
        fun onReadWorkoutListInformation(
            device: BluetoothDevice?,
            listInformation: Common.file_list_get_message?
        )

        /**
         * 添加车辆信息
         */
        fun onAddBikeInformation(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取训练
         */
        fun onReadWorkoutListByRange(
            device: BluetoothDevice?,
            message: Training.training_message?
        )

        /**
         * 删除训练
         */
        fun onDeleteWorkout(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 车辆信息列表
         */
        fun onReadBikeInformation(device: BluetoothDevice?, msg: MutableList<Config.bike_msg?>?)

        /**
         * 设置 车辆信息
         */
        fun onWriteBikeInformation(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 删除车辆信息
         */
        fun onDeleteBikeInformation(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 单位设置
         */
        fun onReadUnit(device: BluetoothDevice?, msg: MutableList<Config.unit_msg?>?)

        /**
         * 设置 单位
         */
        fun onWriteUnit(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 警告参数设置
         */
        fun onReadAlarmConfig(
            device: BluetoothDevice?,
            message: List<Config.alarm_msg?>?
        )

        /**
         * 设置 警告参数配置
         */
        fun onWriteAlarmConfig(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 自动功能参数设置
         */
        fun onReadAutomaticSetting(
            device: BluetoothDevice?,
            message: List<Config.auto_set_msg?>?
        )

        /**
         * 设置 自动功能参数设置
         */
        fun onWriteAutomaticSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 背光设置
         */
        fun onReadBackgroundLightSetting(device: BluetoothDevice?, message: Config.config_msg?)

        /**
         * 设置 背光设置
         */
        fun onWriteBackgroundLightSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 显示颜色设置
         */
        fun onReadDisplayColorSetting(device: BluetoothDevice?, message: Config.config_msg?)

        /**
         * 设置 显示颜色设置
         */
        fun onWriteDisplayColorSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 声音设置
         */
        fun onReadSoundSetting(device: BluetoothDevice?, message: Config.config_msg?)

        /**
         * 设置 声音设置
         */
        fun onWriteSoundSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 按键设置
         */
        fun onReadKeySetting(
            device: BluetoothDevice?,
            message: MutableList<Config.key_set_msg?>?
        )

        /**
         * 设置 按键设置
         */
        fun onWriteKeySetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 GPS设置
         */
        fun onReadGPSSetting(device: BluetoothDevice?, message: Config.config_msg?)

        /**
         * 设置 GPS设置
         */
        fun onWriteGPSSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 固件升级状态消息
         */
        fun onFirmwareUpdateStatus(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 请求 地图更新情况
         */
        fun onMapUpdateStatus(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 请求 地图更新出错
         */
        fun onMapUpdateError(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 地图更新进度
         */
        fun onMapProgressReceived(device: BluetoothDevice?, mapList: MutableList<MapData?>?)

        /**
         * 地图更新信息
         */
        fun onMapUpdateReceived(device: BluetoothDevice?, mapList: MutableList<MapData?>?)

        /**
         * 请求 固件进度
         */
        fun onFirmwareUpdateProgress(device: BluetoothDevice?, progress: Int)

        /**
         * 请求 地图下载情况
         */
        fun onMapDownloadStatus(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 请求 地图下载列表
         */
        fun onMapDownloadReceived(
            device: BluetoothDevice?,
            downloadingMapInfoList: MutableList<MapData?>?
        )

        /**
         * 请求 删除地图结果
         */
        fun onMapDeleteReceived(
            device: BluetoothDevice?,
            errorCode: Byte
        )

        /**
         * 请求 地图列表
         */
        fun onMapListReceived(
            device: BluetoothDevice?,
            mapList: MutableList<MapData?>?
        )

        /**
         * 请求  删除指定数据岛下所有地图
         */
        fun onAllMapInSpecifiedIslandDeleteReceived(
            device: BluetoothDevice?,
            errorCode: Byte
        )

        /**
         * 获取 电源设置
         */
        fun onReadPowerSetting(device: BluetoothDevice?, message: Config.config_msg?)

        /**
         * 设置 电源设置
         */
        fun onWritePowerSetting(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 请求 获取LAP信息
         */
        fun onReadLapConfig(device: BluetoothDevice?, message: MutableList<Config.lap_msg?>?)

        /**
         * 设置 自定义LAP信息
         */
        fun onWriteLapConfig(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 设置 地图旋转
         */
        fun onConfigMapRotation(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 设置 发送路线文件结果
         */
        fun onRoutePlanFileSet(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 设置 发送路线文件进度
         */
        fun onRoutePlanFileProgress(device: BluetoothDevice?, id: Long, size: Long)

        /**
         * 请求 删除路线文件结果
         */
        fun onDeleteRoutePlanFile(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 设置 路线文件传输状态
         */
        fun onSendRoutePlanFileStatus(
            device: BluetoothDevice?,
            errorCode: Byte
        )

        /**
         * 路线文件发送完毕回调
         * @param device 当前连接设备
         * @param id 文件id
         * @param fileType 文件类型
         * @param isSuccess 是否成功
         */
        fun onSendRoutePlanFileComplete(
            device: BluetoothDevice?,
            id: Long,
            fileType: String?,
            isSuccess: Boolean
        )

        /**
         * 请求 路线列表返回
         * device 当前连接的BLE设备
         * message 返回的路线列表文件
         */
        fun onReadRoutePlanList(
            device: BluetoothDevice?,
            message: RoutePlan.route_plan_data_msg?
        )

        /**
         * 请求 路线文件列表信息
         * device 当前连接的BLE设备
         * listInformation 列表信息
         */
        fun onReadRoutePlanListInformation(
            device: BluetoothDevice?,
            listInformation: Common.file_list_get_message?
        )

        /**
         * 请求 进入DFU模式
         */
        fun onEnterDFU(device: BluetoothDevice?, errorCode: Byte)

        /**
         * 获取设备版本数据
         * device 当前连接的BLE设备
         * data App接收到的蓝牙数据
         */

        fun onDeviceVersionDataReceived(device: BluetoothDevice?, data: Data?)

        /**
         * 发送手机短信通知
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSendMessageIncomingNotification(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 手机拒绝来电回调
         * device 当前连接的BLE设备
         */
        fun onPhoneCallReject(device: BluetoothDevice?)

        /**
         * 发送 来电通知
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSendPhoneCallIncomingNotification(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 发送 队伍信息
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSendTeamInformation(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 请求 发送开始实时轨迹上传命令
         * device 当前连接的BLE设备
         * id 轨迹上传实时id
         * fitContent fit文件内容
         */
        fun onRealTimeTrackingDataReceived(
            device: BluetoothDevice?,
            id: Long,
            fitContent: ByteArray?
        )

        /**
         * 请求 发送结束实时轨迹上传命令
         * device 当前连接的BLE设备
         * id 轨迹上传实时id
         * fitContent fit文件内容
         */

        fun onRealTimeTrackEnd(
            device: BluetoothDevice?,
            id: Long,
            fitContent: ByteArray?
        )

        /**
         * 添加 语言包
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onAddLanguagePack(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )


        /**
         * 请求 绑定信息
         * device 当前连接的BLE设备
         * bleData 转化后的data内容
         */
        fun onReadBondingInformation(
            device: BluetoothDevice?,
            bleData: BleData?
        )

        /**
         * 请求 所有语言包信息
         * device 当前连接的BLE设备
         * message 语言信息
         */
        fun onReadLanguagePack(
            device: BluetoothDevice?,
            message: Config.language_msg?
        )

        /**
         * 请求 语言包信息
         * device 当前连接的BLE设备
         * languagePackMessage 语言包信息
         */
        fun onReadLanguagePackInformation(
            device: BluetoothDevice?,
            languagePackMessage: LanguagePack.language_pack_msg?
        )

        /**
         * 请求 语言包列表
         * device 当前连接的BLE设备
         * languagePackMessage 语言包信息列表
         */
        fun onReadLanguagePackList(
            device: BluetoothDevice?,
            languagePackMessage: LanguagePack.language_pack_msg?
        )

        /**
         * 请求 刪除语言包
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onDeleteLanguagePack(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 语言包文件下载开始
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onWriteLanguagePackDownloadUrl(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 设置 语言包
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSetLanguagePack(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 写入 序列号
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onWriteSerialNumber(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 发送 模拟fit文件(调试)
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSimulateFitFile(
            device: BluetoothDevice?,
            isSuccess: Boolean
        )

        /**
         * 读取 序列号
         * device 当前连接的BLE设备
         */
        fun onReadSerialNumber(
            device: BluetoothDevice?,
            serialNumber: String
        )

        /**
         * 请求 获取设备状态
         * device 当前连接的BLE设备
         * msg 当前设备状态信息
         */
        fun onReadDeviceStatus(
            device: BluetoothDevice?,
            msg: DevStatus.dev_status_msg?
        )

        /**
         * 上传 活动文件列表
         * device 当前连接的BLE设备
         * listInformation 列表信息
         */
        fun onReadActivityListInformation(
            device: BluetoothDevice?,
            listInformation: Common.file_list_get_message?
        )

        /**
         * 设置 WiFi状态结果
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSetWiFiStatus(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 设置 WiFi自动功能结果
         * device 当前连接的BLE设备
         * isSuccess 是否成功
         */
        fun onSetWiFiAutoStatus(device: BluetoothDevice?, isSuccess: Boolean)

        /**
         * 获取 WiFi是否打开的状态
         * device 当前连接的BLE设备
         * isOpen WiFi是否打开
         */
        fun onReadWiFiStatus(device: BluetoothDevice?, isOpen: Boolean)

        /**
         * 获取 WiFi自动功能是否打开的状态
         * device 当前连接的BLE设备
         * isOpen WiFi自动功能是否打开
         */
        fun onReadWiFiAutoStatus(device: BluetoothDevice?, isOpen: Boolean)

        /**
         * 获取 设备WiFi列表
         * device 当前连接的BLE设备
         * wiFiInformationList WiFi列表
         */
        fun onReadWiFiList(
            device: BluetoothDevice?,
            wiFiInformationList: MutableList<WiFiData?>?
        )

        /**
         * 获取 WiFi是否连接成功
         * device 当前连接的BLE设备
         * errorCode 错误码
         */
        fun onConnectWiFiResult(
            device: BluetoothDevice?,
            errorCode: Byte
        )
    }

    /**
     * 实现 功能服务
     */
    protected abstract inner class ControlUARTManagerGattCallback : GenericAccessManagerGattCallback() {
        /**
         * Runs during service discovery to look up the control service on the connected
         * peripheral. The fields are assigned here as a side effect, so any later code that writes
         * to or listens on the control channel depends on this method having run for the current
         * connection. The Boolean result is true when either this layer or any parent layer found
         * something.
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // Android's getService returns null when the peripheral exposes no service with this
            // UUID, as on a device without the control service.
            val service = gatt.getService(Control_UART_SERVICE_UUID)
            // When the service is missing, the fields are not reassigned and keep their previous
            // values. Those values are null at construction and after onServicesInvalidated, which
            // is what makes the null checks in the return expression meaningful.
            if (service != null) {
                // getCharacteristic also returns null if the service exists but lacks that
                // characteristic, so each field must be checked on its own. TX is the side the
                // peripheral sends data on.
                mControlTxCharacteristic = service.getCharacteristic(Control_TX_CHAR_UUID)
                // RX is the side the app writes commands to. The two lookups are independent, so a
                // device exposing only one of them leaves exactly one field non-null.
                mControlRxCharacteristic = service.getCharacteristic(Control_RX_CHAR_UUID)
            }
            // Logs only whether each characteristic was found, as true or false. That is enough to
            // tell from the log whether the control channel is usable on this connection.
            log(
                "sdk初始化 ",
                "获取特征  mControlRxCharacteristic " + (mControlRxCharacteristic != null) + "  mControlTxCharacteristic " + (mControlTxCharacteristic != null)
            )
            // super is called first for a reason. Because || short-circuits, placing the call
            // after the null checks would skip the parent's isOptionalServiceSupported, and
            // whatever it assigns, whenever a control characteristic was found. Worked case: a
            // peripheral exposing only RX gives super false, RX non-null and TX null, so the
            // result is true. A peripheral with neither the control service nor anything the
            // parent finds gives false.
            return (super.isOptionalServiceSupported(gatt)
                    || mControlRxCharacteristic != null || mControlTxCharacteristic != null)
        }

        /**
         * Called when the cached services stop being valid. Clearing the references ensures later
         * code sees null rather than characteristics belonging to a GATT session that no longer
         * applies.
         */
        override fun onServicesInvalidated() {
            // Both control fields are reset together. From here on, code that writes commands or
            // expects notifications must treat the control channel as unavailable until discovery
            // runs again.
            mControlRxCharacteristic = null
            mControlTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mControlTxCharacteristic")
            // The parent callback is invoked last, after this layer's fields are already null.
            // Each layer handles its own fields and then delegates up the chain, the same shape as
            // isOptionalServiceSupported.
            super.onServicesInvalidated()
        }
    }




    /**
     * Characteristic the app writes control commands to. It is assigned in
     * isOptionalServiceSupported and nulled in onServicesInvalidated. Null means the connected
     * device lacks it or services were invalidated, so subclass code must check for null before
     * building a write request. It is protected and mutable so the inner GATT callback and
     * subclasses share one reference.
     */
    protected var mControlRxCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Characteristic the peripheral sends control data on. It follows the same lifecycle as the RX
     * field and is the source of the payloads passed to onControlTxReceived.
     */
    protected var mControlTxCharacteristic: BluetoothGattCharacteristic? = null




    /**
     * Called with the data received on the control TX characteristic.
     */
    @Throws(
        IOException::class,
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        InvalidRequestException::class,
        RequestFailedException::class
    )
    protected abstract fun onControlTxReceived(
        device: BluetoothDevice,
        data: Data,
        characteristic: BluetoothGattCharacteristic
    )

    /**
     * Called when the control channel has been enabled.
     */
    protected abstract fun onControlChannelEnabled(device: BluetoothDevice)

    /**
     * UUIDs of the control service and its two characteristics. All three share one 128-bit value
     * and differ only in the last digit of the first group: 1 for the service, 2 for the write
     * characteristic and 3 for the notify characteristic. A single mistyped digit would therefore
     * silently point a lookup at the wrong attribute. Being internal, they are visible to the
     * whole module.
     */
    companion object {
        //自研服务uuid
        internal val Control_UART_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca8e")

        //写 特征的 uuid
        internal val Control_RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca8e")

        //通知 特征的 uuid
        internal val Control_TX_CHAR_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca8e")
    }
}
