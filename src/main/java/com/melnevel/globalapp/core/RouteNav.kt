package com.melnevel.globalapp.core

/**
 * 路线导航数据类
 */
data class RouteNav(
    val Latitude : Double,
    val Longitute : Double,
    val Type : Int,
    val Info : String
)
