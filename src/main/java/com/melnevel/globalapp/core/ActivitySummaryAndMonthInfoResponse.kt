/*
 * Wraps an ActivitySummaryAndMonthInfo payload with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class ActivitySummaryAndMonthInfoResponse(
    val code : Int,
    val message: String,
    val data: ActivitySummaryAndMonthInfo
)
