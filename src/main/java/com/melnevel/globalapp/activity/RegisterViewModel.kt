/*
 * Requests a verification code and registers a new user. It flags isRequesting for the length of
 * each call and returns null after reporting any exception to fail.
 */
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.RegisterRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RegisterViewModel : BaseViewModel() {

    /**
     * 获取验证码
     */
    fun getVerificationCode(key: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        isRequesting().postValue(true)
        try {
            // Every exception here, ApiException included, is reported as the generic
            // ErrorBean(-2, "", ""); the server's answer comes back as an ErrorBean body.
            return ApiService.create(30L).userVerify(UserVerifyRequestBean(key)).execute().body()
        } catch (e: Exception) {
            fail(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    /**
     * 注册新用户
     */
    fun register(key: String, password: String, code:String, fail: (ErrorBean) -> Unit): UserInformation? {
        isRequesting().postValue(true)
        try {
            // Unlike getVerificationCode, an ApiException's errorData reaches the caller; a null
            // body or data returns null without calling fail.
            return ApiService.create().register(RegisterRequestBean(key, password, code)).execute().body()?.data
        } catch (e: Exception) {
            if (e is ApiException)
                fail(e.errorData)
            else
                fail(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }
}
