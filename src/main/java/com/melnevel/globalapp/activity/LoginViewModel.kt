/*
 * Wraps three account calls to ApiService: login, bound-account lookup and user-profile lookup.
 * Each call waits for its response and hands back the body's data. Exceptions never escape. An
 * ApiException forwards its errorData to the caller's fail callback, any other exception sends a
 * fixed ErrorBean(-2, "", ""), and the method then returns null. Callers must therefore read null
 * as either a failure that already called fail, or an empty body or data, which did not call fail.
 */
package com.melnevel.globalapp.activity

import androidx.lifecycle.ViewModel
import com.melnevel.globalapp.core.AccountBindingInformationCn
import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.CheckMyLineRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.UserInformation

class LoginViewModel : ViewModel() {

    /**
     * 获取登录用户信息
     */
    fun login(email: String, password: String, fail: (ErrorBean) -> Unit): UserInformation? {
        try {
            return ApiService.create().login(
                LoginRequestBean(
                    email,
                    password
                )
            ).execute().body()?.data
        } catch (e: Exception) {
            // ApiException carries server error data worth passing on; every other exception, such
            // as a network failure, collapses into the same generic ErrorBean.
            if (e is ApiException)
                fail(e.errorData)
            else
                fail(ErrorBean(-2, "", ""))
        }
        return null
    }

    /**
     * 获取iGPSPort账户list
     */
    fun getAccountBindingInformationCn(memberId: String, fail: (ErrorBean) -> Unit): AccountBindingInformationCn? {
        try {
            return ApiService.create().getAccountBindingInformation(
                CheckMyLineRequestBean(memberId)
            ).execute().body()?.data
        } catch (e: Exception) {
            if (e is ApiException)
                fail(e.errorData)
            else
                fail(ErrorBean(-2, "", ""))
        }
        return null
    }

    /**
     * 获取登录用户信息
     */
    fun getUserInformation(memberId: String, fail: (ErrorBean) -> Unit): UserInformation? {
        try {
            return ApiService.create().getUserInformation(
                CheckMyLineRequestBean(memberId)
            ).execute().body()?.data
        } catch (e: Exception) {
            if (e is ApiException)
                fail(e.errorData)
            else
                fail(ErrorBean(-2, "", ""))
        }
        return null
    }
}
