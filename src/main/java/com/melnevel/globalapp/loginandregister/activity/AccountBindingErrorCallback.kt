/*
 * Serves as the (String) -> Unit error hook that shows a failed binding request's message as a
 * toast.
 */
package com.melnevel.globalapp.loginandregister.activity

/**
 * 获取账号绑定信息失败时的统一错误处理：提示错误消息。
 */
internal class AccountBindingErrorCallback(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(errMsg: String) {
        activity.showToast(errMsg)
    }
}
