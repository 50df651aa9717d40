/*
 * Route whose start and end points are required; waypoints and tracks may be null.
 */
package com.melnevel.globalapp.core

data class RouteInformationV2(
    val startPoint: RoutePointV2, // 开始点
    val points: List<RoutePointV2>?, // 途经点
    val endPoint: RoutePointV2, // 结束点
    val tracks: List<RoutePointV2>?
)
