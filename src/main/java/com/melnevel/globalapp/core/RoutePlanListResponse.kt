package com.melnevel.globalapp.core

/**
 * 路线规划 - 路线列表
 */
data class RoutePlanListResponse(
    val code: Int,
    val message: String,
    val data: RoutInfoWrap
)
