/*
 * Suspends for 100 ms, then reports sport event 1 to SportDetailAnalysis.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

import kotlinx.coroutines.delay

/**
 * @Description 延迟 100 毫秒后上报运动事件
 */
internal suspend fun logSportEventAfterDelay() {
    // Cancelling the calling coroutine during this wait skips the report.
    delay(100)
    SportDetailAnalysis.logSportEvent(1)
}
