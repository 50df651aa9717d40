/*
 * Immutable data class holding a direction, a latitude/longitude pair and teamTraceName.
 */
package com.melnevel.globalapp.core

data class CreateGroupTrackBean(
    val direction: Int,
    val lat: Double,
    val lng: Double,
    val teamTraceName: String
)
