package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * A provider that retrieves POI (Point of Interest) information from a [Location] object.
 *
 * @property location The [Location] instance containing POI information.
 */
class PoiInformationProvider(
    private val location: Location
) {
    /**
     * Retrieves the POI information from the provided [location].
     *
     * @return A string representing the POI information. Returns an empty string if no information is available.
     */
    suspend operator fun invoke(): String {
        // A missing value becomes an empty string, so callers cannot tell missing information from
        // blank information.
        return location.poiInformation ?: ""
    }
}
