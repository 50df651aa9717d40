/*
 * Wraps the four password-recovery requests to ApiService. Each method blocks on execute(), so
 * callers must run it off the main thread. Each call is bracketed by isRequesting posts of true
 * and then false, using postValue so the posts work from a background thread. When an exception is
 * thrown, the method reports it through the fail callback and returns null.
 */
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.CheckCodeRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.ResetPasswordRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RetrievePasswordViewModel : BaseViewModel() {
    /**
     * Returns the parsed body, which can itself be null, without calling fail; the 30L argument is
     * passed to ApiService.create as the timeout.
     */
    fun sendCode(email: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        isRequesting().postValue(true)
        try {
            // The finally block still runs after this return, so isRequesting is reset on success
            // as well as on failure.
            return ApiService.create(30L).sendCode(email).execute().body()
        } catch (e: Exception) {
            fail.invoke(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }
    fun sendCaptcha(key: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        isRequesting().postValue(true)
        try {
            return ApiService.create( timeOut= 30L).sendCaptcha(UserVerifyRequestBean(key)).execute().body()
        } catch (e: Exception) {
            // Status -2 is the local marker for a request that threw.
            fail.invoke(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }


    fun checkCode(key: String, code: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        isRequesting().postValue(true)
        try {
            return ApiService.create(30L).checkCode(
                CheckCodeRequestBean(key, code)).execute().body()
        } catch (e: Exception) {
            fail.invoke(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    fun resetPassword(
        key: String,
        password: String,
        fail: (ErrorBean) -> Unit
    ): UserInformation? {
        isRequesting().postValue(true)
        try {
            // This call uses ApiService.create's default timeout, not 30L.
            val body = ApiService.create().resetPassword(
                ResetPasswordRequestBean(key, password)
            ).execute().body()
            // Unwraps the data field, so a null body or null data both yield null without calling
            // fail.
            return body?.data
        } catch (e: Exception) {
            if (e is ApiException) {
                // An ApiException carries the server's ErrorBean, whose statuses 401 to 403 the
                // activity maps to messages.
                fail.invoke(e.errorData)
            } else {
                fail.invoke(ErrorBean(-2, "", ""))
            }
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }
}
