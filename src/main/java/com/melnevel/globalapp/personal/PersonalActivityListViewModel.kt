/*
 * Loads and exposes a user's activity data for a personal activity list. The summary request marks
 * only the first month selected and publishes the result to a shared LiveData. Month lists are
 * paged LiveData built from a paging factory with thirty items per page. Saving a ride as a route
 * returns its own LiveData.
 */
package com.melnevel.globalapp.personal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.melnevel.globalapp.base.BasePagingFactory2
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.core.GetRideActivityLapsRequestBean
import com.melnevel.globalapp.core.MyActivityInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.launch

class PersonalActivityListViewModel : BaseViewModel() {

    /**
     * Starts at -1 and is passed to the summary and month-list requests as is, so callers set it
     * before requesting.
     */
    var userId = -1
    val activitySummaryAndMonthInfo = MutableLiveData<ActivitySummaryAndMonthInfo>()

    fun getActivitySummaryAndMonth() {
        viewModelScope.launch {
            try {
                val data = newApiService.getActivitySummaryAndMonth(userId).data

                // the first month is selected by default
                data.month?.forEachIndexed { index, month ->
                    month.isSelected = index == 0
                }

                activitySummaryAndMonthInfo.postValue(data)
            } catch (e: Exception) {
                // On any exception the LiveData keeps its previous value, so observers see no
                // change.
                e.printStackTrace()
            }
        }
    }

    fun getActivityMonthList(anchor: String): LiveData<PagedList<MyActivityInfo>> {
        LogUtils.e("getActivityMonthList---anchor = $anchor")
        // Each call builds a new LiveData; anchor and the current userId are captured into
        // requestArgus now, so a later change to userId does not affect this list.
        return LivePagedListBuilder(
            BasePagingFactory2(
                newApiService::getActivityMonthList,
                0,
                requestArgus = listOf(anchor, userId),
                // placeholder items for the initial page
                statusCheckPair =
                Pair(
                    MyActivityInfo(-1, "", 0, 0, 0, "", "", 0, 0, 0, "", 0.0, 0, 0.0, 0.0, "", 0),
                    MyActivityInfo(-2, "", 0, 0, 0, "", "", 0, 0, 0, "", 0.0, 0, 0.0, 0.0, "", 0)
                )
            ), PagedList.Config.Builder().setPageSize(30).build()
        ).build()
    }

    /**
     * Each call returns a fresh LiveData that receives one value: the response data on success, or
     * null on any failure.
     */
    fun saveAsMyRoutes(title: String, rideId: Int): MutableLiveData<RouteInformation?> {
        val routeInformation = MutableLiveData<RouteInformation?>()
        viewModelScope.launch {
            isRequesting.postValue(true)
            runCatching {
                NewApiService.getInstance()
                    .saveAsMyRoutes(GetRideActivityLapsRequestBean(title, rideId))
            }.onSuccess {
                routeInformation.postValue(it.data)
            }.onFailure {
                routeInformation.postValue(null)
            }
            // Runs after either branch, so isRequesting is cleared whether the save succeeded or
            // failed.
            isRequesting.postValue(false)
        }
        return routeInformation
    }
}
