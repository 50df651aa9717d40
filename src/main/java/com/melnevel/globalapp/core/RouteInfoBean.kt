/*
 * Holds a planned route: optional start point, waypoints, end point and tracks, all nullable, and
 * Serializable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class RouteInfoBean(
    val startPoint: RoutePointBean?, // 开始点
    val points: List<RoutePointBean>?, // 途经点
    val endPoint: RoutePointBean?, // 结束点
    val tracks: List<Track>?
) : Serializable
