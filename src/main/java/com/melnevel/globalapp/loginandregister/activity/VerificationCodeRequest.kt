/*
 * Sends a verification code for key by showing the loading dialog and asking loginViewModel for
 * the code. On a non-null result it switches to the main dispatcher to hide the dialog and update
 * the screen.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityLoginBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 验证码发送流程：展示 loading 并请求验证码，根据结果切换 UI 状态。
 */
internal class VerificationCodeRequest(
    private val activity: LoginActivity,
    private val key: String,
    private val binding: ActivityLoginBinding
) {
    /**
     * 发起验证码请求，仅在结果非空时切换回主线程处理结果。
     */
    suspend fun send() {
        // show() runs before any dispatcher switch, so send must be called where showing a dialog
        // is allowed.
        activity.loadingDialog.show()
        val res = activity.loginViewModel.getVerificationCode(key, VerificationCodeErrorCallback(activity))
        if (res != null) {
            withContext(Dispatchers.Main) {
                showResult(res)
            }
        }
    }

    private fun showResult(res: Boolean) {
        activity.loadingDialog.dismiss()
        // Only true shows the sent message, starts the countdown on btnGetVC and opens the
        // keyboard on etCaptcha, while false just closes the dialog silently.
        if (res) {
            activity.showToast(activity.getString(R.string.verification_code_sent))
            binding.btnGetVC.startCounter()
            activity.showSoftInputFromWindow(activity, binding.etCaptcha)
        }
    }
}
