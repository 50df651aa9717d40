/*
 * Error hook for a failed verification-code request that dismisses the loading dialog directly,
 * with no thread switch, then toasts the message.
 */
package com.melnevel.globalapp.loginandregister.activity

/**
 * 获取验证码失败时的统一错误处理：收起 loading 并提示错误消息。
 */
internal class VerificationCodeErrorCallback(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(errMsg: String) {
        activity.loadingDialog.dismiss()
        activity.showToast(errMsg)
    }
}
