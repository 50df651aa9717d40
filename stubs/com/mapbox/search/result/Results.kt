// Stand-in for the Mapbox Search SDK v1's results (com.mapbox.search.result), not served by the registry.
package com.mapbox.search.result

import com.mapbox.geojson.Point

class SearchAddress(
    val street: String? = null,
    val locality: String? = null,
    val place: String? = null,
    val district: String? = null,
    val region: String? = null,
    val country: String? = null,
)

class SearchSuggestion(val name: String, val address: SearchAddress?)

class SearchResult(val name: String, val address: SearchAddress?, val coordinate: Point?)
