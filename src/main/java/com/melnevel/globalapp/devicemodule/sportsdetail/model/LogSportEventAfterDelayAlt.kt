/*
 * Waits 100 ms without blocking the thread, then reports sport event 1 to SportDetailAnalysis.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

import kotlinx.coroutines.delay

/**
 * @Description 延迟 100 毫秒后上报运动事件
 */
internal suspend fun logSportEventAfterDelayAlt() {
    // The report is skipped if the coroutine is cancelled here.
    delay(100)
    SportDetailAnalysis.logSportEvent(1)
}
