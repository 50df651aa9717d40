/*
 * Pairs a numeric code and message with a list of map entries.
 */
package com.melnevel.globalapp.devicemodule.bean

data class MapDataResponse(
    val code: Int,
    val message: String,
    val data: List<MapDataBean>
)
