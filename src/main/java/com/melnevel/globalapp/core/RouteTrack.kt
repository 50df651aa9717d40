/*
 * Immutable triple of Latitude, Longitute and Alt doubles, compared field by field.
 */
package com.melnevel.globalapp.core

data class RouteTrack(
    val Latitude: Double,
    val Longitute: Double,
    val Alt: Double
)
