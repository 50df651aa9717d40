// Stand-in for the Mapbox Search SDK v1 (com.mapbox.search), not served by the registry (Mapbox's
// private repository). Mapbox's search service cannot be reached from here: every search and
// selection answers through onError, as the SDK does when the service is unreachable.
package com.mapbox.search

import android.app.Application
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import java.io.IOException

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

class SearchEngine internal constructor() {
    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback) = callback.onError(unreachable())
    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback) = callback.onError(unreachable())
}

class ReverseGeocodingSearchEngine internal constructor() {
    fun search(options: ReverseGeoOptions, callback: SearchCallback) = callback.onError(unreachable())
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
