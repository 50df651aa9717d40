/*
 * Lets a user bind a phone number to the member identified by mUidEncrypted, or skip straight to
 * MainActivity. Text listeners store the values the phone and code fields report in phoneNumLength
 * and verificationCodeLength, and these values gate the get-code and submit buttons. Each button
 * click runs a BindPhoneNumberViewModel call on a new thread and maps the returned or failed
 * status code to a toast. A successful bind opens MainActivity and finishes this screen. The
 * agreement text is turned into a link that opens the privacy policy page.
 */
package com.melnevel.globalapp.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar
import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import kotlin.concurrent.thread

class BindPhoneNumberActivity : BaseActivity<BindPhoneNumberViewModel>() {
    private lateinit var bindPhoneNumberViewModel: BindPhoneNumberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone_number)
        StateAppBar.setStatusBarLightMode(this,0xFFFFFFFF.toInt())

        bindPhoneNumberViewModel = viewModel

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { this@BindPhoneNumberActivity.finish() }

        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            startActivity(Intent(this@BindPhoneNumberActivity, MainActivity::class.java))
            finish()
        }

        findViewById<ClearableEditText>(R.id.et_phone).setOnTextChangedListener {
            phoneNumLength = it
            // 如果不是读秒状态则尝试启用获取验证码按钮
            val countdownButton = findViewById<IGPTimerButton>(R.id.btn_get_verification_code)
            // During a countdown the code button's enabled state is left to the timer button, and
            // only the submit state is refreshed.
            if (!countdownButton.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }

        findViewById<ClearableEditText>(R.id.et_verification_code).setOnTextChangedListener {
            verificationCodeLength = it
            setSubmitButtonEnabled()
        }

        val countdownButton = findViewById<IGPTimerButton>(R.id.btn_get_verification_code)

        countdownButton.setOnClickListener{
            val phoneNumber = findViewById<ClearableEditText>(R.id.et_phone).text.toString()
            // An invalid number only shows a toast and leaves the lambda; showToast returns Unit,
            // so it can serve as the return value.
            if(!ValidateHelper.isMobileNO(phoneNumber))
                return@setOnClickListener showToast(countdownButton.context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
            // The view model call blocks on the network, so it runs on a new thread rather than
            // the main thread.
            thread{
                val verificationCode = bindPhoneNumberViewModel.getVerificationCode(
                    phoneNumber){
                    // This callback fires only on an exception, and it ignores the ErrorBean it
                    // receives.
                    toast(getString(R.string.network_anomalies_please_try_again_later))
                }
                // A null result, such as from a non-2xx response, starts no countdown and shows no
                // status toast.
                if (verificationCode != null) {
                    if(verificationCode.status ==200){
                        // post moves startCounter onto the UI thread, because this code runs on
                        // the worker thread.
                        countdownButton.post { countdownButton.startCounter() }
                    }
                    // Status 200 means the code was sent, 401 to 403 map to specific messages, and
                    // anything else, for example 500, gets the unknown-error text.
                    val msg = when(verificationCode.status){
                        200 -> {
                            countdownButton.context.getString(R.string.verification_code_sent)
                        }
                        401 -> {
                            countdownButton.context.getString(R.string.invalid_phone_num_or_email)
                        }
                        402 -> {
                            countdownButton.context.getString(R.string.phone_or_email_already_used)
                        }
                        403 -> {
                            countdownButton.context.getString(R.string.send_failed)
                        }
                        else -> { countdownButton.context.getString(R.string.unknown_error) }
                    }
                    toast(msg)
                }
            }
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val phoneNumber = findViewById<ClearableEditText>(R.id.et_phone).text.toString()
            val code = findViewById<ClearableEditText>(R.id.et_verification_code).text.toString()
            thread {
                // The fail callback maps the server's status: for example, 405 shows the
                // expired-code message, while the status -2 that the view model uses for non-API
                // exceptions falls to the unknown-error text.
                val userInformation = bindPhoneNumberViewModel.bindUserTel(mUidEncrypted, phoneNumber, code) {
                    val msg = when (it.status) {
                        401 -> {
                            getString(R.string.invalid_memberId)
                        }
                        402 -> {
                            getString(R.string.invalid_phone_num_or_email)
                        }
                        403 -> {
                            getString(R.string.phone_or_email_already_used)
                        }
                        404 -> {
                            getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)
                        }
                        405 -> {
                            getString(R.string.verification_code_expired)
                        }
                        406 -> {
                            getString(R.string.system_error)
                        }
                        else -> { getString(R.string.unknown_error) }
                    }
                    toast(msg)
                }
                // Only a non-null UserInformation counts as success; a null result leaves the user
                // on this screen.
                if (userInformation != null) {
                    Log.i("BindPhoneNumberActivity", "绑定成功")
                    // MemberId arrives encrypted, so the plain value is decrypted with AESUtils
                    // and parsed as an Int, and the encrypted form is kept beside it.
                    val userId = AESUtils.getInstance().decrypt(userInformation.MemberId).toInt()
                    val identity = UserIdentity()
                    identity.userId = userId
                    identity.userIdEncrypted = userInformation.MemberId
                    identity.userInformation = userInformation
                    startActivity(Intent(this@BindPhoneNumberActivity, MainActivity::class.java))
                    finish()
                }
            }
        }

        var spannableString =
            SpannableString(findViewById<TextView>(R.id.tv_agree_terms_and_privacy_policy).text.toString())
        // The span recolours the link text and removes its underline, and a click on it opens the
        // privacy policy through openWebPage.
        val span = object : ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }
            override fun onClick(widget: View) {
                openWebPage(getString(R.string.privacy_policy), "${Constants.API_HOST}/home/Policies")
            }
        }
        // The span runs from the first 《 through the first 》, because the +1 makes the exclusive
        // end include the closing bracket; for the text ab《cd》 it covers indexes 2 to 5. The text
        // must contain both brackets in that order.
        spannableString.setSpan(span,spannableString.indexOf('《'), spannableString.indexOf('》') + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        with(findViewById<TextView>(R.id.tv_agree_terms_and_privacy_policy)){
            highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The button is enabled only at exactly 11, so a value of 10 or 12 leaves it disabled;
     * ValidateHelper still checks the number on click.
     */
    private fun setGetVerificationCodeButtonEnabled() {
        findViewById<IGPTimerButton>(R.id.btn_get_verification_code).isEnabled = (phoneNumLength == 11)
    }

    /**
     * Submit needs an 11-character number and a 6-character code at the same time, and every
     * change to either field re-runs this check.
     */
    private fun setSubmitButtonEnabled() {
        findViewById<Button>(R.id.btn_submit).isEnabled =  (phoneNumLength == 11 && verificationCodeLength == 6)
    }

    private fun showToast(msg: String){
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * Both values start at 0 and change only through the text listeners, so the enable checks fail
     * until both fields have been filled.
     */
    private var phoneNumLength = 0
    private var verificationCodeLength = 0

    override fun isFinishOnBluetoothError(): Boolean = false
    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun initViewModel(): BindPhoneNumberViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(BindPhoneNumberViewModel::class.java)
    }

    private fun openWebPage(title: String, url: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.noActionBar = true

        val i = Intent(this, WebFrameActivitySimple::class.java)
        // The cast selects the Serializable overload of putExtra, so the settings are stored as a
        // Serializable extra under the key settings.
        i.putExtra("settings", settings as Serializable)
        startActivity(i)
    }
}
