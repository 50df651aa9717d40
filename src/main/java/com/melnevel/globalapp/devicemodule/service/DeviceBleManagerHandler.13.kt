package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * Runs the bonding step once a device is ready. It reads the device's own bonding status and then
 * either continues to afterBind, requests bonding, or reports the connection as failed or already
 * bound.
 */
class DeviceBleManagerHandler {

    private var manager: IGPDeviceManager? = null

    private var connectCallBack: ((connectState: StateDuringConnection) -> Unit)? = null

    private lateinit var handlerMainScope: CoroutineScope

    private var isFirstConnection = false

    private var isReconnect = false

    companion object {
        fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = ROUTE_PLAN_FILE_TYPE_MAP
    }

    /**设备准备好了,
     * 判断写入的 readBondingCommand 数据,如果 数据是 0,需要发送 1.请求绑定指令,如果是1,不需要再写入指令,如果是 2,表示已经被别人绑定了
     *   1.如果 不管是重连，还是绑定过程中的连接，密码正确情况下，都应该继续触发绑定流程
     *   2.如果解绑失败，返回 被别人绑定了的状态,且目前不处于绑定重连的步骤当中，都应该直接返回 已经绑定的状态*/
    private fun afterDeviceReadyForBindDevice(device: BluetoothDevice) {
        //0:未绑定其他设备，1:已与当前智能设备绑定
        //2:已与其他智能设备绑定
        LogUtils.e("onDeviceReady--是否绑定=${(device.bondState == BluetoothDevice.BOND_BONDED)}")
        // An existing system-level bond with the phone skips reading the device's bonding
        // information entirely.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
            //已经绑定,不需要请求绑定
            afterBind(device)
        } else {
            // The status is set before the delayed read, so it is already BondingRequired while
            // the read is pending.
            deviceConnectStatus = ConnectStatus.BondingRequired
            handlerMainScope.launch {
                // Waits 300 ms after the device is ready before sending the first bonding command.
                delay(300)
                kotlin
                    .runCatching {
                        // Any throw in this chain, including from await, goes to onFailure. A null
                        // manager yields a null result, which the null branch handles.
                        manager?.readBondingInformation()
                            ?.setOnCheckDataBytes(
                                CheckBytesCallback(this@DeviceBleManagerHandler)
                            )
                            ?.setOnCheckDataForStatistics(
                                CheckStatisticsCallback(this@DeviceBleManagerHandler)
                            )
                            ?.await()
                    }
                    .onSuccess { result ->
                        result?.status.run {
                            LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onSuccess BindingState:${this}")
                            //4.处理当前绑定信息
                            readBondingInformationFromDevice = this
                            when (this) {
                                // An unreadable status does not stop the connection; it continues
                                // as if bonded.
                                null -> {
                                    //读取绑定信息失败
                                    afterBind(device)
                                }
                                //0:未绑定其他设备
                                0 -> {
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "成功",
                                    )
                                    kotlin
                                        .runCatching { manager?.requestBonding2() }
                                        .onSuccess { result ->
                                            LogUtils.d("--连接相关-- onDeviceReady,请求绑定是否成, onSuccess:$result")
                                            if (result == true) {
                                                ConnectDataCollection.addLog(
                                                    this@DeviceBleManagerHandler,
                                                    ConnectStepName.RequestBonding,
                                                    "成功",
                                                )
                                            } else {
                                                ConnectDataCollection.addLog(
                                                    this@DeviceBleManagerHandler,
                                                    ConnectStepName.RequestBonding,
                                                    "返回结果失败：$result",
                                                )
                                                ConnectDataCollection.reportConnectData(connectLog)
                                            }
                                            // Only an explicit false fails the connection and
                                            // queues a disconnect.
                                            if (result == false) {
                                                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                                //disconnect
                                                manager?.disconnect()?.enqueue()
                                            }
                                        }
                                        .onFailure {
                                            // A CommandError is logged by its error type name; any
                                            // other throwable is logged by its message.
                                            val s = if(it is CommandError) "请求绑定,失败:${it.errorType?.name}" else"请求绑定,失败:${it.message}"
                                            LogUtils.d("--连接相关-- onDeviceReady,请求绑定, onFailure:${s}")
                                            ConnectDataCollection.addLog(
                                                this@DeviceBleManagerHandler,
                                                ConnectStepName.RequestBonding,
                                                "错误 $s",
                                            )
                                            ConnectDataCollection.reportConnectData(connectLog)
                                            connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                            //disconnect
                                            manager?.disconnect()?.enqueue()
                                        }
                                }
                                //已与当前智能设备绑定
                                1 -> {
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "被自己绑定了  $this",
                                    )
                                    LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")

                                    //已经绑定,不需要请求绑定
                                    afterBind(device)
                                }
                                2 -> {
                                    //已与其他智能设备绑定 2
                                    ConnectDataCollection.addLog(
                                        this@DeviceBleManagerHandler,
                                        ConnectStepName.ReadBondingInfo,
                                        "被别人绑定了  $this",
                                    )
                                    // Status 2 still continues when reconnecting or when this is
                                    // not the first connection. Only a first, non-reconnect
                                    // connection reports AlreadyBound and disconnects.
                                    if (isReconnect || !isFirstConnection) {
                                        //1.如果 不管是重连，还是绑定过程中的连接，密码正确情况下，都应该继续继续绑定流程
                                        afterBind(device)
                                    } else {
                                        //2.如果解绑失败，且目前不处于绑定重连的步骤当中，都应该直接返回 已经绑定的状态
                                        ConnectDataCollection.reportConnectData(connectLog)
                                        // The callback fires before the disconnect is queued.
                                        connectCallBack?.invoke(StateDuringConnection.AlreadyBound)
                                        //disconnect
                                        manager?.disconnect()?.enqueue()
                                    }
                                }
                            }
                        }
                    }
                    .onFailure {
                        val s = if(it is CommandError) "读取绑定信息,失败:${it.errorType?.name}" else"读取绑定信息,失败:${it.message}"
                        connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                        LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onFailure:${s}")
                        ConnectDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            ConnectStepName.ReadBondingInfo,
                            "失败 $s",
                        )
                        ConnectDataCollection.reportConnectData(connectLog)

                    }
            }
        }
    }

    /**
     * Devices on this path skip bonding checks and go straight to afterBind.
     */
    private fun afterDeviceReadyForNotBound(device: BluetoothDevice) {
        afterBind(device)
    }

    /**
     * 获取验证码
     */
    fun afterDeviceReadyForVerificationCode(device: BluetoothDevice) {
        //准备好了
        //因为随机数的生成和显示必须是同一个,
        // 所以根据随机数生成加密数据，和获取校验 都要注意，跟着同一个随机数来
        if (isReconnect || !isFirstConnection) {
            // This uses the same condition as bonding status 2: reconnects and non-first
            // connections skip the pairing code.
            afterBind(device)
        } else {
            val handler = MainScope()
            handler.launch {
                //生成一个3位数的字符串
                val randoms = (100..999).random(SecureRandom().asKotlinRandom()).toString()
                LogUtils.d("randoms = ${randoms}")
                // The same three-digit string (100..999 inclusive, from SecureRandom) is used for
                // the pairing code and the popup, so the shown code matches the device's check.
                getPairingCode(randoms)
                    .onSuccess {
                        LogUtils.d("--连接相关-- 获取配对码 onSuccess = ${it}")
                        // postValue delivers asynchronously, so observers may receive the code
                        // after this coroutine continues.
                        popupPairingBoxLiveData.postValue(randoms)
                    }
                    .onFailure {
                        LogUtils.d("--连接相关-- 获取配对码 onFailure = ${it}")
                        // Failing to get a pairing code does not fail the connection; it continues
                        // to afterBind.
                        afterBind(device)
                    }
            }
        }
    }

}
