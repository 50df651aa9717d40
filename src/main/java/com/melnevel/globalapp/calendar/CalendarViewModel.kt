/*
 * Loads and edits calendar data for one user. Each call starts a plain thread, runs a blocking
 * Retrofit request and posts the result to LiveData that the screen observes. loadDataUidEncrypted
 * must be set before either load call, because both send it as the user id.
 */
package com.melnevel.globalapp.calendar

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.bean.api.DayActivity
import com.melnevel.globalapp.core.EditAimsRequestBean
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MonthlyCyclingTargetRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread
import retrofit2.HttpException

class CalendarViewModel : BaseViewModel() {
    var loadDataUidEncrypted: String = ""
    val monthSummary: MutableLiveData<MonthlyCyclingTargetInfo?> = MutableLiveData()
    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    val dayActivityList: MutableLiveData<List<DayActivity>> = MutableLiveData(emptyList())

    fun getMonthSummary(date: String) {
        thread {
            try {
                // On an error response body() is null, so !! throws, the catch only logs it, and
                // monthSummary keeps its previous value.
                val body =
                    newApiService.getMonthlyCyclingTarget(MonthlyCyclingTargetRequestBean(loadDataUidEncrypted, date))
                        .execute().body()!!
                monthSummary.postValue(body.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getMonthlyActivity(date: String) {
        thread {
            try {
                try {
                    val response = newApiService.getMonthlyActivity(date, loadDataUidEncrypted).execute()
                    // A 403 clears the list. For any other non-success code body() is null, !!
                    // throws, and the list stays as it was.
                    if (response.code() == 403) {
                        dayActivityList.postValue(emptyList())
                    } else {
                        dayActivityList.postValue(response.body()!!.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 403 时返回空列表
                    if (e is HttpException && e.code() == 403) {
                        dayActivityList.postValue(emptyList())
                    }
                }
            } finally {

            }
        }
    }

    fun editAims(memberId: String, date: String, aims: Double) {
        thread {
            try {
                // The flag is set before the request and cleared in finally, so the busy state
                // ends even when the call fails.
                isRequesting.postValue(true)
                monthSummary.postValue(
                    newApiService.editAims(EditAimsRequestBean(memberId, date, aims))
                        .execute().body()!!.data
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
    }
}
