/*
 * Holds the competition id and group list for the join screen and sends the join request.
 * joinChallenge raises the requesting flag, calls the join endpoint on the IO dispatcher and wraps
 * the response's data in a Result. A null id or group id fails inside runCatching, so it comes
 * back as a failed Result instead of being thrown.
 */
package com.melnevel.globalapp.competition.join_challenge

import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.JoinTheChallengeRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinChallengeViewModel : BaseViewModel() {

    var competitionId: String? = null

    var competitionsActivityGroup: ArrayList<CompetitionsActivityGroupBean>? = null

    suspend fun joinChallenge(competitionId: String?, groupId: String?): Result<Boolean> {
        val result = runCatching {
            isRequesting().postValue(true)
            withContext(Dispatchers.IO) {
                NewApiService.getInstance().joinTheChallenge(
                    JoinTheChallengeRequestBean(
                        competitionsActivityId = competitionId!!,
                        competitionsActivityGroupId = groupId!!
                    )
                ).data
            }
        }
        // A Result is either a success or a failure, so one of these two checks always clears the
        // requesting flag.
        if (result.isSuccess) {
            isRequesting().postValue(false)
        }
        if (result.exceptionOrNull() != null) {

            isRequesting().postValue(false)
        }
        return result
    }

}
