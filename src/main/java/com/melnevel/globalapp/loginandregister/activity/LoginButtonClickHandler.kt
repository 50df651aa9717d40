/*
 * Reads all four fields on the calling thread, then shows the loading dialog and starts the
 * activity's timeout. After that, LoginAttemptTask runs on a new thread, so the blocking login
 * call never runs on the caller's thread.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.databinding.ActivityLoginBinding
import kotlin.concurrent.thread

class LoginButtonClickHandler(
    private val binding: ActivityLoginBinding,
    private val activity: LoginActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val userName = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()
        val tel = binding.etTel.text.toString()
        val captcha = binding.etCaptcha.text.toString()
        activity.loadingDialog.show()
        activity.startTimeOut()
        thread {
            LoginAttemptTask(activity, userName, password, tel, captcha)()
        }
    }
}
