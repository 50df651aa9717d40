/*
 * Runs one login request for the entered credentials and turns the returned token pair into a
 * UserIdentity. If both tokens are present, it hands off to the activity's suspend
 * loginUserInformation inside lifecycleScope. LoginButtonClickHandler runs it on a plain
 * background thread, so closing the dialog is posted back to the UI thread.
 */
package com.melnevel.globalapp.loginandregister.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import kotlinx.coroutines.launch

class LoginAttemptTask(
    private val activity: LoginActivity,
    private val userName: String,
    private val password: String,
    private val tel: String,
    private val captcha: String
) : () -> Unit {
    override fun invoke() {
        // A null result means the failure was already reported through LoginResponseCallback.
        val data = activity.loginViewModel.login(
            userName,
            password,
            tel,
            captcha,
            LoginResponseCallback(activity)
        ) ?: return
        LogUtils.i("LoginActivity  登录成功")
        val identity = UserIdentity()
        // The header value joins type and token with one space: token_type "Bearer" and
        // access_token "abc" give "Bearer abc". If either is null or empty, it becomes "".
        identity.accessToken = if (data.token_type.isNullOrEmpty() || data.access_token.isNullOrEmpty()) ""
        else "${data.token_type} ${data.access_token}"
        identity.refreshToken = data.refresh_token
        if (UserIdentity().accessToken.isNullOrEmpty() || UserIdentity().refreshToken.isNullOrEmpty()) {
            activity.runOnUiThread {
                if (activity.loadingDialog.isShowing)
                    activity.loadingDialog.dismiss()
            }
            activity.showToast(activity.getString(R.string.request_time_out_please_try_again))
            return
        }
        // loginUserInformation suspends, and this code runs on a plain thread, so it is started as
        // a coroutine in the activity's lifecycle scope.
        activity.lifecycleScope.launch {
            activity.loginUserInformation()
        }
    }
}
