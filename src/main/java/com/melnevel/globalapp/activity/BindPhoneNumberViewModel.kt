/*
 * Provides the two blocking network calls behind the phone-binding screen: requesting a
 * verification code and binding a phone number to a member. Both methods post true to
 * isRequesting, run their Retrofit call synchronously with execute(), and post false in finally. A
 * failure goes to the fail callback, and the method then returns null.
 */
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.BindUserAccountResponseBean
import com.melnevel.globalapp.core.BindUserTelRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import retrofit2.Response

class BindPhoneNumberViewModel : BaseViewModel() {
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
            // Any exception, an ApiException included, becomes a status -2 ErrorBean; the screen
            // ignores its fields and shows a network message.
            fail(ErrorBean(-2, "", ""))
            null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 绑定用户手机号码
     */
    fun bindUserTel(memberId: String, tel: String, code: String, fail: (ErrorBean) -> Unit): UserInformation? {
        isRequesting.postValue(true)
        return try {
            var response: Response<BindUserAccountResponseBean>
            response = ApiService.create()
                .bindUserTel(
                    BindUserTelRequestBean(memberId, tel, code)
                )
                .execute()
            // A non-2xx response has a null body, so it returns null without invoking fail.
            response.body()?.data
        } catch (e: Exception) {
            when (e) {
                is ApiException -> {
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
}
