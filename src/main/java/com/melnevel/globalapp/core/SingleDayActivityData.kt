package com.melnevel.globalapp.core

/**
 * 单日骑行活动数据模型
 * @property previous 前一天日期字符串
 * @property next 后一天日期字符串
 * @property thisWeek 当周骑行数据列表
 * @property activity 当日骑行活动列表
 */
data class SingleDayActivityData(
    val previous: String,
    val next: String,
    val thisWeek: List<DayActivity>,
    val activity: List<RideActivity>?
)
