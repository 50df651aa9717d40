/*
 * Holds the rank screen's selected tab and its network-error flag. Fetches monthly ranking
 * statistics on a background thread and returns them through a new LiveData for each request.
 */
package com.melnevel.globalapp.more.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.core.MonthRideRankingStatistics
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread

class RankActivityViewModel : BaseViewModel() {
    val selectedTab = MutableLiveData<Int>(0)

    val isNetworkError = MutableLiveData<Boolean>(false)

    fun getMonthRideRanking(
            year: Int, month: Int, type: Int
    ): LiveData<MonthRideRankingStatistics> {
        val liveData = MutableLiveData<MonthRideRankingStatistics>()

        // The blocking execute() runs on a plain thread, which is why postValue is used.
        // isNetworkError is cleared before each request and set on any exception. In that case the
        // returned LiveData never gets a value.
        thread {
            try {
                isNetworkError.postValue(false)
                val response = newApiService.getMonthRanking(year, month, type).execute()
                liveData.postValue(response.body()?.data)
            } catch (e: Exception) {
                isNetworkError.postValue(true)
                e.printStackTrace()
            }
        }
        return liveData
    }

}
