/*
 * Holds a map coordinate with optional poiInformation, altitude and accumulated route values, and
 * converts it through GpsMath unless the map is a MapboxMapImplement. Equality and hashing use
 * only latitude and longitude.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.devicemodule.base.twoDecimals
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement

import java.io.Serializable

data class Location(
    var latitude: Double,
    var longitude: Double,
    var poiInformation: String? = null,
    var altitude: Double? = null,
    var accumulatedDistance: Double? = null,
    var accumulatedAscent: Double? = null,
    var accumulatedAscentDistance: Double? = null
) : Serializable {
    /**
     * Points match on coordinates alone, even when the other fields differ; hashCode below uses
     * the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Location)?.latitude == latitude && other.longitude == longitude
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    /**
     * Compares each coordinate after applying twoDecimals.
     */
    fun isNearBy(location: Location): Boolean {
        return latitude.twoDecimals() == location.latitude.twoDecimals() && longitude.twoDecimals() == location.longitude.twoDecimals()
    }

    /**
     * With a MapboxMapImplement the receiver itself is returned; otherwise the converted copy
     * keeps poiInformation but drops altitude and the accumulated values.
     */
    fun decrypt(mapInterface: MapViewAbstractLayer): Location {
        return if (mapInterface is MapboxMapImplement) {
            this
        } else {
            val result = GpsMath.gcj_decrypt(latitude, longitude)
            Location(result[0], result[1], poiInformation)
        }
    }

    /**
     * Same pattern as decrypt, with the same fields dropped on the converted copy.
     */
    fun encrypt(mapInterface: MapViewAbstractLayer): Location {
        return if (mapInterface is MapboxMapImplement) {
            this
        } else {
            val result = GpsMath.gcj_encrypt(latitude, longitude)
            Location(result[0], result[1], poiInformation)
        }
    }
}
