/*
 * Fetches member statistics for a time and period type from the API and publishes the loading
 * state and the result through two MediatorLiveData fields. It also builds yyyy-MM-dd strings for
 * dates a number of weeks, months or years before today. mUnitTypeLength must be assigned before
 * any request, because the request reads it to pick the unit parameter.
 */
package com.melnevel.globalapp.activity.statistics

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.melnevel.globalapp.bean.MemberDataStatisticsBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MemberDataStatisticsResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.UnitType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DataStatisticsViewModel : ViewModel() {

    val memberDataStatisticsLiveData: MediatorLiveData<MemberDataStatisticsBean> = MediatorLiveData()
    val loadingDialogLiveData : MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * This is lateinit, so calling requestMemberDataStatistics before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUnitTypeLength: UnitType

    var weekNumber = 0
    var monthNumber = 0
    var yearNumber = 0
    var currentType = 0

    /**
     * These are period codes; whatever type is requested is written back onto the returned bean.
     */
    companion object {
        const val TYPE_WEEK = 0
        const val TYPE_MONTH = 1
        const val TYPE_YEAR = 2
        const val TYPE_ALL = 3
    }

    /**
     * One formatter is created on first use and shared by the three past* helpers.
     * SimpleDateFormat keeps internal state, so these helpers should be called from a single
     * thread.
     */
    val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    fun requestMemberDataStatistics(userId: String, time: String, type: Int) {
        // The flag is raised before enqueueing and cleared in both callbacks. The dialog therefore
        // closes on success, on an HTTP error and on a network failure.
        loadingDialogLiveData.postValue(true)

        // 单位参数：公制为 0，其余为 1
        val call = NewApiService.instance.requestMemberDataStatistics(
            time,
            type,
            if (mUnitTypeLength == UnitType.Metric) 0 else 1
        )
        call.enqueue(object : Callback<MemberDataStatisticsResponse> {
            override fun onResponse(
                call: Call<MemberDataStatisticsResponse>,
                response: Response<MemberDataStatisticsResponse>
            ) {
                loadingDialogLiveData.postValue(false)
                // A non-2xx response posts nothing, so observers keep the previous statistics. A
                // null body or a null data field is posted as null.
                if (response.isSuccessful) {
                    // The bean is stamped with the requested period so observers can tell which
                    // tab the data belongs to.
                    response.body()?.data?.type = type
                    memberDataStatisticsLiveData.postValue(response.body()?.data)
                }
            }

            override fun onFailure(call: Call<MemberDataStatisticsResponse>, t: Throwable) {
                loadingDialogLiveData.postValue(false)
                LogUtils.e(t.toString())
            }
        })
    }

    /**
     * `let` makes the formatted string the return value. For example, number 2 moves the date back
     * 14 days from now.
     */
    fun pastWeek(number: Int) = let {
        val c = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.DATE, -number * 7)
        var d = c.time
        format.format(d).also {
            LogUtils.d("过去七天：$it")
        }
    }

    /**
     * Calendar clamps the day of the month. Going back one month from a 31st lands on the last day
     * of a shorter month.
     */
    fun pastMonth(number: Int) = let {
        val c = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.MONTH, -number)
        val d = c.time
        format.format(d).also {
            LogUtils.d("过去一个月：$it")
        }
    }

    fun pastYear(number: Int) = let {
        val c = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.YEAR, -number)
        val d = c.time
        format.format(d).also {
            LogUtils.d("过去一年：$it")
        }
    }
}
