/*
 * Handles confirming a device delete: it sets a removal flag in preferences, closes the delete
 * dialog, requests Bluetooth connect permission, then decides in a coroutine how to drop the
 * device. First-generation devices, accessories and devices whose generation is missing or below 2
 * are only disconnected. Generation 2 and above need a ready link, and for generations 2 and 4 an
 * empty firstQueue, before a cancel-bonding command is sent. If the device confirms, the server is
 * asked to delete the binding. The loading dialog is shown once permission is fully granted and is
 * cleared again before each return.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetDeviceInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the no-argument function type, so an instance can be passed wherever a () -> Unit
 * callback is expected. Both MutableState flags are shared with whatever UI reads them.
 */
internal class DeleteBindingAction(
    private val fragment: DeviceManagementFragment,
    private val scope: CoroutineScope,
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val isShowLoadingDialog: MutableState<Boolean>,
    private val isShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        // 设置remove标记
        val sharedPreferences = fragment.requireContext()
            .getSharedPreferences("connect", Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.apply {
            // This is written before the permission request, so the flag stays set even if
            // permission is denied or no unbinding follows.
            putBoolean("remove", true)
            apply()
        }
        // The delete dialog closes at once, whatever the permission result.
        isShowDeleteDialog.value = false
        // AndroidPermission
        XXPermissions.with(fragment.requireContext())
            .permission("android.permission.BLUETOOTH_CONNECT") // 申请单个权限
            .request(object : OnPermissionCallback {
                @Suppress("PropertyName")
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    scope.launch {
                        // A partial grant counts as refusal: the warning is shown and the work
                        // stops before the loading dialog appears.
                        if (!all) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.warn_enable_permission),
                                Toast.LENGTH_LONG
                            ).show()
                            return@launch
                        }
                        isShowLoadingDialog.value = true
                        LogUtils.d("indexedBleManagerHandler?.manager = ${indexedBleManagerHandler.manager} ")
                        // Without a manager there is nothing to unbind. The loading dialog is
                        // hidden here because this return happens before the try/finally below.
                        val manager = indexedBleManagerHandler.manager ?: run {
                            isShowLoadingDialog.value = false
                            return@launch
                        }
                        val indexedDeviceItem = indexedBleManagerHandler
                        val isAccessory = indexedDeviceItem.deviceInfo?.isAccessory == true

                        // 1代、配件 disconnectDevice
                        if (manager.igpDeviceType?.generation == 1 || isAccessory) {
                            indexedDeviceItem.disconnect()
                            LogUtils.d("----disconnectDevice---- 1代设备 or 配件 断开连接")
                            isShowLoadingDialog.value = false
                            return@launch
                        }
                        // 2代、4代、没连接 正常的disconnectDevice
                        if ((manager.igpDeviceType?.generation ?: 0) < 2) {
                            indexedDeviceItem.disconnect()
                            isShowLoadingDialog.value = false
                            return@launch
                        }
                        var isDelDeviceBindingSuccess = false
                        try {
                            LogUtils.d("king__isConnected = ${manager.isConnected}  isReady = ${manager.isReady}")
                            // Throwing jumps to catch and then finally, which disconnects with
                            // isDelDeviceBindingSuccess still false.
                            if (!manager.isReady) {
                                throw Exception("king__未连接 直接断开连接")
                            }
                            manager.igpDeviceType?.let {
                                if (it.generation == 2) {
                                    LogUtils.d("king__firstQueue size = ${indexedDeviceItem.manager?.firstQueue?.size}")
                                    // A null manager or queue makes the size null, which also
                                    // differs from 0 and throws. Only a queue that exists and is
                                    // empty lets the command through.
                                    if (indexedDeviceItem.manager?.firstQueue?.size != 0) {
                                        throw Exception("king__2代设备 通道被占用了 不能发送解绑命令了 直接断开连接")
                                    }
                                }
                            }
                            manager.igpDeviceType?.let {
                                if (it.generation == 4) {
                                    LogUtils.d("king__firstQueue size = ${indexedDeviceItem.manager?.firstQueue?.size}")
                                    // Generation 4 waits one second before reading the queue size,
                                    // so the check sees the queue after that pause.
                                    delay(1000)
                                    if (indexedDeviceItem.manager?.firstQueue?.size != 0) {
                                        throw Exception("king__4代设备 通道被占用了 不能发送解绑命令了 直接断开连接")
                                    }
                                }
                            }
                            val sendCancelBonding = indexedDeviceItem.manager?.sendCancelBonding()
                            // A null result from a missing manager counts as failure, just like
                            // false.
                            val isSuccess = sendCancelBonding?.await()
                            LogUtils.d("king__发送 取消绑定 isSuccess = $isSuccess")
                            if (isSuccess == true) {
                                // The flag depends only on the device's answer. The server request
                                // is only enqueued, so its outcome does not change the value
                                // passed to disconnect.
                                isDelDeviceBindingSuccess = true
                                NewApiService.instance
                                    .delDeviceBinding(
                                        GetDeviceInfoRequestBean(
                                            indexedDeviceItem.deviceInfo?.manufactureData ?: "",
                                            indexedDeviceItem.deviceInfo?.deviceName ?: ""
                                        )
                                    ).enqueue(DelDeviceBindingCallback())
                            } else {
                                LogUtils.e("king__解绑 失败")
                            }
                        } catch (e: Exception) {
                            LogUtils.d("king__Exception $e")
                        } finally {
                            // 无论是否解绑成功，都要执行断开操作
                            indexedDeviceItem.disconnect(isDelDeviceBindingSuccess)
                            LogUtils.d("king__----disconnectDevice---- isDelDeviceBindingSuccess = $isDelDeviceBindingSuccess")
                            isShowLoadingDialog.value = false
                        }
                    }
                }

                // Shows the same warning as a partial grant. No coroutine is launched, so the
                // loading dialog never appears.
                override fun onDenied(permissions: List<String>, all: Boolean) {
                    super.onDenied(permissions, all)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.warn_enable_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }
}
