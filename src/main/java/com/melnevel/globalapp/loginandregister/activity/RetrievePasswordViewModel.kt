/*
 * Wraps the password-recovery HTTP calls behind suspend functions: requesting a verification code,
 * checking it, resetting the password, and fetching the user's information. Each method builds a
 * service from NewApiService, awaits one call and returns the response body's data field on
 * success. A 403 status passes the server's own message to the fail callback, and any other status
 * passes a localized network-error string. Thrown exceptions are only logged, so the caller sees
 * null without a fail call. The first three methods share the isRequesting LiveData from
 * BaseViewModel, setting it true before the call and false afterwards.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ResetPasswordRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RetrievePasswordViewModel : BaseViewModel() {

    /**
     * Returns null on failure, on an exception, or when the body or its data is null, so null
     * alone does not mean the fail callback ran.
     */
    suspend fun getVerificationCode(userName: String, fail: (String) -> Unit): Boolean? {
        var res: Boolean? = null
        try {
            isRequesting().postValue(true)
            val apiService = NewApiService.create(30L)
            val response = apiService.sendVerificationCode(
                UserVerifyRequestBean(2, userName)
            )
            if (response.isSuccessful) {
                res = response.body()?.data
            } else if (response.code() == 403) {
                // If the error body is null or empty, Gson returns null and reading message
                // throws. The catch block then logs it and fail is never called.
                val tmp = Gson().fromJson(
                    response.errorBody()?.string(), NewCommonResponse::class.java
                ).message
                fail(tmp)
            } else {
                val temp = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                fail(temp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Sitting in finally, this clears the flag even after an exception. postValue lets the
            // flag be set from a non-main thread.
            isRequesting().postValue(false)
        }
        return res
    }

    suspend fun checkCode(userName: String,code:String, fail: (String) -> Unit): Boolean? {
        var res: Boolean? = null
        try {
            isRequesting().postValue(true)
            val apiService = NewApiService.create(30L)
            // The code travels as separate arguments here, unlike the request bean used for
            // sending codes.
            val response = apiService.checkCode(2,userName,code)
            if (response.isSuccessful) {
                res = response.body()?.data
            } else if (response.code() == 403) {
                val tmp = Gson().fromJson(
                    response.errorBody()?.string(), NewCommonResponse::class.java
                ).message
                fail(tmp)
            } else {
                val temp = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                fail(temp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return res
    }

    suspend fun resetPassword(userName: String,password:String,code:String, fail: (String) -> Unit): Boolean? {
        var res: Boolean? = null
        try {
            isRequesting().postValue(true)
            val apiService = NewApiService.create()
            val response = apiService.resetPassword(ResetPasswordRequestBean(userName,password,code))
            if (response.isSuccessful) {
                res = response.body()?.data
            } else if (response.code() == 403) {
                val tmp = Gson().fromJson(
                    response.errorBody()?.string(), NewCommonResponse::class.java
                ).message
                fail(tmp)
            } else {
                val temp = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                fail(temp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return res
    }

    /**
     * This method never touches isRequesting, so fetching user information drives no loading
     * indicator.
     */
    suspend fun getUserInformation(fail: (String) -> Unit): UserInformation? {
        var res: UserInformation? = null
        try {
            val apiService = NewApiService.create()
            val response = apiService.getUserInformation()
            if (response.isSuccessful) {
                res = response.body()?.data
            } else if (response.code() == 403) {
                val tmp = Gson().fromJson(
                    response.errorBody()?.string(), NewCommonResponse::class.java
                ).message
                fail(tmp)
            } else {
                val temp = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                fail(temp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }
}
