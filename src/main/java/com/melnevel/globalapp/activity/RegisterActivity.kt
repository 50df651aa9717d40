/*
 * Drives account registration: the user enters an e-mail address or phone number, asks the server
 * for a verification code, then submits it with a password. Text listeners keep per-field length
 * counters, and two enabling methods turn those counters into button states. Both network calls
 * run on worker threads through the view model, and their status codes become toast messages. A
 * successful registration stores the decrypted member id on a fresh UserIdentity and moves on to
 * the user-info screen. The agreement and login captions are made into in-text links with
 * clickable spans.
 */
package com.melnevel.globalapp.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityRegisterBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.umeng.analytics.MobclickAgent
import kotlin.concurrent.thread
import androidx.lifecycle.ViewModelProvider

class RegisterActivity : BaseTitleBarActivity<RegisterViewModel>() {

    /**
     * The length fields hold the counts reported by each field's text listener; the enabling
     * methods read only these counters, not the field text.
     */
    private var phoneNumLength = 0
    private var emailLength = 0

    private var verificationCodeLength = 0
    private var passwordLength = 0
    private var confirmPasswordLength = 0

    private lateinit var binding: ActivityRegisterBinding

    internal lateinit var registerViewModel: RegisterViewModel
    /**
     * Builds the view model with BaseViewModelFactory, scoped to this activity.
     */
    override fun initViewModel(): RegisterViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(RegisterViewModel::class.java)
    }

    internal var userIdentity: UserIdentity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        val actionBar = binding.include1.include2
        initTitle(actionBar, null, null, null, null, 1)
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        registerViewModel = viewModel
        userIdentity = UserIdentity()

        // The "global" build registers by e-mail, the "cn" build by phone number
        if ("global" != "cn") {
            binding.include1.rlGlobalEmail.visibility = View.VISIBLE
            binding.include1.rlCnPhone.visibility = View.GONE
        } else {
            binding.include1.rlGlobalEmail.visibility = View.GONE
            binding.include1.rlCnPhone.visibility = View.VISIBLE
        }

        // The code button is re-evaluated only outside its countdown, so typing cannot re-enable
        // it while a sent code is still being timed.
        binding.include1.etEmail.setOnTextChangedListener { count ->
            emailLength = count
            if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setRegisterButtonEnabled()
        }

        binding.include1.etPhone.setOnTextChangedListener { count ->
            phoneNumLength = count
            if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setRegisterButtonEnabled()
        }

        binding.include1.etVerificationCode.setOnTextChangedListener { count ->
            verificationCodeLength = count
            setRegisterButtonEnabled()
        }

        binding.include1.etPassword.setOnTextChangedListener { count ->
            passwordLength = count
            setRegisterButtonEnabled()
        }

        binding.include1.etConfirmPassword.setOnTextChangedListener { count ->
            confirmPasswordLength = count
            setRegisterButtonEnabled()
        }

        with(binding.include1.btnGetVerificationCode) {
            setOnClickListener {
                // Because the two literals differ, the e-mail branch is the one taken here, in the
                // register handler and in both enabling methods.
                val userName =
                    if ("global" != "cn") binding.include1.etEmail.text.toString()
                    else binding.include1.etPhone.text.toString()
                if ("global" != "cn") {
                    if (!ValidateHelper.isEmail(userName)) {
                        showToast(context.getString(R.string.email_is_malformed))
                        return@setOnClickListener
                    }
                } else {
                    if (!ValidateHelper.isMobileNO(userName)) {
                        showToast(context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
                        return@setOnClickListener
                    }
                }
                // The request runs on a plain thread; the callback passed in toasts a
                // network-error message, and a null response leads to no further handling here.
                thread {
                    val response =
                        registerViewModel.getVerificationCode(userName) {
                            toast(getString(R.string.network_anomalies_please_try_again_later))
                        }
                    response?.let {
                        it.let {
                            if (it.status == 200) {
                                // The counter is started through post so that it runs on the UI
                                // thread, and only for status 200; every status, including 200,
                                // still gets a toast.
                                post { startCounter() }
                            }
                            val msg = when (it.status) {
                                200 -> context.getString(R.string.verification_code_sent)
                                401 -> context.getString(R.string.invalid_phone_num_or_email)
                                402 -> context.getString(R.string.phone_or_email_already_used)
                                403 -> context.getString(R.string.send_failed)
                                else -> context.getString(R.string.unknown_error)
                            }
                            toast(msg)
                        }
                    }
                }
            }
        }

        binding.btnRegister.setOnClickListener {
            // Password and confirmation are compared locally first, so a mismatch never reaches
            // the server and reuses the server's "code error or inconsistent passwords" text.
            if (binding.include1.etPassword.text.toString()
                != binding.include1.etConfirmPassword.text.toString()
            ) {
                showToast(getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent))
                return@setOnClickListener
            }

            // Maps the server's failure status to a message, e.g. 403 means the password is
            // outside the 6 to 12 digit rule; any unlisted status shows the unknown-error text.
            val onFailure = { errorBean: ErrorBean ->
                toast(
                    when (errorBean.status) {
                        401 -> getString(R.string.invalid_phone_num_or_email)
                        402 -> getString(R.string.phone_or_email_already_used)
                        403 -> getString(R.string.password_effective_length_6_12_digits)
                        404 -> getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)
                        405 -> getString(R.string.system_error)
                        else -> getString(R.string.unknown_error)
                    }
                )
            }

            val userName =
                if ("global" != "cn") binding.include1.etEmail.text.toString()
                else binding.include1.etPhone.text.toString()
            val password = binding.include1.etPassword.text.toString()
            val verificationCode = binding.include1.etVerificationCode.text.toString()

            thread {
                registerViewModel.register(
                    userName,
                    password,
                    verificationCode,
                    onFailure
                )?.let {
                    Log.i(TAG, "注册成功")
                    // The decrypted MemberId must be a decimal integer string, since toInt throws
                    // on anything else; the encrypted form is kept alongside the numeric id.
                    val str = AESUtils.getInstance().decrypt(it.MemberId)
                    val id = str.toInt()
                    userIdentity?.userId = id
                    userIdentity?.userIdEncrypted = it.MemberId
                    userIdentity?.userInformation = it

                    // The splash activity is finished too, so going back from the user-info screen
                    // does not return to the start of the app.
                    UserInfoActivity.jump(this, true, true)
                    SplashActivity.instance?.finish()
                    finish()
                }
            }
        }

        // Ticking or unticking the agreement box re-runs the register check, since the checkbox is
        // part of its condition.
        binding.checkbox.setOnCheckedChangeListener { _, _ ->

            setRegisterButtonEnabled()

        }

        val mixString = binding.tvAgreeTermsAndPrivacyPolicy.text.toString()
        val spannableString = SpannableString(mixString)
        val clickableSpan1: ClickableSpan =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    openWebPage(getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
                }
            }
        // The caption must contain both book-title brackets, because indexOf returns -1 when
        // either is missing; the end index is one past the closing bracket so the bracket itself
        // is inside the link, e.g. in "agree 《Policy》" the span covers "《Policy》".
        spannableString.setSpan(
            clickableSpan1,
            mixString.indexOf('《'),
            mixString.indexOf('》') + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        binding.tvAgreeTermsAndPrivacyPolicy.apply {
            // A zero highlight color keeps the tapped link from being shaded, and
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            highlightColor = 0
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }

        val mixStringLogin = binding.tvLogin.text.toString()
        val spannableStringLogin = SpannableString(mixStringLogin)
        val clickableSpanLogin: ClickableSpan =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val intent = Intent(this@RegisterActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        // The link starts two characters after the first question mark, skipping the mark and a
        // following space, and runs to the end; in "Have an account? Log in" it covers "Log in".
        // With no question mark the start becomes 1.
        spannableStringLogin.setSpan(
            clickableSpanLogin,
            mixStringLogin.indexOf('?') + 2,
            binding.tvLogin.text.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvLogin.apply {
            highlightColor = 0
            text = spannableStringLogin
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * In e-mail mode any non-empty address enables the button, with the format checked only on
     * click; in phone mode exactly 11 characters are required.
     */
    private fun setGetVerificationCodeButtonEnabled() {
        binding.include1.btnGetVerificationCode.isEnabled =
            if ("global" != "cn") emailLength > 0
            else phoneNumLength == 11
    }


    /**
     * All conditions must hold together; for example a 6-character code, 8-character password and
     * confirmation and a ticked box enable the button, while a 5-character code keeps it disabled.
     * Equality of the passwords is not checked here but at click time.
     */
    private fun setRegisterButtonEnabled() {
        binding.btnRegister.isEnabled =
            if ("global" != "cn") {
                emailLength > 0 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
            } else {
                phoneNumLength == 11 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
            }
    }

    /**
     * Posts to the UI thread, so the worker threads can call it directly.
     */
    private fun showToast(msg: String) {
        runOnUiThread {
            Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hands the page to WebFrameActivitySimple through a WebFrameSettings extra under the
     * "settings" key, with its action bar turned off.
     */
    private fun openWebPage(title: String, url: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.noActionBar = true
        val intent = Intent(this@RegisterActivity, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", settings)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The MobclickAgent calls in onResume and onPause are paired so the analytics session for
        // this screen opens and closes with it.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Back only closes this screen, with no confirmation or cleanup.
     */
    override fun backClick() {
        finish()
    }

    /**
     * Returns false for both the Bluetooth-error and device-timeout hooks, so registration stays
     * open when those events occur.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "RegisterActivity"
    }
}
