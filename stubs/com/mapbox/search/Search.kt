// Stand-in for the Mapbox Search SDK v1 (com.mapbox.search), not served by the registry (Mapbox's
// private repository). A search asks the search service at the MAPBOX_SEARCH_HOST setting for the
// places whose name holds the query, and a selection answers the chosen place; a reverse geocoding
// asks it for the place at a point (none when nothing lies there). With no such setting the service
// is unreachable and the SDK answers through onError.
package com.mapbox.search

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class ResponseInfo

class SearchOptions(val limit: Int? = null)

class ReverseGeoOptions(val center: Point, val limit: Int? = null)

interface SearchSuggestionsCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

interface SearchSelectionCallback : SearchSuggestionsCallback {
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)
    fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
}

interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

private fun unreachable() = IOException("Mapbox search service is not reachable")

/** Asks the service for the places at [path] off the main thread and answers on it, as the SDK does. */
private fun ask(path: String, onError: (Exception) -> Unit, onPlaces: (List<SearchSuggestion>) -> Unit) {
    val host = System.getProperty("MAPBOX_SEARCH_HOST") ?: return onError(unreachable())
    thread {
        val answer = runCatching {
            JsonParser.parseString(URL("$host$path").readText()).asJsonObject.getAsJsonArray("suggestions").map { it.asJsonObject }.map { p ->
                fun s(k: String) = p.get(k)?.takeUnless { it.isJsonNull }?.asString
                val c = p.getAsJsonArray("coordinate")
                SearchSuggestion(s("name").orEmpty(), SearchAddress(street = s("address"), place = s("place"), region = s("region"), country = s("country")),
                    Point.fromLngLat(c[0].asDouble, c[1].asDouble))
            }
        }
        Handler(Looper.getMainLooper()).post { answer.fold(onPlaces, { onError(it as? Exception ?: unreachable()) }) }
    }
}

class SearchEngine internal constructor() {
    private val main = Handler(Looper.getMainLooper())

    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback) =
        ask("/search/v1/suggest?q=${URLEncoder.encode(query, "UTF-8")}&limit=${options.limit ?: 10}", callback::onError) { callback.onSuggestions(it, ResponseInfo()) }

    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback) {
        val at = suggestion.coordinate ?: return callback.onError(unreachable())
        main.post { callback.onResult(suggestion, SearchResult(suggestion.name, suggestion.address, at), ResponseInfo()) }
    }
}

class ReverseGeocodingSearchEngine internal constructor() {
    fun search(options: ReverseGeoOptions, callback: SearchCallback) =
        ask("/search/v1/reverse/${options.center.longitude()},${options.center.latitude()}", callback::onError) { places ->
            callback.onResults(places.map { SearchResult(it.name, it.address, it.coordinate) }, ResponseInfo())
        }
}

object MapboxSearchSdk {
    private var accessToken: String? = null
    private val searchEngine = SearchEngine()
    private val reverseGeocodingSearchEngine = ReverseGeocodingSearchEngine()

    @JvmStatic
    fun initialize(application: Application, accessToken: String, locationEngine: LocationEngine) {
        this.accessToken = accessToken
    }

    @JvmStatic
    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }

    @JvmStatic
    fun getSearchEngine() = searchEngine

    @JvmStatic
    fun getReverseGeocodingSearchEngine() = reverseGeocodingSearchEngine
}
