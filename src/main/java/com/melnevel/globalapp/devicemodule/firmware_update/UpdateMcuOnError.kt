/*
 * Handles a failed MCU update flow: it logs the exception message, reports the failure to Firebase
 * Analytics with the device's firmware code, and then closes the activity.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 这个只是给码表重启使用的，所以当有异常时直接关闭页面
 */
class UpdateMcuOnError(private val activity: UpdateFirmwareActivity) {
    suspend fun onError(collector: FlowCollector<Byte>, e: Throwable) {
        LogUtils.e("sendFirmwareToDevice 升级失败 重启码表命令 码表直接重启了 不回我 exception：${e.message}")
        // If the BLE manager handler is null, 0 is reported as the firmware code.
        FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
            activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
            "reboot 630 device fail"
        )
        activity.finish()
    }
}
