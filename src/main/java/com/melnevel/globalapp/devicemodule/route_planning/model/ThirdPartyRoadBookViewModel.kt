/*
 * Loads Strava routes page by page into an observable list and asks the server to sync chosen
 * route ids. `pageIndex` and `dataList` are shared state for `getStravaRoutesList`. A refresh
 * restarts at page 1 and clears the list, while load-more advances the page and appends to it.
 * `syncStravaRoutes` suspends and returns the server's Boolean, or null on failure, reporting
 * messages through `fail`.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.SelectStatus
import com.melnevel.globalapp.core.SyncStravaRequestBean
import com.melnevel.globalapp.core.ThirdPartyRouteInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class ThirdPartyRoadBookViewModel : BaseViewModel() {
    /**
     * Last page requested; starts at 0, and the first refresh sets it to 1.
     */
    private var pageIndex = 0
    var dataList = MutableLiveData(mutableListOf<ThirdPartyRouteInfo>())
    var isError = MutableLiveData<Boolean>()
    var isNoMoreData = MutableLiveData<Boolean>()
    /**
     * Set after any request that finishes without throwing, even when the response was not
     * successful.
     */
    var isGetData = false

    /**
     * 获取Strava路书列表
     */
    fun getStravaRoutesList(isRefresh: Boolean = true) {
        viewModelScope.launch {

            try {
                if (isRefresh) {
                    pageIndex = 1
                    // Cleared in place; observers only see the change once the list is posted.
                    dataList.value?.clear()
                } else {
                    pageIndex++
                }
                val response = newApiService.getStravaRoutesList(pageIndex, 50)
                if (response.isSuccessful) {
                    // An empty refresh reposts the cleared list so the UI shows nothing, while an
                    // empty load-more signals the end instead.
                    if (response.body()?.data.isNullOrEmpty()) {
                        if (isRefresh)
                            dataList.postValue(dataList.value)
                        else
                            isNoMoreData.postValue(true)
                    } else {
                        dataList.value?.addAll(response.body()?.data?.map {
                            // Routes already transitioned are marked as synced; all others start
                            // unselected.
                            if (it.isTransition) {
                                it.selectStatus = SelectStatus.Synced
                            } else {
                                it.selectStatus = SelectStatus.NotSelected
                            }
                            it
                        } ?: emptyList())
                        dataList.postValue(dataList.value)
                    }
                } else if (!isRefresh) {
                    // Undo the increment so the next load-more asks for the same page again, e.g.
                    // page 2 fails, index returns to 1, and the retry requests 2.
                    pageIndex--
                }
                isGetData = true
            } catch (e: Exception) {
                if (!isRefresh) pageIndex--
                isError.postValue(true)
                e.printStackTrace()
            }
        }
    }

    /**
     * 同步Strava路书
     */

    suspend fun syncStravaRoutes(
        ids: List<Long>,
        fail: (String) -> Unit
    ): Boolean? {
        try {
            // Uses its own service built with 60L rather than the shared `newApiService`.
            val response = NewApiService.create(
                60L
            ).syncStravaRoute(SyncStravaRequestBean(ids.toMutableList()))
            return if (response.isSuccessful) {
                response.body()?.data
            } else {
                // A 403 error body is parsed as `NewCommonResponse` and its message is passed to
                // `fail`; any other code gets a generic network message.
                if (response.code() == 403) {
                    val err = Gson()
                        .fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(err.message)
                } else fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                null
            }
        } catch (e: Exception) {
            // Exceptions fall through to the null return without calling `fail`.
            e.printStackTrace()
        }
        return null
    }
}
