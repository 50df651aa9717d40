package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.MemberMaterial
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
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

    fun getPersonalInfo_2() {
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
            }
        }
    }

    fun addFollowing() {
        coroutineScope.launch {
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.addFollowing(userId)
                    //update following status
                    personalInfo = dataRepository.getMemberMaterial(userId).data
                }
                isDoingRequest.value = false
                isFollowed.value = true
            } catch (e: Exception) {
                // Any exception, including one from the refresh after a successful follow, reports
                // the user as not followed.
                isDoingRequest.value = false
                isFollowed.value = false
            }
        }
    }

    fun delFollowing() {
        coroutineScope.launch {
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.delFollowing(userId)
                    //update following status
                    personalInfo = dataRepository.getMemberMaterial(userId).data
                }
                isDoingRequest.value = false
                isFollowed.value = false
            } catch (e: Exception) {
                // Any exception, including one from the refresh after a successful unfollow,
                // reports the user as still followed.
                isDoingRequest.value = false
                isFollowed.value = true
            }
        }
    }
}
