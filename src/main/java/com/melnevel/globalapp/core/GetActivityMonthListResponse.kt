/*
 * Wraps a list of MyActivityInfo under status and msg fields.
 */
package com.melnevel.globalapp.core

data class GetActivityMonthListResponse(
    val status: Int,
    val msg: String,
    val data: List<MyActivityInfo>
)
