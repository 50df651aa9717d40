/*
 * Sends the close-account request and returns the whole response body as an ErrorBean, whose
 * status the caller inspects.
 */
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.CloseAccountRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class LogoutViewModel : BaseViewModel() {

    /**
     * 注销账户
     */
    fun logout(memberId:String, password: String, fail: (ErrorBean) -> Unit): ErrorBean? {
        // postValue works from a background thread; the finally block clears the flag on success
        // and failure alike.
        isRequesting().postValue(true)
        try {
            return ApiService.create().closeAccount(
                CloseAccountRequestBean(memberId, password)
            ).execute().body()
        } catch (e: Exception) {
            fail(ErrorBean(-2, "", ""))
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }
}
