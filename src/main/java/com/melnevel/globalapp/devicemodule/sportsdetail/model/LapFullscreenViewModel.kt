/*
 * Loads one ride's lap list on the IO dispatcher and returns the laps or null.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LapFullscreenViewModel : BaseViewModel() {

    /**
     * Null covers a thrown exception, a missing response body and a null data field alike, so
     * callers cannot tell these apart.
     */
    suspend fun getLapInformation(rideId: String): List<ActivityLapBean>? {
        try {
            return withContext(Dispatchers.IO) {
                val apiService = NewApiService.create()
                val dataResult = apiService.getRideActivityLapsSuspend(rideId)
                dataResult.body()?.data
            }
        }catch (e:Exception){
            return null
        }


    }
}
