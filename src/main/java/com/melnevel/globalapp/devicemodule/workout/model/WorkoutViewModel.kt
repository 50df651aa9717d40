/*
 * Holds workout screen state. It exposes a paged custom workout flow cached in the view model
 * scope, plus one-shot LiveData results for the workout list, deletion and TrainingPeaks workouts.
 * Each of those results comes from a blocking call on a new thread and is posted back when it
 * finishes. Failures set isNetworkError. The TrainingPeaks path also records the access token, the
 * authorization state and an authorization url.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.melnevel.globalapp.core.CheckMyLineRequestBean
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBeanData
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis

import kotlin.concurrent.thread

import kotlinx.coroutines.flow.Flow

class WorkoutViewModel : BaseViewModel() {
    //语言
    var languageId = 0
    var token: String? = null

    var url: String? = null

    var loadDataUidEncrypted = ""

    val isRefreshing = MutableLiveData(false)
    val isDeleteSuccess = MutableLiveData(false)
    val isNetworkError = MutableLiveData(false)
    private val dataRepository by lazy { DataRepository() }

    /**
     * Reads loadDataUidEncrypted and languageId when called, so set them first. cachedIn keeps the
     * loaded pages for new collectors while the view model lives.
     */
    fun getCustomWorkout(): Flow<PagingData<CustomWorkoutItemBean>> =
        dataRepository.getCustomWorkoutList(loadDataUidEncrypted, languageId).cachedIn(viewModelScope)

    //获取训练列表
    fun getWorkoutList(lang: Int): LiveData<List<WorkoutListBeanData>> {
        val data = MutableLiveData<List<WorkoutListBeanData>>()
        thread {
            try {
                // Clears the flag before each attempt so an earlier failure does not linger. A
                // null body posts null data.
                isNetworkError.postValue(false)
                val bean = newApiService.getWorkoutList().execute().body()
                data.postValue(bean?.data)
            } catch (e: Exception) {
                isNetworkError.postValue(true)
                e.printStackTrace()
            }
        }
        return data
    }


    /**
     * On an exception false is posted, so observers still receive a value.
     */
    fun delCustomWorkout(id: Long): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        thread {
            try {
                val response = newApiService.delCustomWorkout(id).execute()
                // A response with a status outside 200–299 also posts false.
                data.postValue(response.isSuccessful)
            } catch (e: Exception) {
                data.postValue(false)
                e.printStackTrace()
            }
        }
        return data
    }

    val isAuthored = MutableLiveData<Boolean>()

    fun getTrainingPeaksWorkoutList(date: String): LiveData<List<TPWorkoutInfo>> {
        val data = MutableLiveData<List<TPWorkoutInfo>>()
        thread {
            try {
                isNetworkError.postValue(false)
                val authResultBean = newApiService.getTrainingPeaksAuthResult(
                    CheckMyLineRequestBean(loadDataUidEncrypted)
                ).execute().body()
                // A missing or empty access token means not authorized. The returned url is stored
                // and no workout list is posted, so the returned LiveData never gets a value.
                if (null == authResultBean?.data?.accessToken || authResultBean.data.accessToken.isEmpty()) {
                    isAuthored.postValue(false)
                    url = authResultBean?.data?.url
                    return@thread
                } else {
                    Log.e("getTrainingPeaksWorkoutList","ExpiresAt = ${authResultBean.data?.expiresAt}")
                    token = authResultBean.data?.accessToken
                    isAuthored.postValue(true)
                    // Sends the token as a Bearer header through NewApiService.create() rather
                    // than the shared newApiService.
                    data.postValue(
                        NewApiService.create().getTrainingPeaksWorkoutList(
                            "Bearer ${authResultBean.data.accessToken}", date
                        ).execute().body()
                    )
                    TrainingAnalysis.logEvent(13)
                }
            } catch (e: Exception) {
                isNetworkError.postValue(true)
                e.printStackTrace()
                // Any exception, including one from the list request after authorization, sets
                // isNetworkError and logs event 14 instead of 13.
                TrainingAnalysis.logEvent(14)
            }
        }
        return data
    }
}
