/*
 * Serializable route value: start, waypoints, end, direction data and way type. Its equals and
 * hashCode also use a random number drawn for each instance. As a result, two routes with the same
 * fields are still unequal, which lets list lookups find one particular instance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import java.io.Serializable

data class RouteStructure(
    val startLocation: Location?,
    val waypoints: List<Location>?,
    val endLocation: Location?,
    val directionInformation: DirectionInformation?,
    val wayType: WayType = WayType.OneWay,
) : Serializable {

    /**
     * Drawn in the constructor, so each new instance gets its own value, including copies made
     * with copy().
     */
    val randomNumber = Math.random()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteStructure

        if (randomNumber != other.randomNumber) return false
        if (startLocation != other.startLocation) return false
        if (waypoints != other.waypoints) return false
        if (endLocation != other.endLocation) return false
        if (directionInformation != other.directionInformation) return false
        if (wayType != other.wayType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startLocation?.hashCode() ?: 0
        result = 31 * result + (waypoints?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (directionInformation?.hashCode() ?: 0)
        result = 31 * result + wayType.hashCode()
        // Includes randomNumber so that hashCode agrees with equals.
        result = 31 * result + randomNumber.hashCode()
        return result
    }
}
