package com.melnevel.globalapp.bean.api.v2.activityStatistics

/**
 * One year of the yearly statistics: the year and the distance ridden in each of its months.
 */
data class YearStatistics(val year: Int, val months: List<MonthBean>) {
    data class MonthBean(val monthDistance: Float)
}
