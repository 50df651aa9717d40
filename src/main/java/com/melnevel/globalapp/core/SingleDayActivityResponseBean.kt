/*
 * Wraps single-day ride activity data with a status code and message.
 */
package com.melnevel.globalapp.core

data class SingleDayActivityResponseBean(
    val status: Int,
    val msg: String,
    val data: SingleDayActivityData
)
