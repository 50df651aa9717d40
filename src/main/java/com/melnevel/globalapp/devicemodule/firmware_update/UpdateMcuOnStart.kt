/*
 * Start callback for the MCU upload; it logs, then puts the activity into its start state.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 开始上传前的回调
 */
class UpdateMcuOnStart(private val activity: UpdateFirmwareActivity) {
    suspend fun onStart(collector: FlowCollector<Byte>) {
        LogUtils.d("onStart")
        activity.startStates(1)
    }

}
