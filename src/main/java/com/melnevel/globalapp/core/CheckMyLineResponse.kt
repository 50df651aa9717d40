/*
 * Holds a non-null List of MyRoadId as data, alongside an Int status and msg text.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.MyRoadId

data class CheckMyLineResponse(
    /** 获得自己的路线信息 是否成功 */
    val status: Int,
    val msg: String,
    val data: List<MyRoadId>
)
