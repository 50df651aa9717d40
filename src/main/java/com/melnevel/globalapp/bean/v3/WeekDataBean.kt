/*
 * One day entry: a Date string with integer Dis and Time.
 */
package com.melnevel.globalapp.bean.v3

data class WeekDataBean(
    val Date: String,
    val Dis: Int,
    val Time: Int
)
