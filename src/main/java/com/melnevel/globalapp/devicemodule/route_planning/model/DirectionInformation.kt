/*
 * Serializable pair of an optional list of locations and a distance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import java.io.Serializable

data class DirectionInformation(
    val lineLocations: List<Location>?,
    val distance: Double?
): Serializable
