/*
 * Loads a member's heart-rate and power zone lower bounds into LiveData and sends edited bounds
 * back to the server. requestUserInformation first applies any cached UserDetailsInfo for the
 * encrypted user id, then always fetches from the API, stores the result as JSON in ACache and
 * passes it to updateZone. updateZone copies zone starts and range ids only when exactly 5
 * heart-rate and 7 power ranges arrive. requestSaveUserInformation rebuilds contiguous ranges from
 * those bounds and ids, then reloads the server data and updates the stored user information.
 * userIdentity must be assigned before either request runs.
 */
package com.melnevel.globalapp.devicemodule.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.GeneralRequestBean
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.MemberIntervalInfoRequestBean
import com.melnevel.globalapp.core.MemberIntervalInfoResponseBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserRequestBaseInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.ACache

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInformationViewModel : BaseViewModel() {

    /**
     * The prefix is joined with userIdentity.userIdEncrypted, so each user has a separate cache
     * entry.
     */
    companion object {
        //用户区间资料缓存键前缀
        private const val USER_INFORMATION_CACHE_KEY = "USER_INFORMATION_CACHE_KEY"
    }

    private val mCache = ACache.get(Utils.getApp())
    /**
     * Must be set before any request; reading it uninitialized throws, which both request methods
     * catch.
     */
    lateinit var userIdentity: UserIdentity
    val userInfoBean = MutableLiveData<UserBaseInfo>()
    /**
     * Overwritten with userIdentity.userId each time updateZone runs.
     */
    val uid = MutableLiveData(0)

    //心率区间
    val hrZone1Low = MutableLiveData<Int>(50)
    /**
     * These defaults stay in place until updateZone accepts a response with five heart-rate
     * ranges.
     */
    val hrZone2Low = MutableLiveData<Int>(100)
    val hrZone3Low = MutableLiveData<Int>(120)
    val hrZone4Low = MutableLiveData<Int>(150)
    val hrZone5Low = MutableLiveData<Int>(170)
    /**
     * Server ids of the five heart-rate ranges, in server order, sent back in the same positions
     * on save. It is empty until updateZone accepts a response.
     */
    var hrIdList : List<Int> = listOf()

    //功率区间
    val powerZone2Low = MutableLiveData<Int>(100)
    /**
     * There is no zone 1 power field; saving always sends power zone 1 starting at 0.
     */
    val powerZone3Low = MutableLiveData<Int>(120)
    val powerZone4Low = MutableLiveData<Int>(150)
    val powerZone5Low = MutableLiveData<Int>(170)
    val powerZone6Low = MutableLiveData<Int>(170)
    val powerZone7Low = MutableLiveData<Int>(170)
    /**
     * Server ids of the seven power ranges, filled the same way as hrIdList.
     */
    var pwrIdList : List<Int> = listOf()

    /**
     * 请求用户资料
     */
    fun requestUserInformation(isRefreshCache: Boolean = false) {
        try {
            // Null when this user has no cache entry; otherwise the JSON saved by an earlier
            // response is parsed back.
            val memberCacheData =
                mCache.getAsString(USER_INFORMATION_CACHE_KEY + userIdentity.userIdEncrypted)?.run {
                    val data = Gson().fromJson(this, UserDetailsInfo::class.java)
                    return@run data
                }

            if (memberCacheData != null) {
                // A cache hit shows stored values at once, unless isRefreshCache is true. The
                // loading flag is raised only when nothing is cached.
                if (!isRefreshCache) updateZone(memberCacheData)
            }else{
                isRequesting.postValue(true)
            }

            // The network request runs on both a cache hit and a miss, so fresh server data
            // replaces what the cache showed.
            apiService.getMemberIntervalInfo(GeneralRequestBean(userIdentity.userIdEncrypted))
                .enqueue(object : Callback<MemberIntervalInfoResponseBean> {

                    override fun onFailure(call: Call<MemberIntervalInfoResponseBean>, t: Throwable) {
                        isRequesting.value = false
                    }

                    override fun onResponse(
                        call: Call<MemberIntervalInfoResponseBean>,
                        response: Response<MemberIntervalInfoResponseBean>
                    ) {
                        isRequesting.value = false
                        // A null body or null data leaves both the cache and the zone values
                        // unchanged.
                        response.body()?.let { it1 ->
                            it1.data?.let {
                                // The cache is written before updateZone, so the next call starts
                                // from these values.
                                mCache.put(
                                    USER_INFORMATION_CACHE_KEY + userIdentity.userIdEncrypted,
                                    Gson().toJson(it)
                                )
                                updateZone(it)
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting.value = false
        }
     }

    private fun updateZone(userDetailInfo: UserDetailsInfo) {
        // This uses setValue, so it must run on the main thread; Retrofit on Android delivers
        // enqueue callbacks there.
        userInfoBean.value = userDetailInfo.member
        uid.value = userIdentity.userId
        // For any other list sizes, only the member and uid change; the zone values and id lists
        // keep their previous contents.
        if (userDetailInfo.heartRate.size == 5 && userDetailInfo.power.size == 7) {
            // Zone 1 is derived from max heart rate instead of the server's first range: mhr 190
            // gives 95. It uses postValue, so it lands after the other values here.
            hrZone1Low.postValue((userInfoBean.value!!.mhr * 0.5).toInt())
            // The start of heartRate[0] is never read, because zone 1 comes from mhr above.
            hrZone2Low.value = userDetailInfo.heartRate[1].start
            hrZone3Low.value = userDetailInfo.heartRate[2].start
            hrZone4Low.value = userDetailInfo.heartRate[3].start
            hrZone5Low.value = userDetailInfo.heartRate[4].start
            hrIdList = userDetailInfo.heartRate.map { rangeBase -> rangeBase.id }

            // The start of power[0] is not read, because saving always sends power zone 1 from 0.
            powerZone2Low.value = userDetailInfo.power[1].start
            powerZone3Low.value = userDetailInfo.power[2].start
            powerZone4Low.value = userDetailInfo.power[3].start
            powerZone5Low.value = userDetailInfo.power[4].start
            powerZone6Low.value = userDetailInfo.power[5].start
            powerZone7Low.value = userDetailInfo.power[6].start
            pwrIdList = userDetailInfo.power.map { rangeBase -> rangeBase.id }
        }
    }

    /**
     * 保存资料
     */
    fun requestSaveUserInformation(callback: ((Boolean) -> Unit)? = null) {
        // Each range ends one below the next zone's lower bound, and the top heart-rate and power
        // zones end at 9999. For example, heart-rate lows 95, 100 and 120 give zone 1 as 95..99
        // and zone 2 as 100..119.
        try {
            // This needs userIdentity, userInfoBean and both id lists to be loaded first. A null
            // value or a short list throws here, the exception is caught below, and the callback
            // reports false.
            apiService.updateMemberIntervalInfo(
                MemberIntervalInfoRequestBean(
                    UserRequestBaseInfo(
                        userIdentity.userIdEncrypted,
                        userInfoBean.value!!.nickName,
                        userInfoBean.value!!.gender,
                        userInfoBean.value!!.areaId,
                        userInfoBean.value!!.height,
                        userInfoBean.value!!.weight,
                        userInfoBean.value!!.birthDate,
                        userInfoBean.value!!.monthAims,
                        userInfoBean.value!!.mhr,
                        userInfoBean.value!!.ftp
                    ),
                    listOf(
                        RangeBase(
                            hrIdList[0],
                            hrZone1Low.value!!,
                            hrZone2Low.value!! - 1
                        ),
                        RangeBase(
                            hrIdList[1],
                            hrZone2Low.value!!,
                            hrZone3Low.value!! - 1
                        ),
                        RangeBase(
                            hrIdList[2],
                            hrZone3Low.value!!,
                            hrZone4Low.value!! - 1
                        ),
                        RangeBase(
                            hrIdList[3],
                            hrZone4Low.value!!,
                            hrZone5Low.value!! - 1
                        ),
                        RangeBase(hrIdList[4],hrZone5Low.value!!, 9999)
                    ),
                    listOf(
                        RangeBase(
                            pwrIdList[0],
                            0,
                            powerZone2Low.value!! - 1
                        ),
                        RangeBase(
                            pwrIdList[1],
                            powerZone2Low.value!!,
                            powerZone3Low.value!! - 1
                        ),
                        RangeBase(
                            pwrIdList[2],
                            powerZone3Low.value!!,
                            powerZone4Low.value!! - 1
                        ),
                        RangeBase(
                            pwrIdList[3],
                            powerZone4Low.value!!,
                            powerZone5Low.value!! - 1
                        ),
                        RangeBase(
                            pwrIdList[4],
                            powerZone5Low.value!!,
                            powerZone6Low.value!! - 1
                        ),
                        RangeBase(
                            pwrIdList[5],
                            powerZone6Low.value!!,
                            powerZone7Low.value!! - 1
                        ),
                        RangeBase(pwrIdList[6], powerZone7Low.value!!, 9999)
                    )
                )
            ).enqueue(object : Callback<ErrorBean?> {
                override fun onFailure(call: Call<ErrorBean?>, t: Throwable) {
                    callback?.invoke(false)
                }

                // Any HTTP response reaches here. A success status reports true; an error status
                // or a transport failure reports false.
                override fun onResponse(
                    call: Call<ErrorBean?>,
                    response: Response<ErrorBean?>
                ) {
                    if (!response.isSuccessful) {
                        callback?.invoke(false)
                        return
                    }
                    // isRefreshCache skips re-applying the older cached copy; the fresh response
                    // overwrites the cache and the zones.
                    requestUserInformation(isRefreshCache = true)

                    // The nickname, avatar and gender of the loaded member are copied into the
                    // locally stored user information, with gender written to its sex field.
                    val userInformation = UserIdentity().getUserInformation()
                    userInformation?.let {
                        userInfoBean.value?.let { useInfo ->
                            it.nickName = useInfo.nickName
                            it.avatar = useInfo.avatar
                            it.sex = useInfo.gender
                        }
                    }
                    UserIdentity().setUserInformation(userInformation)
                    // Reports success as soon as the save succeeds; the reload started above may
                    // still be in flight.
                    callback?.invoke(true)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached only for exceptions thrown while building or enqueuing the request, so the
            // callback is not invoked twice.
            callback?.invoke(false)
        }
    }


}
