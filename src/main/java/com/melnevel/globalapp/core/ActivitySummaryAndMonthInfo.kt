/*
 * Holds ride activity totals plus an optional list of year-month entries.
 */
package com.melnevel.globalapp.core

data class ActivitySummaryAndMonthInfo(
    val totalRideActivityCount: Int,
    val totalRideDistance: Double,
    val totalMovingTime: Int,
    val avgSpeed: Double,
    val month: List<MonthInfo>?
) {
    /**
     * isSelected is a mutable var that defaults to false.
     */
    data class MonthInfo(
        val year: String,
        val month: String,
        var isSelected: Boolean = false

    )
}
