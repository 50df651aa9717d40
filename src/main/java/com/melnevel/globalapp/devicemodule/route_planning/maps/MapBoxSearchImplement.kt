/*
 * Wraps the Mapbox Search SDK behind PlaceSearchLayer so callers can look up places by free text
 * and then resolve a chosen place to coordinates. searchPlace turns a text query into at most five
 * SearchSuggestion objects, returned as List<Any>. getPlaceName formats one of those suggestions
 * for display, and getPlaceInformation hands the same suggestion back to the engine to get its
 * Location. Callers should pass only objects produced by searchPlace to the other two methods.
 * Both suspend functions turn SDK callbacks into coroutine results, and SDK errors come back as
 * null rather than being thrown.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.mapbox.search.MapboxSearchSdk
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MapBoxSearchImplement: PlaceSearchLayer {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this engine is
     * fetched before the init block below runs.
     */
    private var searchEngine: SearchEngine = MapboxSearchSdk.getSearchEngine()
    private val mapboxKey: String
    init {
        // Global and China builds use different Mapbox accounts
        mapboxKey = if (Util.isGlobal()) "YOUR_MAPBOX_GLOBAL_ACCESS_TOKEN"
        else "YOUR_MAPBOX_CN_ACCESS_TOKEN"
        // The token is held by MapboxSearchSdk for the whole process. MapboxMapImplement also sets
        // it, so the token in effect is the one set by the class constructed last.
        MapboxSearchSdk.setAccessToken(mapboxKey)
    }

    /**
     * The location argument is not used; the query goes by text only. The call suspends until the
     * SDK calls back once, then yields the suggestion list, which may be empty, or null on error.
     */
    override suspend fun searchPlace(location: Location?, place:String): List<Any>?{
        return  suspendCoroutine<List<SearchSuggestion>?> { continuation ->
            val searchCallback = object : SearchSuggestionsCallback {
                override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                    continuation.resume(suggestions)
                }

                override fun onError(e: Exception) {
                    continuation.resume(null)
                }
            }
            // limit = 5 caps the suggestion list at five entries.
            searchEngine.search(place,SearchOptions(limit = 5), searchCallback)
        }
    }
    /**
     * The cast throws ClassCastException if searchResult is not a SearchSuggestion. The second
     * value joins region, place, locality and street with no separator and skips missing parts.
     * For example, region "Guangdong", place "Shenzhen" and street null give "GuangdongShenzhen",
     * and a suggestion with no address gives an empty string.
     */
    override fun getPlaceName(searchResult: Any): Pair<String, String> {
        searchResult as SearchSuggestion
        val name = searchResult.name
        val address = searchResult.address
        val addressDescription = (address?.region ?: "") + (address?.place ?: "") + (address?.locality?:"")+(address?.street ?:"")
        return Pair(name,addressDescription)
    }

    /**
     * Only the onResult path with a coordinate yields a Location. Nested suggestions, category
     * results, errors and results without a coordinate all resume with null.
     */
    override suspend fun getPlaceInformation(place: Any):Location?{
        return  suspendCoroutine { continuation ->
            val searchCallback = object : SearchSelectionCallback {
                override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                    continuation.resume(null)
                }
                override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
                    result.coordinate?.let {
                        val  location =Location(it.latitude(),it.longitude())
                        continuation.resume(location)
                    } ?: continuation.resume(null)
                }
                override fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo) {
                    continuation.resume(null)
                }
                override fun onError(e: Exception) {
                    continuation.resume(null)
                }
            }
            // If place is not a SearchSuggestion, the cast throws before select runs, and the
            // exception propagates out of the suspend call.
            searchEngine.select(place as SearchSuggestion,searchCallback)
        }

    }

}
