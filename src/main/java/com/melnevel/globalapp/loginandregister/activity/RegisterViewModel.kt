/*
 * Wraps the registration screen's two suspending network calls: requesting a verification code and
 * submitting the registration. Each call sets the shared isRequesting LiveData before the request
 * and clears it afterwards. A successful response returns the body's data. A 403 passes the
 * server's parsed message to fail, and any other error code passes a localized network-error
 * string. Thrown exceptions are printed and return null.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RegisterRequestBean
import com.melnevel.globalapp.core.RegisterResponseBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RegisterViewModel : BaseViewModel() { // 定义注册界面的视图模型类，继承自基础视图模型类

    /**
     * @param userName 用户名
     * @param fail 失败回调
     */
    suspend fun getVerificationCode(userName: String, fail: (error: String) -> Unit): Boolean? { // 定义获取验证码的函数，参数为用户名和失败回调，返回Boolean?类型
        return try { // 尝试执行代码
            // postValue may be called off the main thread, but observers receive the new value
            // later, not immediately.
            isRequesting().postValue(true) // 将请求状态设置为true
            val result =
                NewApiService.create(30).sendVerificationCode(UserVerifyRequestBean(0, userName)) // 发送验证码请求并获取结果
            if (result.isSuccessful) { // 如果请求成功
                // A successful response with no body or null data also returns null without
                // calling fail.
                result.body()?.data // 返回数据
            } else { // 如果请求失败
                // Only 403 error bodies are read as NewCommonResponse JSON; other status codes use
                // the generic message.
                if (result.code() == 403) { // 如果响应码为403
                    fail(
                        Gson().fromJson(result.errorBody()?.string(), NewCommonResponse::class.java).message // 解析错误信息并回调
                    )
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)) // 回调网络异常消息
                }
                null // 返回null
            }
        } catch (e: Exception) { // 捕获异常
            // Exceptions return null without invoking fail, so the caller gets no error text.
            e.printStackTrace() // 打印异常信息
            null // 返回null
        } finally {
            // The finally block also runs when the coroutine is cancelled, so the flag is cleared
            // on every exit path.
            isRequesting().postValue(false) // 将请求状态设置为false，无论请求成功或失败
        }
    }

    /**
     * @param key 用户名
     * @param password 密码
     * @param code 验证码
     * @param fail 失败回调
     */
    suspend fun register( // 定义注册函数
        key: String, // 用户名
        password: String, // 密码
        code: String, // 验证码
        fail: (error: String) -> Unit // 失败回调
    ): UserInformation? { // 返回UserInformation?类型
        return try { // 尝试执行代码
            isRequesting().postValue(true) // 将请求状态设置为true
            val result = NewApiService.create().register(
                RegisterRequestBean(key, password, code) // 发送注册请求
            )
            if (result.isSuccessful) { // 如果请求成功
                result.body()?.data // 返回数据
            } else {
                if (result.code() == 403) { // 如果响应码为403
                    fail(
                        Gson().fromJson(result.errorBody()?.string(), NewCommonResponse::class.java).message // 解析错误信息并回调
                    )
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)) // 回调网络异常消息
                }
                // Null signals failure here; fail has already been called for this error response.
                null // 返回null
            }

        } catch (e: Exception) { // 捕获异常
            e.printStackTrace() // 打印异常信息
            null // 返回null
        } finally {
            isRequesting().postValue(false) // 将请求状态设置为false，无论请求成功或失败
        }
    }

}
