/*
 * Immutable value pairing a Descr string with Latitude and Longitute doubles, compared by value.
 */
package com.melnevel.globalapp.core

data class RoutePoint(
    val Descr: String,
    val Latitude: Double,
    val Longitute: Double
)
