/*
 * Handles a login response by closing the loading dialog on the UI thread and toasting the
 * message, counting code 4000 replies in the activity's errorCount.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewCommonResponse

/**
 * 登录响应处理：收起 loading 后分发到统一 toast；错误码 4000 时按次数决定提示文案。
 */
internal class LoginResponseCallback(private val activity: LoginActivity) : (NewCommonResponse) -> Unit {
    override fun invoke(response: NewCommonResponse) {
        activity.runOnUiThread { dismissLoadingDialog(activity) }

        // 错误码 4000：计数到 4 后改为提示找回密码
        var toastMessage = response.message
        // errorCount rises once per 4000 reply until it equals 4, then stops, and later 4000
        // replies show the password hint. Starting from 0, replies one to four show the server
        // text and the fifth shows the hint.
        if (response.code == 4000) {
            if (activity.errorCount == 4) {
                toastMessage = activity.getString(R.string.if_you_forgotten_password_can_retrieve_your_password)
            } else {
                activity.errorCount++
            }
        }

        activity.showToast(toastMessage)
    }

    private fun dismissLoadingDialog(activity: LoginActivity) {
        activity.loadingDialog.dismiss()
    }
}
