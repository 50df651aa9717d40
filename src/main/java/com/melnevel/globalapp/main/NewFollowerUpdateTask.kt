/*
 * Sends a blocking request that sets or reads one member's new-follower state and posts the
 * returned bean to a LiveData; the work is wrapped as a no-argument function for whoever schedules
 * it.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.MutableLiveData

import com.melnevel.globalapp.core.NewFollowerBean
import com.melnevel.globalapp.core.NewFollowerResponse
import com.melnevel.globalapp.core.SetOrGetNewFollowerRequestBean

internal class NewFollowerUpdateTask(
    private val data: MutableLiveData<NewFollowerBean?>,
    private val model: MainPageViewModel,
    private val memberId: String,
    private val isClear: Boolean,
) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        try {
            // execute() is synchronous, so call this off the main thread.
            val response = model.newApiService
                .setOrGetNewFollower(
                    SetOrGetNewFollowerRequestBean(
                        memberId,
                        if (isClear) 1 else 0
                    )
                )
                .execute()
            val data: NewFollowerResponse? = response.body()
            // A missing body posts null; postValue is usable from a background thread.
            this.data.postValue(data?.data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
