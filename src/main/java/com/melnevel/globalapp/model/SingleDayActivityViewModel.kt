/*
 * Loads one day's activity data and deletes activities through the network API, and reports
 * results through LiveData that the screen observes. The day load runs a blocking call on a new
 * thread and sets isRequesting around it. Deletion runs in viewModelScope.
 */
package com.melnevel.globalapp.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SingleDayActivityData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class SingleDayActivityViewModel : BaseViewModel() {

    val singleDayActivityData = MutableLiveData<SingleDayActivityData>()
    val delActivityResult = MutableLiveData<Boolean>()

    fun getActivityByDay(memberId: String, day: String) {
        // execute() blocks, so the request runs on its own thread, and every update from here goes
        // through postValue.
        thread {
            try {
                isRequesting.postValue(true)
                // The call takes day first, then memberId.
                val body = newApiService.getActivityByDay(day, memberId).execute().body()
                // A missing body posts null, so observers receive null rather than no update.
                singleDayActivityData.postValue(body?.data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
    }

    fun delActivity(rideId: String) {
        viewModelScope.launch {
            // A failure posts nothing, so delActivityResult only ever receives true.
            runCatching {
                NewApiService.instance.delActivity(
                    mapOf(
                        "rideId" to rideId
                    )
                )
            }.onSuccess {
                delActivityResult.postValue(true)
            }
        }
    }
}
