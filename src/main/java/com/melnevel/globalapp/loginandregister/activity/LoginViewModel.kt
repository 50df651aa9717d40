/*
 * LoginViewModel sends login, verification-code, account-binding, user-information and WeChat sign
 * requests through NewApiService and turns each response into a nullable result. Every method
 * makes one request and returns the body's payload on HTTP success. On an error status it hands a
 * message to the fail callback and returns null: a 403 body is parsed as NewCommonResponse, and
 * other statuses map to a localized network-error string. Exceptions are printed and swallowed, so
 * the caller gets null without fail being called. The class keeps no state between calls.
 */
package com.melnevel.globalapp.loginandregister.activity

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccountBindInfo
import com.melnevel.globalapp.core.CaptchaLoginResponse
import com.melnevel.globalapp.core.GetOAuthTokenResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean

class LoginViewModel : ViewModel() {

    /**
     * Returns the token response on success, otherwise null. When tel is null or empty it uses the
     * password grant and needs userName and password; otherwise it uses the phone_code grant and
     * needs captcha. A missing required value makes !! throw, which the catch below swallows, so
     * null comes back with no fail call.
     */
    fun login(userName: String? = null,
              password: String? = null,
              tel: String? = null,
              captcha: String? = null,
              fail: (NewCommonResponse) -> Unit) :
            GetOAuthTokenResponse?{

        try {
            val client = NewApiService.create()
            // For example, tel = "" with userName and password set takes the password branch, and
            // "phone" and "code" are never sent.
            val map = if(tel.isNullOrEmpty()) {
                 mapOf<String, String>(
                    "grant_type" to "password",
                    "username" to userName!!,
                    "password" to password!!,
                    "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                    "client_id" to "<CLIENT_ID>",
                    "client_secret" to "<CLIENT_SECRET>"
                )
             }
             else{
                 mapOf<String, String>(
                     "grant_type" to "phone_code",
                     "phone" to tel,
                     "code" to captcha!!,
                     "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                     "client_id" to "<CLIENT_ID>",
                     "client_secret" to "<CLIENT_SECRET>"
                 )
             }
            // execute() is synchronous and blocks the calling thread until the token endpoint
            // answers, unlike the suspend methods below.
            val response = client.getOAuthToken(map).execute()
            LogUtils.e("getOAuthToken---code = ${response.code()}")
            if (response.isSuccessful)
                return response.body()
            else if (response.code() == 403){
                val res = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                fail(res)
            }else if(response.code() == 400){
                // A 400 on password login always yields the fixed wrong-credentials string. On
                // phone login the server's error_description is used instead, and if it is absent,
                // !! throws and fail is skipped.
                val message = if(tel.isNullOrEmpty()){
                    Utils.getApp().getString(R.string.error_username_or_password)
                }else{
                    Gson().fromJson(response.errorBody()?.string(), CaptchaLoginResponse::class.java).error_description!!
                }
                fail(NewCommonResponse(-1, message, false))
            }else{
                fail(NewCommonResponse(-1, Utils.getApp().getString(R.string.network_anomalies_please_try_again_later), false))
            }
        }catch (e: Exception){
            // Covers I/O, JSON parsing and !! failures alike; all of them fall through to the
            // final null.
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取验证码
     */
    suspend fun getVerificationCode(userName: String?, fail: (String) -> Unit):Boolean? {
        try {
            val response = NewApiService.create(30L).sendVerificationCode(UserVerifyRequestBean(type = 1, userName = userName))
            // A successful response with a null body or null data also returns null, which the
            // caller cannot tell apart from a failure.
            return if(response.isSuccessful){
                response.body()?.data
            }else{
                if (response.code() == 403) {
                    fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
                }else{
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                null
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取用户绑定信息
     */
    suspend fun getAccountBindingInformation(fail: (String) -> Unit):AccountBindInfo? {
        try {
            val response = NewApiService.create().getAccountBindInfo()
            // Same success, 403 and fallback handling as getVerificationCode, but for the
            // bound-account details.
            return if(response.isSuccessful){
                response.body()?.data
            }else{
                if (response.code() == 403) {
                    fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
                }else{
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                null
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }


    suspend fun getUserInformation(fail: (String) -> Unit)
    : UserInformation? {
        try {
            val response = NewApiService.create().getUserInformation()
            // Each error path calls fail exactly once before returning null.
            if(response.isSuccessful){
                return response.body()?.data
            }else{
                if (response.code() == 403) {
                    val errorData = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(errorData.message)
                    return null
                }
                fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                return null
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }


    suspend fun signWeChat(unionId:String,fail: (String) -> Unit)
            : Int? {
        try {
            // This request goes through getInstance() rather than create().
            val response = NewApiService.getInstance().signWeChat(unionId)
            return if(response.isSuccessful){
                val data = response.body()?.data
                // The cast throws ClassCastException if data is not an Int; the catch turns that
                // into null without calling fail.
                data as Int?
            } else{
                if (response.code() == 403) {
                    val errorData = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(errorData.message)
                    null
                }
                else{
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    null
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

}
