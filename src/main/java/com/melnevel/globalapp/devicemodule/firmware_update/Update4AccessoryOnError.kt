/*
 * Handles a failed accessory update flow by logging the failure and then closing the activity.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 这个只是给码表重启使用的，所以当有异常时直接关闭页面
 */
class Update4AccessoryOnError(private val activity: UpdateFirmwareActivity) {
    suspend fun onError(collector: FlowCollector<Byte>, e: Throwable) {
        // A CommandError is logged by its errorType, and any other exception by its message.
        LogUtils.e(
            "sendFirmwareToDevice 升级失败 " +
                "重启码表命令 码表直接重启了 不回我 exception：${if (e is CommandError) e.errorType else e.message}"
        )
        activity.finish()
    }
}
