/*
 * Holds a status number, a msg text and a list of yearly statistics.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.activityStatistics.YearStatistics

data class GetYearStatisticsResponse(
    val status:Int,
    val msg:String,
    val data:List<YearStatistics>
)
