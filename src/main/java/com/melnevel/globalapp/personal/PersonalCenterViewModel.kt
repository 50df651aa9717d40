package com.melnevel.globalapp.personal

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MemberMaterial
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class PersonalCenterViewModel: BaseViewModel() {
    val isLoading = MutableStateFlow(true)
    val isFollowed = MutableStateFlow(false)

    //在关注或者取消关注请求中，忙状态
    val isDoingRequest = MutableStateFlow(false)

    var personalInfo: MemberMaterial? = null
    private val dataRepository by lazy {
        DataRepository()
    }

    //用户 ID
    var userId = -1

    private val coroutineScope = MainScope()

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

    fun getPersonalInfo() {
        coroutineScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    return@withContext dataRepository.getMemberMaterial(userId)
                }
                personalInfo = data.data
                // Only an attention value of exactly 1 counts as followed; a null personalInfo
                // gives false.
                isFollowed.value = personalInfo?.isAttention == 1
                isLoading.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                // The shimmer stays over the sample text, which is no rider's data; the rider is
                // told that the profile did not load.
                if (e !is CancellationException) ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
            }
        }
    }

    fun addFollowing() {
        coroutineScope.launch {
            var followed = false
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.addFollowing(userId)
                    followed = true
                    //update following status
                    personalInfo = dataRepository.getMemberMaterial(userId).data
                }
                isDoingRequest.value = false
                isFollowed.value = true
            } catch (e: Exception) {
                // The user is reported as followed only if the follow request itself succeeded,
                // even when the refresh after it fails.
                isDoingRequest.value = false
                isFollowed.value = followed
            }
        }
    }

    fun delFollowing() {
        coroutineScope.launch {
            var unfollowed = false
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.delFollowing(userId)
                    unfollowed = true
                    //update following status
                    personalInfo = dataRepository.getMemberMaterial(userId).data
                }
                isDoingRequest.value = false
                isFollowed.value = false
            } catch (e: Exception) {
                // The user is reported as still followed only if the unfollow request itself
                // failed, even when the refresh after it fails.
                isDoingRequest.value = false
                isFollowed.value = !unfollowed
            }
        }
    }
}
