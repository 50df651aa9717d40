/*
 * Completion callback for the MCU update flow; it only logs, whether the flow ended normally or
 * with a cause.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class UpdateMcuOnCompletion {
    suspend fun onCompletion(collector: FlowCollector<Byte>, cause: Throwable?) {
        LogUtils.d("onCompletion")
    }
}
