/*
 * Wraps three account calls to NewApiService for the phone-binding screen. Each call awaits an
 * HTTP response and returns the body's data on success, or null otherwise. For a 403 reply, the
 * error body is parsed with Gson into NewCommonResponse and its message is passed to the fail
 * callback. Exceptions are printed and turn into null. The two write calls raise isRequesting
 * before sending and clear it in finally, so observers see it drop on every exit path, including
 * returns made inside try.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.BindRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class BindPhoneNumberViewModel : BaseViewModel() {

    /**
     * Asks the server to send a code for userName. A null result means any kind of failure, and of
     * those, only a 403 reaches fail.
     */
    suspend fun getVerificationCode(userName: String, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            val response = NewApiService.create(30L).sendVerificationCode(UserVerifyRequestBean(3, userName))
            if (response.isSuccessful) {
                return response.body()?.data
            }
            // 403 carries a readable error message in the error body
            if (response.code() == 403) {
                fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }

    suspend fun bindUserTel(tel: String, code: String, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            val response = NewApiService.create().bind(BindRequestBean(tel, "", code))
            if (response.isSuccessful) {
                return response.body()?.data
            }
            if (response.code() == 403) {
                fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
            }
            // A non-403 error returns null without calling fail, so the caller gets no message for
            // it.
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * Unlike the two calls above, this one leaves isRequesting untouched. Any unsuccessful reply
     * other than 403 reports the generic network string through fail.
     */
    suspend fun getUserInformation(fail: (String) -> Unit): UserInformation? {
        try {
            val response = NewApiService.create().getUserInformation()
            if (response.isSuccessful) {
                return response.body()?.data
            }
            if (response.code() == 403) {
                fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
                return null
            }
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
