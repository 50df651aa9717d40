/*
 * Read-only route fields, including Distance and Duration as Long and Ascent and Descent as
 * Double, plus Tracks and Navs lists.
 */
package com.melnevel.globalapp.core

/**
 * No property has a default, so every caller must supply all ten values.
 */
data class CreateRouteRequestBean(
    val MemberId: String,
    val Title: String,
    val Descr: String,
    val Distance: Long,
    val Duration: Long,
    val Ascent: Double,
    val Descent: Double,
    val Lang: Int,
    val Tracks: List<RouteTrack>,
    val Navs: List<RouteNav>,
)
