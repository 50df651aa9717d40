/*
 * Fetches a member's account-binding or user information through synchronous ApiService calls,
 * raising the inherited isRequesting flag around each request and returning the response data, or
 * null after reporting an ErrorBean to the caller's fail callback.
 */
package com.melnevel.globalapp.activity.h5

import com.melnevel.globalapp.core.AccountBindingInformationCn
import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.CheckMyLineRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.GetDeviceLogsGuidRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class LoginWithStravaViewModel : BaseViewModel() {

    /**
     * 获取账户绑定信息
     */
    fun getAccountBindingInformation(memberId: String, fail: (error: ErrorBean) -> Unit): AccountBindingInformationCn? {
        var result: AccountBindingInformationCn?
        isRequesting().postValue(true)
        result = try {
            // execute() runs the request synchronously on the calling thread.
            val response = ApiService.create().getAccountBindingInformation(GetDeviceLogsGuidRequestBean(memberId)).execute()
            // A null body or null data returns null without invoking fail.
            response.body()?.data
        } catch (e: Exception) {
            if (e is ApiException) {
                fail(e.errorData)
            } else {
                // Any exception other than ApiException is reported as code -2 with empty strings.
                fail(ErrorBean(-2, "", ""))
            }
            null
        } finally {
            // Runs on success and failure alike, so the flag is cleared even after fail has run.
            isRequesting().postValue(false)
        }
        return result
    }

    /**
     * 获取用户信息
     */
    fun getUserInformation(memberId: String, fail: (error: ErrorBean) -> Unit): UserInformation? {
        var result: UserInformation?
        isRequesting().postValue(true)
        result = try {
            val response = ApiService.create().getUserInformation(CheckMyLineRequestBean(memberId)).execute()
            // As above, a null body or data yields null silently.
            response.body()?.data
        } catch (e: Exception) {
            if (e is ApiException) {
                fail(e.errorData)
            } else {
                fail(ErrorBean(-2, "", ""))
            }
            null
        } finally {
            isRequesting().postValue(false)
        }
        return result
    }

}
