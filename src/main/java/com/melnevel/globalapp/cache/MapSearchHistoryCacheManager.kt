/*
 * Keeps the map search history as one JSON string in a disk cache. putSearchResultList serializes
 * the whole list with Gson and overwrites the single entry. getSearchResultList reads that entry
 * back and parses it. Both run on the IO dispatcher, and all instances share the companion's
 * cache.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 地图搜索记录缓存管理器
 */
class MapSearchHistoryCacheManager {
    companion object {

        private const val MAP_SEARCH_HISTORY = "map_search_history";
        /**
         * The cache has its own subfolder under the app cache directory, so clear() wipes only
         * this history.
         */
        private val DISK_FILE = File(Utils.getApp().cacheDir.absolutePath, "MapSearchHistoryCache")
        private val cacheUtil = CacheDiskUtils.getInstance(DISK_FILE)
    }

    /**
     * putSearchResultList
     * @param searchResultLis List<SearchResultBean>
     */
    suspend fun putSearchResultList(searchResultLis: List<SearchResultBean>): Unit {
        withContext(Dispatchers.IO) {
            runCatching {
                // Each save replaces the whole stored list, so callers must pass the full history
                // and not only the newest item.
                val searchResultJsonStr = Gson().toJson(searchResultLis)
                cacheUtil.put(MAP_SEARCH_HISTORY, searchResultJsonStr)
            }
        }
    }

    /**
     * getSearchResultList
     * @return Result<List<SearchResultBean>>
     */
    suspend fun getSearchResultList(): Result<List<SearchResultBean>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val searchResultJsonStr = cacheUtil.getString(MAP_SEARCH_HISTORY)
                // Malformed JSON throws inside runCatching and comes back as a failure Result.
                Gson().fromJson(searchResultJsonStr, object :
                    TypeToken<List<SearchResultBean>>() {}.type)
            }
        }
    }

    /**
     * 删除单个key对应的缓存
     */
    fun remove(key: String) {
        // Accepts any key, but the history itself lives only under MAP_SEARCH_HISTORY.
        cacheUtil.remove(key)
    }

    /**
     * 删除所有缓存
     */
    fun clear() {
        cacheUtil.clear()
    }
}
