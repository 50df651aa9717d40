package com.melnevel.globalapp.core

/**
 * 路线信息
 */
data class RouteInformation(
    val routeId: Int,
    val title: String
)
