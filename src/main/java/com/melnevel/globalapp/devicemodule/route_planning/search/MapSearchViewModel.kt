/*
 * Backs a place-search screen by choosing a search provider for the map type, turning raw provider
 * hits into SearchResultBean entries and keeping a short recent-search history in a local cache.
 * initPlaceSearchLayer must run before getSearchResult, because placeSearchLayer is lateinit and
 * is only assigned there. Both live results and cached history reach the UI through the one shared
 * adapter.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.cache.MapSearchHistoryCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapSearchViewModel : BaseViewModel() {

    private lateinit var placeSearchLayer: PlaceSearchLayer
    val adapter by lazy {
        MapSearchResultAdapter()
    }
    private val searchHistoryCache by lazy {
        MapSearchHistoryCacheManager()
    }

    fun initPlaceSearchLayer(context: Context, mapLayerType: String) {
        // Any unrecognised map type falls back to the TDT provider, the same as "TDT".
        placeSearchLayer = when (mapLayerType) {
            "Mapbox" -> {
                MapBoxSearchImplement()
            }
            "GaoDeAMap" -> {
                AMapSearchImplement(context)
            }
            "TDT" -> {
                TdtSearchImplement()
            }
            else -> {
                TdtSearchImplement()
            }
        }
    }

    fun setListData(list: List<SearchResultBean>) {
        adapter.setNewData(list)
    }

    /**
     * 将最近查询到的地点保存到本地缓存
     */
    fun saveSearchResultToCache(searchResultBean: SearchResultBean) {
        viewModelScope.launch {
            // NonCancellable lets the read-merge-write finish even if viewModelScope is cancelled,
            // for example when the screen closes.
            withContext(NonCancellable) {
                val list = arrayListOf<SearchResultBean>()
                // The new entry goes first, so history is ordered newest first.
                list.add(searchResultBean)
                //先提取之前保存的list
                val originList = searchHistoryCache.getSearchResultList().getOrNull()
                //如果之前保存了数据就合并添加
                if (originList != null) {
                    list.addAll(originList)
                }
                //取出前十条并将其地址去重
                val distinctList = list.take(10).distinctBy { it.address }
                searchHistoryCache.putSearchResultList(distinctList)
            }
        }
    }

    /**
     * 从本地缓存中提取到最近10条查询地点
     */
    private suspend fun getSearchResultFromCache(): List<SearchResultBean> {
        // A failed or missing cache read yields an empty list.
        return searchHistoryCache.getSearchResultList().getOrNull() ?: listOf()
    }

    fun showRecentSearchHistory() {
        viewModelScope.launch {
            setListData(getSearchResultFromCache())
        }
    }


    suspend fun getSearchResult(location: Location?, key: String?): List<SearchResultBean> {
        val searchResultBeanList = arrayListOf<SearchResultBean>()
        // A null key is searched as an empty string, and a null provider result leaves the
        // returned list empty.
        placeSearchLayer.searchPlace(location, key.orEmpty())?.let { list ->
            for (item in list) {
                var name = ""
                var address = ""
                // The pair holds the name first and the address second.
                placeSearchLayer.getPlaceName(item).let {
                    name = it.first
                    address = it.second
                }
                //获取到目的地的经纬度
                val location = placeSearchLayer.getPlaceInformation(item)
                searchResultBeanList.add(SearchResultBean(name, address, location))
            }
        }
        return searchResultBeanList
    }

}
