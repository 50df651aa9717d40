/*
 * Requests a member's personal records and publishes them, along with a loading flag, through
 * LiveData for a screen to observe. Both values are set with postValue because they are updated
 * from Retrofit's enqueue callbacks.
 */
package com.melnevel.globalapp.activity.personal_records

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.melnevel.globalapp.bean.PersonalRecordsBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.PersonalRecordsResponse
import com.melnevel.globalapp.util.UnitType

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalRecordsViewModel:ViewModel() {

    val personalRecordsLiveData = MediatorLiveData<PersonalRecordsBean>()
    val loadingDialogLiveData = MediatorLiveData<Boolean>()

    fun requestPersonalRecords(memberId:String,year:String,isAll:Int,unitTypeLength:UnitType){
        loadingDialogLiveData.postValue(true)
        // An isAll of 1 is sent as true and any other value as false; Metric is sent as 0 and
        // every other unit type as 1.
        NewApiService.create().requestPersonalRecords(memberId,year,isAll == 1,if(unitTypeLength == UnitType.Metric) 0 else 1)
            .enqueue(object :Callback<PersonalRecordsResponse>{
                override fun onResponse(call: Call<PersonalRecordsResponse>, response: Response<PersonalRecordsResponse>) {
                    loadingDialogLiveData.postValue(false)
                    // The loading flag is cleared on any response, but records are posted only on
                    // success, and they are posted as null when the body or its data is null.
                    if(response.isSuccessful){
                        personalRecordsLiveData.postValue(response.body()?.data)

                    }
                }

                override fun onFailure(call: Call<PersonalRecordsResponse>, t: Throwable) {
                    loadingDialogLiveData.postValue(false)
                    LogUtils.e(t.toString())
                }

            })

    }
    
}
