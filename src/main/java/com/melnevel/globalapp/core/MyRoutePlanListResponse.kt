/*
 * Response envelope holding a status code, message and MyLineInfo list.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.MyLineInfo

data class MyRoutePlanListResponse(
    val status: Int,
    val msg: String,
    val data: List<MyLineInfo>
)
