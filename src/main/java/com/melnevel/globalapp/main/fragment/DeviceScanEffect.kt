/*
 * Builds the body of a DisposableEffect that only logs whether the device is connecting, with
 * nothing to undo on dispose.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.common.LogUtils

/**
 * 按设备连接状态打印日志的 DisposableEffect
 */
internal class DeviceScanEffect(
    private val deviceConnectStatus: State<ConnectStatus?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        // Any status other than DeviceConnecting, null included, takes the stop branch.
        if (deviceConnectStatus.value == ConnectStatus.DeviceConnecting) {
            LogUtils.d("DisposableEffect--  scan")
        } else {
            LogUtils.d("DisposableEffect--   stop")
        }
        // Dispose is empty, so ending or restarting the effect runs no cleanup.
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}
