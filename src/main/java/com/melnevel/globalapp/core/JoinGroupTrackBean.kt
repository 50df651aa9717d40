/*
 * Groups a direction Int, lat and lng Doubles and a teamTraceId string together.
 */
package com.melnevel.globalapp.core

data class JoinGroupTrackBean(
    val direction: Int,
    val lat: Double,
    val lng: Double,
    val teamTraceId: String
)
