/*
 * Loads the system settings and the member profile from the server, lets the screen change them,
 * and writes them back, along with avatar edits. getSysSetting fills mSysSetting, which
 * editSysSetting later sends back and copies into the stored user information. getUserInfo fills
 * mUserInfo and userDetailsInfo. requestSaveUserInformation needs both, so it must run after
 * getUserInfo has posted. Progress is reported through isRequesting from BaseViewModel.
 */
package com.melnevel.globalapp.loginandregister.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.EditSysSettingVer2RequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.MemberIntervalInfoRequestBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserRequestBaseInfo
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class CompleteUserInfoViewModel : BaseViewModel() {
    private val dataRepository by lazy {
        DataRepository()
    }
    /**
     * Full detail response kept from getUserInfo. When saving, its heartRate, heartRateReserve,
     * power, speed and cad lists are sent back, or empty lists if it is still null.
     */
    private var userDetailsInfo: UserDetailsInfo? = null
    var mSysSetting: SysSettingVer2? = null
    var loadDataUidEncrypted: String = ""
    /**
     * Only getUserInfo posts here. requestSaveUserInformation reads value with !!, so saving
     * before a load throws; the catch turns that into callback(false).
     */
    val mUserInfo = MutableLiveData<UserBaseInfo?>()

    fun getSysSetting() {
        viewModelScope.launch {
            try {
                val execute = NewApiService.create().getSystemSetting()
                mSysSetting = execute.data
                // Whatever units the server returned are replaced locally with these fixed values
                // before storing. A later editSysSetting therefore sends these values, not the
                // server's.
                mSysSetting?.let {
                    it.unitMetric = 2
                    it.unitTemperature = 0
                    it.unitWeight = 0
                    it.unitHeight = 0
                    it.unitLength = 0
                }
                // Assigns the settings, or null if the response had no data, to the sysSettingVer2
                // property of a new UserIdentity instance.
                UserIdentity().sysSettingVer2 = mSysSetting
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call returns a fresh LiveData that receives response.data only when the request
     * completes. If mSysSetting is null, the !! throws, the catch swallows it, and nothing is ever
     * posted.
     */
    fun editSysSetting(): MutableLiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        viewModelScope.launch {
            isRequesting().postValue(true)
            try {
                val requestBean = EditSysSettingVer2RequestBean(
                    activeyStatus = mSysSetting!!.getActiveyStatus(),
                    language = mSysSetting!!.getLanguage(),
                    unitMetric = mSysSetting!!.getUnitMetric(),
                    unitTemperature = mSysSetting!!.getUnitTemperature(),
                    unitWeight = mSysSetting!!.getUnitWeight(),
                    unitHeight = mSysSetting!!.getUnitHeight(),
                    unitLength = mSysSetting!!.getUnitLength(),
                    preferredLanguage = mSysSetting!!.getPreferredLanguage()
                )
                val response = NewApiService.create(30L).editSystemSetting(requestBean)
                result.postValue(response.data)
                //独立存储一份系统配置
                val newApiService = UserIdentity()
                newApiService.sysSettingVer2 = mSysSetting
                //同步单位设置到用户信息
                mSysSetting?.let {
                    // Copies the five unit fields into userInformation and assigns it back, so the
                    // stored user information matches the saved system settings.
                    var userInformation = newApiService.userInformation
                    userInformation.unitMetric = it.unitMetric
                    userInformation.unitHeight = it.unitHeight
                    userInformation.unitLength = it.unitLength
                    userInformation.unitWeight = it.unitWeight
                    userInformation.unitTemperature = it.unitTemperature
                    newApiService.userInformation = userInformation
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
        return result
    }

    fun getUserInfo() {
        viewModelScope.launch {
            try {
                isRequesting().postValue(true)
                val userDetailsInfoResponseWrapper = newApiService.getMemberIntervalInfo()
                // A failed response, a null body or null data leaves mUserInfo and userDetailsInfo
                // unchanged. The finally block still clears isRequesting, even after
                // return@launch.
                if (userDetailsInfoResponseWrapper.isSuccessful) {
                    val detailResponseBean1 = userDetailsInfoResponseWrapper.body()
                    if (detailResponseBean1 == null) {
                        return@launch
                    }
                    val userInfo = detailResponseBean1.data ?: return@launch

                    // postValue delivers on the main thread later, so mUserInfo.value may still be
                    // old right after this line, while userDetailsInfo is set immediately.
                    mUserInfo.postValue(userInfo.member)
                    userDetailsInfo = userInfo
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
    }

    /**
     * The callback receives response.isSuccessful, so a completed request with an HTTP error
     * status reports false rather than throwing.
     */
    fun requestSaveUserInformation(callback: ((isSuccess: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            try {
                val response = newApiService.updateMemberIntervalInfo(
                    MemberIntervalInfoRequestBean(
                        member = UserRequestBaseInfo(
                            avatar = mUserInfo.value!!.avatar,
                            areaName = mUserInfo.value!!.areaName,
                            parentAreaName = mUserInfo.value!!.parentAreaName,
                            heartRateComputeMode = mUserInfo.value!!.heartRateComputeMode,
                            quietHeartRate = mUserInfo.value!!.quietHeartRate,
                            nickName = mUserInfo.value!!.nickName,
                            gender = mUserInfo.value!!.gender,
                            areaId = mUserInfo.value!!.areaId,
                            height = mUserInfo.value!!.height,
                            weight = mUserInfo.value!!.weight,
                            birthDate = mUserInfo.value!!.birthDate,
                            monthAims = mUserInfo.value!!.monthAims,
                            mhr = mUserInfo.value!!.mhr,
                            ftp = mUserInfo.value!!.ftp
                        ),
                        heartRate = userDetailsInfo?.heartRate ?: emptyList(),
                        heartRateReserve = userDetailsInfo?.heartRateReserve
                            ?: emptyList(),
                        power = userDetailsInfo?.power ?: emptyList(),
                        speed = userDetailsInfo?.speed ?: emptyList(),
                        cad = userDetailsInfo?.cad ?: emptyList()
                    )
                )
                // Runs whenever the update call returns, whatever its status, and clears cached
                // user details in each handler of allBleManagerHandler when igpDeviceService is
                // non-null.
                igpDeviceService?.allBleManagerHandler?.forEach {
                    it.clearUserDetailsInfo()
                }
                callback?.invoke(response.isSuccessful)
            } catch (ex: Exception) {
                // Reached for network errors and also for a null mUserInfo.value, so callers see
                // both cases as a plain failure.
                callback?.invoke(false)
                ex.printStackTrace()
            }
        }
    }

    /**
     * 编辑用户头像配置
     */
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse? {
        // The caller supplies the coroutine. Any exception from the repository becomes null, so a
        // null result means the edit failed.
        return try {
            dataRepository.editAvatar(type, avatarUrl)
        } catch (e: Exception) {
            null
        }
    }
}
