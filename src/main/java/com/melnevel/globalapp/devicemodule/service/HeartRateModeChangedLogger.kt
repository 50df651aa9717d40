/*
 * Logs a debug line when the device reports a heart-rate mode change.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils

object HeartRateModeChangedLogger : Function0<Unit> {
    override fun invoke() {
        LogUtils.d("收到外设主动发送的信息---   心率运动模式改变了")
    }
}
