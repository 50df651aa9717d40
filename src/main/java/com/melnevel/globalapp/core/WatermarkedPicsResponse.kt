/*
 * Wraps a list of WatermarkedPicsInfo items with a numeric code and message.
 */
package com.melnevel.globalapp.core

data class WatermarkedPicsResponse(
    val code: Int,
    val message: String,
    val data: List<WatermarkedPicsInfo>
)
