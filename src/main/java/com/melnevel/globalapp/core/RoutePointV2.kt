/*
 * Coordinate value whose descr defaults to null, so only latitude and longitute are required.
 */
package com.melnevel.globalapp.core

data class RoutePointV2(
    val descr: String? = null,
    val latitude: Double,
    val longitute: Double
)
