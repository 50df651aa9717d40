/*
 * Response wrapper carrying a status code, message and list of MapInfo.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.MapInfo

data class GetMapListResponseBean(
    val status: Int,
    val msg: String,
    val data: List<MapInfo>
)
