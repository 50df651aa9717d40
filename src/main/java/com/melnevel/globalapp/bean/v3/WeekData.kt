/*
 * Holds per-day WeekDataBean entries plus integer MaxDis, RideDistance and RideTime values.
 */
package com.melnevel.globalapp.bean.v3

data class WeekData(
    val DayList: List<WeekDataBean>,
    val MaxDis: Int,
    val RideDistance: Int,
    val RideTime: Int
)
