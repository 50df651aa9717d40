/*
 * Same shape as the CNX response, but carrying a DetailLineBean payload.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.DetailLineBean

data class RouteDetailsResponse(
    val status:Int,
    val msg:String,
    val data:DetailLineBean,
)
