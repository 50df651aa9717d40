package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.activityStatistics.MonthStatistics

//月统计
data class GetMonthStatisticsResponse(
    val status: Int,
    val msg: String,
    val data: MonthStatistics
)
