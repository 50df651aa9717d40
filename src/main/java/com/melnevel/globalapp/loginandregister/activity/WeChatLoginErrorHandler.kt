/*
 * Closes the loading dialog and toasts the message when WeChat sign-in fails.
 */
package com.melnevel.globalapp.loginandregister.activity

class WeChatLoginErrorHandler(
    private val activity: LoginActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.loadingDialog.dismiss()
        activity.showToast(message)
    }
}
