/*
 * Wraps the account-binding endpoints of NewApiService in suspend calls: reading the current
 * binding info, sending and checking verification codes, binding, changing or unbinding an email
 * or phone, and binding QQ or WeChat. The read call publishes its result through the
 * accountBindInfo LiveData, and every other call returns the response data to its caller. On an
 * HTTP 403 those calls pass the server's message, parsed from the error body, to the fail
 * callback; on any other non-success code they pass a localized generic network message.
 * Exceptions are printed and give a null result without calling fail. The account calls raise the
 * inherited isRequesting flag for their duration, while the QQ and WeChat calls leave it
 * untouched.
 */
package com.melnevel.globalapp.bindingprocess.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AccountBindInfo
import com.melnevel.globalapp.core.BindRequestBean
import com.melnevel.globalapp.core.ChangeEmailRequestBean
import com.melnevel.globalapp.core.ChangePhoneRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.UnbindRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class BindViewModel : BaseViewModel() {
    /**
     * Holds the latest binding info from getAccountBindingInformation. It is set with postValue,
     * so it can be updated from a background thread.
     */
    val accountBindInfo: MutableLiveData<AccountBindInfo> = MutableLiveData<AccountBindInfo>()

    /**
     * 获取绑定信息
     */
    suspend fun getAccountBindingInformation(isShowLoading: Boolean = false) {
        try {
            val response = NewApiService.create().getAccountBindInfo()
            if (response.isSuccessful) {
                // A successful response whose body or data is null posts null, which replaces any
                // earlier value. A non-success response posts nothing and leaves the previous
                // value in place.
                accountBindInfo.postValue(response.body()?.data)
            }
        } catch (e: Exception) {
            // Errors here are only printed. The caller gets no signal, and the LiveData keeps its
            // old value.
            e.printStackTrace()
        }
    }

    /**
     * 获取验证码
     * @param userName 用户名
     * @param type 验证码类型
     * @param fail 失败回调
     */
    suspend fun getVerificationCode(userName: String, type: Int, fail: (String) -> Unit): Boolean? {
        try {
            // The flag is reset in the finally block below. That block runs even after the return
            // inside try, so the flag is cleared on success, on error codes and on exceptions
            // alike.
            isRequesting().postValue(true)
            val response = NewApiService.create(30).sendVerificationCode(UserVerifyRequestBean(type, userName))
            // The body's data is returned as is, so a successful call can also return null. The
            // return value alone therefore cannot tell success from failure.
            if (response.isSuccessful) return response.body()?.data else {
                // Only a 403 is read as a server-side rejection whose error body carries a
                // NewCommonResponse message for the user. Every other failing code gets the same
                // generic string.
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            // Exceptions do not reach fail. The caller only sees the null returned below.
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        // Reached after fail has been called for an error response, or after an exception.
        return null
    }

    /**
     * 检查code是否正确
     * @param code 验证码
     * @param fail 失败回调
     */
    suspend fun checkCode(userName: String, code: String, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting().postValue(true)
            // Sends the fixed type value 4 with the user name and code. getVerificationCode, by
            // contrast, takes its type from the caller.
            val response = NewApiService.create(30).checkCode(4, userName, code)
            if (response.isSuccessful) return response.body()?.data else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    /**
     * 绑定账号
     * @param username 绑定的邮箱/手机
     * @param password 绑定的密码（可选）
     * @param code 验证码
     * @param fail 失败回调
     */
    suspend fun bindEmailOrTel(
        username: String,
        password: String? = null,
        code: String,
        fail: (String) -> Unit,
    ): Boolean? {
        try {
            isRequesting().postValue(true)
            val api = NewApiService.create()
            // A null password is passed into BindRequestBean unchanged, so the same endpoint
            // serves binds with or without a password.
            val response = api.bind(BindRequestBean(username, password, code))
            if (response.isSuccessful) return response.body()?.data else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    /**
     * 更换邮箱或手机
     * @param email 邮箱，如果不为空则进行邮箱修改
     * @param phone 手机，邮箱为空时修改手机
     * @param oldCode 旧邮箱/手机验证码
     * @param newCode 新邮箱/手机验证码
     * @param fail 失败回调
     */
    suspend fun bindNewEmailOrTel(
        email: String? = null,
        phone: String? = null,
        oldCode: String,
        newCode: String,
        fail: (String) -> Unit,
    ): Boolean? {
        try {
            isRequesting().postValue(true)
            // The email argument alone picks the endpoint. Any non-null email, even an empty one,
            // goes to changeEmail, and phone is ignored. With a null email, phone must be
            // non-null. If both are null, phone!! throws, and the catch turns that into a null
            // result without calling fail.
            val response = if (email == null) {
                val api = NewApiService.create()
                api.changePhone(
                    ChangePhoneRequestBean(
                        oldCode = oldCode,
                        newPhone = phone!!,
                        newCode = newCode
                    )
                )
            } else {
                val api = NewApiService.create()
                api.changeEmail(
                    ChangeEmailRequestBean(
                        oldCode = oldCode,
                        newEmail = email,
                        newCode = newCode
                    )
                )
            }
            // Both branches yield the same response type, so one success and error path serves
            // both endpoints.
            if (response.isSuccessful) return response.body()?.data else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    /**
     * 解除绑定
     * @param type 解绑类型
     * @param code 验证码（可选）
     * @param fail 失败回调
     */
    suspend fun unbind(type: Int, code: String? = null, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting().postValue(true)
            // A null code is sent as is inside UnbindRequestBean.
            val response = NewApiService.create().unbind(UnbindRequestBean(type, code))
            if (response.isSuccessful) return response.body()?.data else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

    /**
     * 绑定QQ
     */
    suspend fun bindQQ(unionId: String, openId: String, token: String, fail: (String) -> Unit): Int? {
        // Unlike the account calls above, this call does not set isRequesting, so a loading
        // indicator tied to that flag stays as it was.
        try {
            val api = NewApiService.create()
            // The user id comes from a fresh UserIdentity and is sent as a string along with the
            // QQ identifiers and token.
            val response = api.bindQQ(unionId, openId, token, UserIdentity().userId.toString())
            if (response.isSuccessful) {
                // The body is cast to ResultData<*> and its data to Int?. A non-Int data value
                // makes the cast throw, which the catch turns into a null result without calling
                // fail.
                return (response.body() as ResultData<*>?)?.data as Int?
            } else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 绑定WeChat
     */
    suspend fun bindWeChat(unionId: String, fail: (String) -> Unit): Int? {
        try {
            val api = NewApiService.create()
            // Sends only the union id and the stringified user id. Error handling matches bindQQ.
            val response = api.bindWeChat(unionId, UserIdentity().userId.toString())
            if (response.isSuccessful) {
                // This uses the same cast as bindQQ, so a null body or null data returns null,
                // just as a failure does.
                return (response.body() as ResultData<*>?)?.data as Int?
            } else {
                if (response.code() == 403) {
                    val gson = Gson()
                    val errBody = response.errorBody()?.string()
                    val errorResponse = gson.fromJson(errBody, NewCommonResponse::class.java)
                    fail(errorResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
