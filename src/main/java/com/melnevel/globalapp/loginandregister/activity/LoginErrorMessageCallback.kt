/*
 * Error hook for login failures: it hides the loading dialog on the UI thread, then shows the
 * message as a toast.
 */
package com.melnevel.globalapp.loginandregister.activity

/**
 * 登录失败时的统一错误处理：收起 loading 并提示错误消息。
 */
internal class LoginErrorMessageCallback(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(errMsg: String) {
        // The isShowing check skips a dialog that is already closed, and the toast is requested
        // outside this posted block.
        activity.runOnUiThread {
            if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
        }
        activity.showToast(errMsg)
    }
}
