/*
 * Loads one competition's details, rankings and follow state from the network for the details
 * screen. Each suspend call wraps its request in runCatching, runs the network call on
 * Dispatchers.IO and returns a Result for the caller to branch on. Most calls post true to
 * isRequesting() first and false in both onSuccess and onFailure. The info fetch flags one group
 * for leaderboard display and publishes all groups through competitionsGroupLiveData. The follow
 * calls write the new attention state into the cached activityInfo.
 */
package com.melnevel.globalapp.competition.detail

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddFollowResponseBean
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.CompetitionsActivityInfoResponse
import com.melnevel.globalapp.core.CompetitionsRankingResponse
import com.melnevel.globalapp.core.JoinTheChallengeRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionDetailsViewModel : BaseViewModel() {
    /**
     * Created lazily, so the repository is only built on the first follow or unfollow call.
     */
    private val dataRepository by lazy { DataRepository() }

    var competitionsGroupLiveData: MutableLiveData<List<CompetitionsActivityGroupBean>> =
        MutableLiveData()
     /**
      * Stays null until assigned from outside; while it is null, the follow calls skip their
      * isAttention writes.
      */
     var activityInfo: CompetitionsActivityInfoResponse?=null
    var competitionId:String?=null //当前活动id

    suspend fun getCompetitionsActivityInfo(competitionId: String): Result<CompetitionsActivityInfoResponse> {
        return kotlin.runCatching {
            // postValue is used because the flag may also be posted from IO threads in the follow
            // calls.
            isRequesting().postValue(true)
            val response =
                withContext(Dispatchers.IO) {
                    NewApiService.getInstance().getCompetitionsActivityInfo(competitionId).data
                }
            response
        }.onSuccess {
            isRequesting().postValue(false)
            // A non-null value is matched against each group's competitionsActivityGroupId to find
            // the user's own group.
            val inLeader = it.competitionsActivityGroupMemberId
            // Example: with groups g1 and g2, no membership flags g1, and membership "g2" flags
            // g2. An id matching no group flags nothing.
            if (inLeader == null) {
                //还没有加入组    如果有多个组 默认获取第一个组的业绩
                it.competitionsActivityGroup?.firstOrNull()?.apply {
                    showCurrentGroupLeaderboard = true
                }
            } else {
                it.competitionsActivityGroup?.firstOrNull {
                    it.competitionsActivityGroupId == inLeader
                }?.apply {
                    //加入了组  //获取加入的那个组
                    showCurrentGroupLeaderboard = true
                }
            }
            LogUtils.d("设置当前显示的组 用户加入的组 $inLeader")
            LogUtils.d("设置当前显示的组 所有组 ${it.competitionsActivityGroup}")
            // Posted even when the group list is null, so observers must handle a null value.
            competitionsGroupLiveData.postValue(it.competitionsActivityGroup)
        }.onFailure {
            isRequesting().postValue(false)
            LogUtils.e("网络请求失败  getCompetitionsActivityInfo  err = $it")
        }
    }

    //查看排名  传当前选中的组的id
    suspend fun getCompetitionsRanking(
        competitionsActivityId: String,
        competitionsActivityGroupId: String,
    ): Result<CompetitionsRankingResponse> {
        // This call does not toggle isRequesting() or log, so failures reach the caller only
        // through the returned Result.
        return kotlin.runCatching {
            val response =
                withContext(Dispatchers.IO) {
                    NewApiService.getInstance()
                        .getCompetitionsRanking(competitionsActivityId, competitionsActivityGroupId).data
                }
            response
        }
    }

    suspend fun addFollowing(followUserId: Int): Result<AddFollowResponseBean> {
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                isRequesting().postValue(true)
                val response = dataRepository.addFollowing(followUserId).data
                // A true response stores 2 and a false one stores 1; cancelFollowing stores 0.
                if (response.isAttention){
                    activityInfo?.competitionsActivityUserInfo?.isAttention=2
                }else{
                    activityInfo?.competitionsActivityUserInfo?.isAttention=1
                }
                response
            }
        }.onSuccess {
            isRequesting().postValue(false)
        }.onFailure {
            isRequesting().postValue(false)
            LogUtils.e("网络请求失败  addFollowing  err = $it")
        }
    }

    suspend fun cancelFollowing(followUserId: Int): Result<Boolean> {
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                isRequesting().postValue(true)
                // Comparing with true makes a null data field count as false.
                val response = dataRepository.delFollowing(followUserId).data == true
                // Reset to 0 whenever the request returns, whatever its Boolean result.
                activityInfo?.competitionsActivityUserInfo?.isAttention=0
                isRequesting().postValue(false)
                response
            }
        }.onSuccess {
            isRequesting().postValue(false)
        }.onFailure {
            isRequesting().postValue(false)
            LogUtils.e("网络请求失败  cancelFollowing  err = $it")
        }
    }

    suspend fun joinChallenge(
        competitionId: String,
        competitionsActivityGroupId: String,
    ): Result<Boolean> {
        return kotlin.runCatching {
            isRequesting().postValue(true)
            withContext(Dispatchers.IO) {
                // The request body carries both ids, so the user joins the given group within the
                // given competition.
                val bean = JoinTheChallengeRequestBean(
                    competitionsActivityId =  competitionId,
                    competitionsActivityGroupId=competitionsActivityGroupId
                )
                NewApiService.getInstance().joinTheChallenge(bean).data
            }
        }
            .onSuccess {
            isRequesting().postValue(false)
        }.onFailure {
            isRequesting().postValue(false)
        }
    }
}
