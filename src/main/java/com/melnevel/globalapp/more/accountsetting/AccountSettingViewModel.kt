/*
 * Loads the account's system settings, saves edits to them and closes the account through
 * NewApiService, and reports results through LiveData. getSysSetting fills mSysSetting, keeps a
 * clone in initialSysSetting and stores the same data on UserIdentity. editSysSetting sends
 * whatever mSysSetting holds at that moment, so a value must already be loaded, for example by
 * getSysSetting. editSysSetting and logout both post true to isRequesting before their network
 * call and false in a finally block once it ends.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.EditSysSettingVer2RequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class AccountSettingViewModel : BaseViewModel() {
    var mSysSetting: MutableLiveData<SysSettingVer2> = MutableLiveData()
    /**
     * Set from a clone() of the fetched data, taken before that same data is posted to
     * mSysSetting.
     */
    var initialSysSetting: SysSettingVer2? = null

    var loadDataUidEncrypted: String = ""

    /**
     * Errors are only printed, so mSysSetting, initialSysSetting and UserIdentity keep their
     * earlier values when the request fails.
     */
    fun getSysSetting(context: Context) {
        viewModelScope.launch {
            try {
                val response = NewApiService.create().getSystemSetting()
                initialSysSetting = response.data.clone()
                mSysSetting.postValue(response.data)
                UserIdentity().sysSettingVer2 = response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call returns a new LiveData. It later receives response.data when the request
     * completes, or null on any exception. If mSysSetting has no value yet, the !! reads throw
     * inside the try, and the caller gets null.
     */
    fun editSysSetting(context: Context): MutableLiveData<Boolean> {
        val commitBackLiveData: MutableLiveData<Boolean> = MutableLiveData()
        viewModelScope.launch {
            isRequesting().postValue(true)
            try {
                val response =
                    NewApiService.create(30L).editSystemSetting(
                        EditSysSettingVer2RequestBean(
                            mSysSetting.value!!.activeyStatus,
                            mSysSetting.value!!.language,
                            mSysSetting.value!!.unitMetric,
                            mSysSetting.value!!.unitTemperature,
                            mSysSetting.value!!.unitWeight,
                            mSysSetting.value!!.unitHeight,
                            mSysSetting.value!!.unitLength,
                            mSysSetting.value!!.preferredLanguage,
                        )
                    )
                commitBackLiveData.postValue(response.data)
                // still save changes in default if success
                UserIdentity().run {
                    sysSettingVer2 = mSysSetting.value
                    // The unit fields are also copied into userInformation, so it holds the same
                    // units as the sysSettingVer2 that was just sent.
                    mSysSetting.value?.let { sys ->
                        userInformation = userInformation.apply {
                            unitMetric = sys.unitMetric
                            unitHeight = sys.unitHeight
                            unitLength = sys.unitLength
                            unitWeight = sys.unitWeight
                            unitTemperature = sys.unitTemperature
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commitBackLiveData.postValue(null)
            } finally {
                isRequesting().postValue(false)
            }
        }
        return commitBackLiveData
    }

    /**
     * Calls closeAccount and returns the response body's data when the call succeeds. On a 403 it
     * passes the server's message to fail, and on other error codes it passes a generic network
     * message. It returns null in both of those cases and after any exception.
     */
    suspend fun logout(fail: (String) -> Unit): Boolean? {
        try {
            isRequesting().postValue(true)
            val response = NewApiService.create().closeAccount()
            if (response.isSuccessful) {
                return response.body()?.data
            } else if (response.code() == 403) {
                // The 403 error body is parsed as NewCommonResponse only to read its message for
                // fail.
                val responseBean = Gson().fromJson(
                    response.errorBody()?.string(), NewCommonResponse::class.java
                )
                fail(responseBean.message)

            } else {
                fail(
                    Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                )
            }
        } catch (e: Exception) {
            // An exception, including a failed parse of the 403 body, is printed and leads to a
            // null return without fail being called.
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }
}
