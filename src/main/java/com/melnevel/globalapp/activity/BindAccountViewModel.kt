/*
 * Wraps three blocking Retrofit calls: requesting a verification code, and binding an account, or
 * a phone number with a password, to a member. Each method posts true to isRequesting, runs its
 * call synchronously on the caller's thread with execute(), and posts false in its finally block,
 * so the flag is cleared both on success and on any exception. A failure is reported through the
 * fail callback and the method then returns null, so callers must run these methods off the main
 * thread and handle a null result.
 */
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.BindUserAccountGlobalRequestBean
import com.melnevel.globalapp.core.BindUserAccountResponseBean
import com.melnevel.globalapp.core.BindUserTelPwdRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import retrofit2.Response

class BindAccountViewModel : BaseViewModel(){
    /**
     * 获取验证码
     */
    fun getVerificationCode(key: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        isRequesting.postValue(true)
        return try {
            ApiService.create(30)
                .userVerify(
                    UserVerifyRequestBean(key)
                ).execute().body()
        } catch (e: Exception) {
            // Every exception, an ApiException included, becomes a fixed ErrorBean with status -2
            // here, whereas the two bind methods forward the server's error data from an
            // ApiException.
            fail(ErrorBean(-2, "", ""))
            null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 绑定用户账号
     * @param key 账号或邮箱
     * @param password 密码
     * @param code 验证码
     * @param memberId 用户id
     */
    fun bindUserAccountGlobal(
        key: String,
        password: String,
        code: String,
        memberId: String,
        fail: (ErrorBean) -> Unit
    ): UserInformation? {
        isRequesting.postValue(true)
        return try {
            var response: Response<BindUserAccountResponseBean>
            response = ApiService.create()
                .bindUserAccountGlobal(BindUserAccountGlobalRequestBean(password, code, memberId, key))
                .execute()
            // Retrofit's body() is null for a non-2xx response, so such a response returns null
            // without calling fail.
            response.body()?.data
        } catch (e: Exception) {
            when (e) {
                is ApiException -> {
                    // The server's own ErrorBean reaches the caller, so its status can be mapped
                    // to a specific message.
                    fail(e.errorData)
                }
                else -> {
                    fail(ErrorBean(-2, "", ""))
                }
            }
            null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 绑定用户手机号码密码
     */
    fun bindUserTelPwd(
        memberId: String,
        tel: String,
        password: String,
        code: String,
        fail: (ErrorBean) -> Unit
    ): UserInformation? {
        isRequesting.postValue(true)
        try {
            var response: Response<BindUserAccountResponseBean>
            response = ApiService
                .create()
                .bindUserTelPwd(
                    BindUserTelPwdRequestBean(memberId, tel, password, code)
                )
                .execute()
            // The finally block still runs and clears isRequesting before this value reaches the
            // caller.
            return response.body()?.data
        } catch (e: Exception) {
            when (e) {
                is ApiException -> {
                    fail(e.errorData)
                }
                else -> {
                    fail(ErrorBean(-2, "", ""))
                }
            }
            return null
        } finally {
            isRequesting.postValue(false)
        }
    }
}
