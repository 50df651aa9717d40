/*
 * Holds the member's profile and training-zone bounds (heart rate by maximum and by reserve,
 * power, speed, cadence) as LiveData for a settings screen, loads them from a local cache and the
 * server, and sends edits back. requestUserInformation fills the fields at once from the cached
 * UserDetailsInfo, then again from the server, both through updateZone, which keeps each zone's
 * lower bound, the last zone's upper bound and the server range ids. requestSaveUserInformation
 * rebuilds full ranges from adjacent lower bounds and those ids, and skips the upload when nothing
 * differs from the cache. Otherwise it posts to the server, writes the values to connected devices
 * and rewrites the cache. userIdentity must be set before either request, and the id lists come
 * only from updateZone, so a save needs an earlier load. isRequesting() carries the busy flag for
 * both.
 */
package com.melnevel.globalapp.userinfo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.MemberIntervalInfoRequestBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserRequestBaseInfo
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.ACache
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class UserInformationViewModel : BaseViewModel() {
    /**
     * Invoked only by requestUserInformation, when its HTTP response is unsuccessful or the call
     * throws; the save path reports failure through its own callback instead.
     */
    var onNetworkFail: (() -> Unit)? = null
    /**
     * Read by both request methods to build the cache key and by updateZone for uid, so it must be
     * assigned before either is called.
     */
    lateinit var userIdentity: UserIdentity

    /**
     * Created on first use; only editAvatar reads it.
     */
    private val dataRepository: DataRepository by lazy {
        DataRepositoryFactory()
    }

    //用户基本信息
    val userInfoBean = MutableLiveData<UserBaseInfo>()

    /**
     * Stays 0 until updateZone copies userIdentity.userId into it.
     */
    val uid = MutableLiveData<Int>(0)

    //使用心率区间 0 使用mhr 1 使用hrr
    val hrZoneType = MutableLiveData<Int>(0)
    /**
     * Lower bounds of the five max-HR zones. There are no separate upper bounds for zones 1 to 4:
     * the save uses the next zone's lower bound as each zone's end, and only zone 5 keeps its own
     * high. The defaults show until a load replaces them.
     */
    val hrZone1Low = MutableLiveData<Int>(50)
    val hrZone2Low = MutableLiveData<Int>(100)
    val hrZone3Low = MutableLiveData<Int>(120)
    val hrZone4Low = MutableLiveData<Int>(150)
    val hrZone5Low = MutableLiveData<Int>(170)
    val hrZone5High = MutableLiveData<Int>(180)
    /**
     * Server ids of the five max-HR ranges, in zone order. It stays empty until updateZone runs,
     * and the save indexes it 0..4, so a save without a load throws there and reports false.
     */
    var hrIdList = listOf<Int>()

    /**
     * Same layout as the max-HR set; the device write uses this set instead when hrZoneType is not
     * 0.
     */
    val hrZone1LowReserve = MutableLiveData<Int>(50)
    val hrZone2LowReserve = MutableLiveData<Int>(100)
    val hrZone3LowReserve = MutableLiveData<Int>(120)
    val hrZone4LowReserve = MutableLiveData<Int>(150)
    val hrZone5LowReserve = MutableLiveData<Int>(170)
    val hrZone5HighReserve = MutableLiveData<Int>(180)
    var hrIdReserveList = listOf<Int>()

    /**
     * Seven lower bounds with no stored top: the save closes zone 7 at a fixed 2500.
     */
    val powerZone1Low = MutableLiveData<Int>(0)
    val powerZone2Low = MutableLiveData<Int>(100)
    val powerZone3Low = MutableLiveData<Int>(120)
    val powerZone4Low = MutableLiveData<Int>(150)
    val powerZone5Low = MutableLiveData<Int>(170)
    val powerZone6Low = MutableLiveData<Int>(170)
    val powerZone7Low = MutableLiveData<Int>(170)
    var pwrIdList = listOf<Int>()

    /**
     * Held as getSpeed returns them and passed through setSpeed before comparing or saving. The
     * top bound is private and only read by the save.
     */
    val speedZone1Low = MutableLiveData<Int>(0)
    val speedZone2Low = MutableLiveData<Int>(18)
    val speedZone3Low = MutableLiveData<Int>(25)
    val speedZone4Low = MutableLiveData<Int>(30)
    val speedZone5Low = MutableLiveData<Int>(35)
    private val speedZone5High = MutableLiveData<Int>(999)
    var speedIdList = listOf<Int>()

    /**
     * Six lower bounds plus a private top; the server may send five ranges, which updateZone
     * extends to six.
     */
    val cadZone1Low = MutableLiveData<Int>(0)
    val cadZone2Low = MutableLiveData<Int>(60)
    val cadZone3Low = MutableLiveData<Int>(80)
    val cadZone4Low = MutableLiveData<Int>(100)
    val cadZone5Low = MutableLiveData<Int>(120)
    val cadZone6Low = MutableLiveData<Int>(160)
    private val cadZone6High = MutableLiveData<Int>(999)
    var cadIdList = listOf<Int>()


    /**
     * Entries are keyed by USER_INFORMATION_CACHE_KEY plus the encrypted user id and hold a
     * UserDetailsInfo as JSON.
     */
    private val mCache = ACache.get(Utils.getApp())

    /**
     * Fills the fields from the cache first and then from the server. With a usable cache entry
     * and isRefreshCache false, the fields are set and onSuccess runs at once. The server fetch
     * runs in every case, and onSuccess runs again after it succeeds, so callers may see it twice.
     * The server data is not written to the cache here; only a successful save does that.
     */
    fun requestUserInformation(
        isRefreshCache: Boolean = false,
        onSuccess: (() -> Unit)? = null
    ) {
        try {
            val userDetailInfo =
                mCache.getAsString(USER_INFORMATION_CACHE_KEY + userIdentity.userIdEncrypted).run {
                    Gson().fromJson(this, UserDetailsInfo::class.java)
                }
            // A missing entry and an entry without a member are treated alike: the busy flag is
            // shown only here, since nothing can be displayed yet.
            if (userDetailInfo?.member == null) {
                isRequesting().postValue(true)
            } else if (!isRefreshCache) {
                // Failures while applying cached data are dropped, so a bad cache entry still lets
                // the network fetch below run.
                try {
                    updateZone(userDetailInfo)
                    onSuccess?.invoke()
                } catch (_: Throwable) {
                }
            }
            // viewModelScope runs on the main dispatcher, so updateZone may set LiveData.value
            // directly after the suspend call.
            viewModelScope.launch {
                try {
                    val res = newApiService.getMemberIntervalInfo()
                    if (res.isSuccessful) {
                        res.body()?.data?.let {
                            // When the cache was shown, the busy flag was never raised, so it is
                            // not cleared on this branch.
                            if (userDetailInfo?.member != null) {
                                LogUtils.e("Cache content = $userDetailInfo" + "New content = $it , isSame = ${userDetailInfo == it}")
                                // Server data that equals the cached object is skipped, so
                                // observers are not notified twice with the same values.
                                if (userDetailInfo != it) {
                                    updateZone(it)
                                }
                            } else {
                                isRequesting().postValue(false)
                                updateZone(it)
                            }
                        } ?: isRequesting().postValue(false)
                        onSuccess?.invoke()
                    } else {
                        isRequesting().postValue(false)
                        onNetworkFail?.invoke()
                    }
                } catch (e: Exception) {
                    // Any exception, including a parse error, is reported as a network failure.
                    onNetworkFail?.invoke()
                    isRequesting().postValue(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies one UserDetailsInfo into the fields; it sets LiveData.value, so it must run on the
     * main thread. member and uid are always replaced. The zone fields and id lists change only
     * when all four lists are non-empty and heart rate, power and speed hold 5, 7 and 5 ranges.
     * Otherwise the method returns, leaving the earlier zones in place. heartRateReserve is
     * indexed 0..4 without a size check, and cad needs at least five entries. A shorter list
     * throws after some fields are already set, and the callers' catches absorb it.
     */
    private fun updateZone(userDetailInfo: UserDetailsInfo) {
        userInfoBean.value = userDetailInfo.member
        uid.value = userIdentity.userId
        val heartRate = userDetailInfo.heartRate
        val power = userDetailInfo.power
        val speed = userDetailInfo.speed
        // toMutableList makes a new list, so the sixth range appended below never changes the
        // caller's UserDetailsInfo. The cached object therefore still compares equal to a fresh
        // parse.
        val cad = userDetailInfo.cad.toMutableList()
        if (!heartRate.isNullOrEmpty() && !power.isNullOrEmpty() && !speed.isNullOrEmpty() && !cad.isNullOrEmpty()) {
            // Cadence is left out of this size check; the block below handles a five-range list.
            if (heartRate.size != 5 || power.size != 7 || speed.size != 5)
                return
            hrZoneType.value = userDetailInfo.member.heartRateComputeMode
            // userInfoBean now holds the same member object, so this also changes the member
            // inside the passed UserDetailsInfo. Traced: 0 becomes 60, null falls to 60, and 55
            // stays 55. It runs only when the zone lists pass the checks above.
            userInfoBean.value?.apply {
                quietHeartRate = if (userInfoBean.value?.quietHeartRate == 0) {
                    60
                } else {
                    userInfoBean.value?.quietHeartRate ?: 60
                }
            }
            // Only the start of each range is kept, plus the last range's end. With ranges 50–99
            // and 100–120, the lows become 50 and 100, and a save sends 50–100 and 100–120, so
            // gaps between server ranges close up.
            hrZone1Low.value = heartRate[0].start
            hrZone2Low.value = heartRate[1].start
            hrZone3Low.value = heartRate[2].start
            hrZone4Low.value = heartRate[3].start
            hrZone5Low.value = heartRate[4].start
            hrZone5High.value = heartRate[4].end
            // The ids keep the server's order, because the save pairs id i with zone i.
            hrIdList = heartRate.map { it.id }

            val hrReserve = userDetailInfo.heartRateReserve
            hrZone1LowReserve.value = hrReserve[0].start
            hrZone2LowReserve.value = hrReserve[1].start
            hrZone3LowReserve.value = hrReserve[2].start
            hrZone4LowReserve.value = hrReserve[3].start
            hrZone5LowReserve.value = hrReserve[4].start
            hrZone5HighReserve.value = hrReserve[4].end
            hrIdReserveList = hrReserve.map { it.id }

            // The end of the seventh power range is not stored; the save replaces it with 2500.
            powerZone1Low.value = power[0].start
            powerZone2Low.value = power[1].start
            powerZone3Low.value = power[2].start
            powerZone4Low.value = power[3].start
            powerZone5Low.value = power[4].start
            powerZone6Low.value = power[5].start
            powerZone7Low.value = power[6].start
            pwrIdList = power.map { it.id }

            // Each bound goes through getSpeed and is truncated by toInt. Going back through
            // setSpeed at save time may therefore not give the exact start that was loaded.
            speedZone1Low.value = speed[0].start.getSpeed().toInt()
            speedZone2Low.value = speed[1].start.getSpeed().toInt()
            speedZone3Low.value = speed[2].start.getSpeed().toInt()
            speedZone4Low.value = speed[3].start.getSpeed().toInt()
            speedZone5Low.value = speed[4].start.getSpeed().toInt()
            speedZone5High.value = speed[4].end.getSpeed().toInt()
            speedIdList = speed.map { it.id }

            // five cadence zones get a sixth one appended
            if (cad.size == 5) {
                // With exactly five cadence ranges a sixth one is appended, from the fifth range's
                // end up to 999, so cadIdList below holds six ids for the six-range save, and the
                // cadZone values below are taken from the six ranges.
                cad.add(RangeBase(40649, cad[4].end, 999))
            }
            // After the append, six or more ranges are read and only the first six are used; fewer
            // than five ranges make cad[4] throw above.
            cadZone1Low.value = cad[0].start
            cadZone2Low.value = cad[1].start
            cadZone3Low.value = cad[2].start
            cadZone4Low.value = cad[3].start
            cadZone5Low.value = cad[4].start
            cadZone6Low.value = cad[5].start
            cadZone6High.value = cad[5].end
            cadIdList = cad.map { it.id }
        }
    }

    /**
     * Rebuilds the full request from the fields and saves it. The callback gets false when no
     * profile is loaded, when nothing changed since the cache, when the HTTP response fails, or on
     * any exception; it gets true only after an HTTP success. A false therefore does not by itself
     * mean the save failed.
     */
    fun requestSaveUserInformation(callback: ((Boolean) -> Unit)? = null) {
        // Without a loaded profile there is no member data to send.
        userInfoBean.value ?: run {
            callback?.invoke(false)
            return
        }
        // The cache is parsed again here instead of reusing the loaded object, so the comparison
        // sees the last saved state.
        val userDetailInfo =
            mCache.getAsString(USER_INFORMATION_CACHE_KEY + userIdentity.userIdEncrypted).run {
                Gson().fromJson(this, UserDetailsInfo::class.java)
            }
        //是否与缓存内容相同
        if (userDetailInfo != null &&
            userDetailInfo.member == userInfoBean.value &&
            userDetailInfo.heartRate.map { it.start } == listOf(
                hrZone1Low.value,
                hrZone2Low.value,
                hrZone3Low.value,
                hrZone4Low.value,
                hrZone5Low.value
            ) &&
            userDetailInfo.heartRateReserve.map { it.start } == listOf(
                hrZone1LowReserve.value,
                hrZone2LowReserve.value,
                hrZone3LowReserve.value,
                hrZone4LowReserve.value,
                hrZone5LowReserve.value
            ) &&
            userDetailInfo.power.map { it.start } == listOf(
                powerZone1Low.value,
                powerZone2Low.value,
                powerZone3Low.value,
                powerZone4Low.value,
                powerZone5Low.value,
                powerZone6Low.value,
                powerZone7Low.value
            ) &&
            userDetailInfo.speed.map { it.start } == listOf(
                speedZone1Low.value!!.setSpeed().toInt(),
                speedZone2Low.value!!.setSpeed().toInt(),
                speedZone3Low.value!!.setSpeed().toInt(),
                speedZone4Low.value!!.setSpeed().toInt(),
                speedZone5Low.value!!.setSpeed().toInt()
            ) &&
            userDetailInfo.cad.map { it.start } == listOf(
                cadZone1Low.value,
                cadZone2Low.value,
                cadZone3Low.value,
                cadZone4Low.value,
                cadZone5Low.value,
                cadZone6Low.value
            )
        ) {
            // Only lower bounds take part in the equality test. Editing just hrZone5High, its
            // reserve twin, speedZone5High or cadZone6High is treated as unchanged and is not
            // uploaded.
            callback?.invoke(false)
            return
        }
        // The finally block clears this flag on every path inside the coroutine, including the
        // early return@launch.
        isRequesting().postValue(true)
        viewModelScope.launch {
            try {
                val userBaseInfo = userInfoBean.value!!
                // Both constructors take their arguments by position, and UserRequestBaseInfo
                // lists them in a different order from UserBaseInfo below. Any reordering must
                // follow each type's own parameter order.
                val requestBaseInfo = UserRequestBaseInfo(
                    userBaseInfo.avatar,
                    userBaseInfo.areaName,
                    userBaseInfo.parentAreaName,
                    userBaseInfo.heartRateComputeMode,
                    userBaseInfo.quietHeartRate,
                    userBaseInfo.nickName,
                    userBaseInfo.gender,
                    userBaseInfo.areaId,
                    userBaseInfo.height,
                    userBaseInfo.weight,
                    userBaseInfo.birthDate,
                    userBaseInfo.monthAims,
                    userBaseInfo.mhr,
                    userBaseInfo.ftp
                )
                // Zone n runs from its lower bound to zone n+1's lower bound, and the last zone
                // ends at hrZone5High. An empty id list throws IndexOutOfBounds here, which is
                // caught below and reported as false.
                val hrZone = listOf(
                    RangeBase(hrIdList[0], hrZone1Low.value!!, hrZone2Low.value!!),
                    RangeBase(hrIdList[1], hrZone2Low.value!!, hrZone3Low.value!!),
                    RangeBase(hrIdList[2], hrZone3Low.value!!, hrZone4Low.value!!),
                    RangeBase(hrIdList[3], hrZone4Low.value!!, hrZone5Low.value!!),
                    RangeBase(hrIdList[4], hrZone5Low.value!!, hrZone5High.value!!)
                )
                // Built the same way as the max-HR zones, from the reserve fields and their own
                // ids.
                val hrReserveZone = listOf(
                    RangeBase(
                        hrIdReserveList[0],
                        hrZone1LowReserve.value!!,
                        hrZone2LowReserve.value!!
                    ),
                    RangeBase(
                        hrIdReserveList[1],
                        hrZone2LowReserve.value!!,
                        hrZone3LowReserve.value!!
                    ),
                    RangeBase(
                        hrIdReserveList[2],
                        hrZone3LowReserve.value!!,
                        hrZone4LowReserve.value!!
                    ),
                    RangeBase(
                        hrIdReserveList[3],
                        hrZone4LowReserve.value!!,
                        hrZone5LowReserve.value!!
                    ),
                    RangeBase(
                        hrIdReserveList[4],
                        hrZone5LowReserve.value!!,
                        hrZone5HighReserve.value!!
                    )
                )
                // The seventh power zone has no stored top, so 2500 closes it.
                val pwrZone = listOf(
                    RangeBase(pwrIdList[0], powerZone1Low.value!!, powerZone2Low.value!!),
                    RangeBase(pwrIdList[1], powerZone2Low.value!!, powerZone3Low.value!!),
                    RangeBase(pwrIdList[2], powerZone3Low.value!!, powerZone4Low.value!!),
                    RangeBase(pwrIdList[3], powerZone4Low.value!!, powerZone5Low.value!!),
                    RangeBase(pwrIdList[4], powerZone5Low.value!!, powerZone6Low.value!!),
                    RangeBase(pwrIdList[5], powerZone6Low.value!!, powerZone7Low.value!!),
                    RangeBase(pwrIdList[6], powerZone7Low.value!!, 2500)
                )
                // setSpeed turns the displayed values back before they are sent, in the same order
                // as the comparison above.
                val speedZone = listOf(
                    RangeBase(
                        speedIdList[0],
                        speedZone1Low.value!!.setSpeed().toInt(),
                        speedZone2Low.value!!.setSpeed().toInt()
                    ),
                    RangeBase(
                        speedIdList[1],
                        speedZone2Low.value!!.setSpeed().toInt(),
                        speedZone3Low.value!!.setSpeed().toInt()
                    ),
                    RangeBase(
                        speedIdList[2],
                        speedZone3Low.value!!.setSpeed().toInt(),
                        speedZone4Low.value!!.setSpeed().toInt()
                    ),
                    RangeBase(
                        speedIdList[3],
                        speedZone4Low.value!!.setSpeed().toInt(),
                        speedZone5Low.value!!.setSpeed().toInt()
                    ),
                    RangeBase(
                        speedIdList[4],
                        speedZone5Low.value!!.setSpeed().toInt(),
                        speedZone5High.value!!.setSpeed().toInt()
                    )
                )
                // The sixth id may be the one updateZone appended when the server sent only five
                // ranges.
                val cadZone = listOf(
                    RangeBase(cadIdList[0], cadZone1Low.value!!, cadZone2Low.value!!),
                    RangeBase(cadIdList[1], cadZone2Low.value!!, cadZone3Low.value!!),
                    RangeBase(cadIdList[2], cadZone3Low.value!!, cadZone4Low.value!!),
                    RangeBase(cadIdList[3], cadZone4Low.value!!, cadZone5Low.value!!),
                    RangeBase(cadIdList[4], cadZone5Low.value!!, cadZone6Low.value!!),
                    RangeBase(cadIdList[5], cadZone6Low.value!!, cadZone6High.value!!)
                )
                // The same request object later drives the device payload and the cache entry, so
                // all three carry identical values.
                val userDataRequestBean1 = MemberIntervalInfoRequestBean(
                    requestBaseInfo,
                    hrZone,
                    hrReserveZone,
                    pwrZone,
                    speedZone,
                    cadZone
                )
                // The device writes below run whether or not this response succeeded; the cache
                // update only after a success.
                val response = newApiService.updateMemberIntervalInfo(userDataRequestBean1)

                // Every handler is cleared first. Then each handler of generation above 1 that is
                // not an accessory gets a write, and await makes these writes run one after
                // another before the HTTP result is checked. Any throw here is dropped, so device
                // errors never change the callback.
                try {
                    igpDeviceService?.allBleManagerHandler?.let {
                        for (device in it) {
                            device.clearUserDetailsInfo()
                        }
                    }
                    igpDeviceService?.allBleManagerHandler?.let {
                        for (device in it) {
                            // A handler with no known device type counts as generation 1 and gets
                            // no write.
                            if ((device.manager?.igpDeviceType?.generation ?: 1) > 1) {
                                // Accessory devices get no user data write; continue moves on to
                                // the next handler.
                                if (device.deviceInfo?.isAccessory == true) {
                                    viewModelScope.launch {
                                    }
                                    continue
                                }

                                // Weight is scaled by 10 and truncated, so 72.5 becomes 725. The
                                // time zone is the current offset in seconds: a UTC+8 offset of
                                // 28800000 ms gives 28800. Age comes from the saved birth date.
                                device.manager?.writeUserInformation(
                                    Config.user_data_msg.newBuilder()
                                        .setAge(Util.getAgeByBirthDay(userDataRequestBean1.member.birthDate))
                                        .setHeight(userDataRequestBean1.member.height)
                                        .setWeight((userDataRequestBean1.member.weight * 10).toInt())
                                        .setMemberId(UserIdentity().userIdEncrypted)
                                        .setTimeZone(Calendar.getInstance().timeZone.getOffset(Date().time) / 1000)
                                        .setSex(userDataRequestBean1.member.gender)
                                        .setSectionData(
                                            Config.section_data_msg.newBuilder()
                                                .setFTP(userDataRequestBean1.member.ftp)
                                                .addAllPower(userDataRequestBean1.power.map {
                                                    // Sends the seven power lower bounds.
                                                    it.start
                                                })
                                                .addAllHrm((if (hrZoneType.value != 0) {
                                                    // When hrZoneType is not 0, the five reserve lower
                                                    // bounds plus mhr are sent, for six values;
                                                    // otherwise the five max-HR lower bounds plus mhr.
                                                    mutableListOf<Int>().apply {
                                                        addAll(userDataRequestBean1.heartRateReserve.map { it.start })
                                                        add(userDataRequestBean1.member.mhr)
                                                    }
                                                } else {
                                                    mutableListOf<Int>().apply {
                                                        addAll(userDataRequestBean1.heartRate.map { it.start })
                                                        add(userDataRequestBean1.member.mhr)
                                                    }
                                                }))
                                                .addAllCad(userDataRequestBean1.cad.map {
                                                    it.start
                                                })
                                                .addAllSpd(userDataRequestBean1.speed.map {
                                                    // Each speed start is scaled by 10000/36 and rounded
                                                    // up: 25 gives 250000/36 = 6944.4, which becomes
                                                    // 6945.
                                                    Math.ceil(
                                                        it.start * 10000.0 / 36
                                                    ).toInt()
                                                })
                                        ).build()
                                )?.await()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }

                // The HTTP result is checked only after the device writes, so devices are updated
                // even when the server rejects the change.
                if (!response.isSuccessful) {
                    callback?.invoke(false)
                    return@launch
                }
                // The local identity and the cache are updated, and any failure here is dropped.
                try {
                    // If userInformation is null, nothing is copied and null is assigned back.
                    val info = UserIdentity().userInformation
                    info?.apply {
                        userInfoBean.value?.apply {
                            info.nickName = nickName
                            info.avatar = avatar
                            info.sex = gender
                        }
                    }
                    UserIdentity().userInformation = info
                    // Rewriting the cache means the next requestUserInformation shows the saved
                    // values at once, and the next unchanged save returns false without a request.
                    mCache.put(
                        USER_INFORMATION_CACHE_KEY + userIdentity.userIdEncrypted,
                        Gson().toJson(
                            UserDetailsInfo(
                                UserBaseInfo(
                                    userDataRequestBean1.member.avatar,
                                    userDataRequestBean1.member.areaName,
                                    userDataRequestBean1.member.parentAreaName,
                                    userDataRequestBean1.member.nickName,
                                    userDataRequestBean1.member.gender,
                                    userDataRequestBean1.member.areaId,
                                    userDataRequestBean1.member.height,
                                    userDataRequestBean1.member.weight,
                                    userDataRequestBean1.member.birthDate,
                                    userDataRequestBean1.member.heartRateComputeMode,
                                    userDataRequestBean1.member.quietHeartRate ?: 60,
                                    userDataRequestBean1.member.mhr,
                                    userDataRequestBean1.member.ftp,
                                    userDataRequestBean1.member.monthAims
                                ),
                                userDataRequestBean1.heartRate,
                                userDataRequestBean1.heartRateReserve,
                                userDataRequestBean1.power,
                                userDataRequestBean1.speed,
                                userDataRequestBean1.cad.toMutableList()
                            )
                        )
                    )
                } catch (e: Throwable) {
                }
                // The callback reflects only the HTTP result (a failure returned above), not the
                // device writes or the cache update.
                callback?.invoke(true)
            } catch (e: Exception) {
                // Index errors from empty id lists and failed HTTP calls both end here as false.
                callback?.invoke(false)
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
    }

    /**
     * Returns the repository's result, or null when it throws an Exception, so a failure and a
     * null result look the same to the caller.
     */
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse? {
        return try {
            dataRepository.editAvatar(type, avatarUrl)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Restores the default lower bounds 0, 18, 25, 30 and 35, converted through getSpeed the same
     * way updateZone converts loaded values. The top bound and speedIdList are left alone, and
     * nothing is sent until requestSaveUserInformation runs.
     */
    fun resetSpeedZone() {
        speedZone1Low.value = 0.getSpeed().toInt()
        speedZone2Low.value = 18.getSpeed().toInt()
        speedZone3Low.value = 25.getSpeed().toInt()
        speedZone4Low.value = 30.getSpeed().toInt()
        speedZone5Low.value = 35.getSpeed().toInt()
    }

    companion object {
        /**
         * Prefix only; the encrypted user id is appended, so each user has a separate cache entry.
         */
        const val USER_INFORMATION_CACHE_KEY = "USER_INFORMATION_CACHE_KEY"
    }
}
