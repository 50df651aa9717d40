/*
 * Wraps the monthly ride ranking statistics with a response code and a message.
 */
package com.melnevel.globalapp.core

data class MonthRideRankingStatisticsResponse(
    val code: Int,
    val message: String,
    val data: MonthRideRankingStatistics,
)
