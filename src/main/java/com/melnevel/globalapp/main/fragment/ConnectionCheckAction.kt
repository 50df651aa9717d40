/*
 * Gates the device sync task on Bluetooth connection state, as a no-argument function object. When
 * device info and a name are present, the status it needs depends on the device generation. On a
 * mismatch it shows a toast and stops; otherwise it launches fragment.fragmentSyncTask in the
 * fragment's lifecycle scope.
 */
package com.melnevel.globalapp.main.fragment

import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * ConnectionCheckAction - 连接状态检查操作
 */
class ConnectionCheckAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    
    override fun invoke() {
        // 检查连接状态：未连接时提示并返回，否则启动协程任务
        if (handler.deviceInfo != null && handler.deviceInfo?.deviceName != null) {
            // 根据设备generation检查连接状态
            val generation = handler.deviceInfo?.generation ?: 1
            
            // For example, generation 2 passes with DeviceConnected or Bonded, but generation 1
            // passes only with DeviceReady.
            if (generation > 1) {
                // 新设备(Gen > 1)：需要DeviceConnected或Bonded状态
                if (handler.deviceConnectStatus != ConnectStatus.DeviceConnected && 
                    handler.deviceConnectStatus != ConnectStatus.Bonded) {
                    ToastUtil.show(fragment.getContext(), R.string.please_connect_the_device_first)
                    return
                }
            } else {
                // 旧设备(Gen 1)：需要DeviceReady状态
                if (handler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(fragment.getContext(), R.string.please_connect_the_device_first)
                    return
                }
            }
        }

        // This is also reached when device info or its name is null, because the status checks are
        // skipped then.
        fragment.lifecycleScope.launch { fragment.fragmentSyncTask() }
    }
}
