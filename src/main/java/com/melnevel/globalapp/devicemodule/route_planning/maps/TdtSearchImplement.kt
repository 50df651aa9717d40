/*
 * Searches places by keyword, putting in front of it the city found by reverse-geocoding the given
 * location. It also turns the returned Poi objects into names and coordinates. The city stays in a
 * field across calls, so a search with no location, or with a failed lookup, reuses the last city
 * found.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.blankj.utilcode.util.GsonUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class TdtSearchImplement : PlaceSearchLayer {
    // "XXXXX" is replaced by the search keyword
    val postString = "{\"keyWord\":\"XXXXX\",\"level\":\"11\",\"mapBound\":\"72.004,0.8293,137.8347,55.8271\",\"queryType\":\"1\",\"count\":\"20\",\"start\":\"0\"}"
    var city = ""

    override suspend fun searchPlace(location: Location?, place: String): List<Any>? {
        location?.apply {
            kotlin.runCatching {
                val tdtResponse = NewApiService.getInstance()
                        .getTdtAddress(
                            GsonUtils.toJson(
                                InnerLocation(location.latitude, location.longitude, 1)
                            )
                        )
                city = tdtResponse.result.addressComponent.city
            }
        }
        // toJson quotes and escapes the joined text, so replacing the quoted placeholder keeps the
        // body valid JSON. For example, city "A" and place "B" give "keyWord":"AB". Any failure
        // returns null.
        return kotlin.runCatching {
            NewApiService.getInstance()
                    .searchTdt(postString.replace("\"XXXXX\"", GsonUtils.toJson(city + place)))
                    .pois
        }.getOrNull()
    }

    override fun getPlaceName(searchResult: Any) = (searchResult as Poi).run { name to address }

    /**
     * The second token is passed first, so "116.4 39.9" becomes Location(39.9, 116.4). Fewer than
     * two tokens, or a token that is not a number, gives null.
     */
    override suspend fun getPlaceInformation(place: Any) = kotlin.runCatching {
        (place as Poi).lonlat.split(" ").map { it.toDouble() }
                .let { Location(it[1], it[0]) }
    }.getOrNull()

}
