/*
 * Data class holding a latitude, a longitude and an integer ver value.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class InnerLocation(
    val lat: Double,
    val lon: Double,
    val ver: Int,
)
