/*
 * Response wrapper pairing one WeekData with a message and status.
 */
package com.melnevel.globalapp.bean.v3

data class WeekResponse(
    val data: WeekData,
    val msg: String,
    val status: Int
)
