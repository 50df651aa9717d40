/*
 * Pairs an integer status and message with one DetailLineBeanVer2 payload.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.DetailLineBeanVer2

data class RouteDetailsForCNXResponse(
    val status:Int,
    val msg:String,
    val data:DetailLineBeanVer2,
)
