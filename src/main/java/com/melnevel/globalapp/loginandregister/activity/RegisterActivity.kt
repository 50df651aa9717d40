/*
 * Runs the account registration screen: the user enters an email or phone account, requests a
 * verification code, types a password twice and accepts the privacy policy before registering.
 * Each input's text listener stores the field's current length, and two helpers recompute the
 * enabled state of the code and register buttons from those cached lengths plus the checkbox.
 * Requests go through RegisterViewModel in lifecycleScope coroutines, and a successful
 * registration fills a UserIdentity before opening personal info step 1 and closing this screen.
 * On creation the screen also caches the area list and turns parts of the policy and login texts
 * into clickable links.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityRegisterBinding
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.GetAllAreaResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.umeng.analytics.MobclickAgent
import com.yc.statusbar.bar.StateAppBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : BaseTitleBarActivity<RegisterViewModel>() {
    private lateinit var binding: ActivityRegisterBinding

    /**
     * Eye toggles for the password and confirm-password fields; false means the text is masked.
     */
    private var isOpenEye = false
    private var isConfirmPwdOpenEye = false

    /**
     * Last lengths reported by each field's text listener; the enabling helpers read only these,
     * never the fields' text.
     */
    private var emailLength = 0
    private var phoneNumLength = 0
    private var verificationCodeLength = 0
    private var passwordLength = 0
    private var confirmPasswordLength = 0

    /**
     * Created fresh in onCreate and filled from the register response before leaving the screen.
     */
    var userIdentity: UserIdentity? = null

    override fun backClick() {
        finish()
    }

    companion object {
        const val IS_JUMP_FROM_LOGIN_PAGE = "is_jump_from_login_page"
    }

    /**
     * True when the login page opened this screen, so the login link can just finish and return to
     * it.
     */
    private var isJumpFromLoginPage = false

    lateinit var registerViewModel: RegisterViewModel

    override fun initViewModel(): RegisterViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(RegisterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra defaults to false, which makes the login link start a new LoginActivity.
        isJumpFromLoginPage = intent.getBooleanExtra(IS_JUMP_FROM_LOGIN_PAGE, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        val titleBar = binding.include1.include2
        initTitle(titleBar, null, null, null, null, 1)

        StateAppBar.setStatusBarLightMode(this, Color.WHITE)

        // Keeps the base class's view model in a field that the click handlers use.
        registerViewModel = viewModel
        userIdentity = UserIdentity()
        getAllArea()

        // The two literals differ, so this condition is always true: the email row is shown and
        // the phone row is hidden.
        if ("global" != "cn") {
            binding.include1.rlGlobalEmail.visibility = View.VISIBLE
            binding.include1.rlCnPhone.visibility = View.GONE
        } else {
            binding.include1.rlGlobalEmail.visibility = View.GONE
            binding.include1.rlCnPhone.visibility = View.VISIBLE
        }

        binding.include1.etEmail.setOnTextChangedListener {
            emailLength = it
            // While the timer button counts down it keeps its own disabled state, so typing must
            // not re-enable it early.
            if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setRegisterButtonEnabled()
        }

        binding.include1.etPhone.setOnTextChangedListener {
            phoneNumLength = it
            if (!binding.include1.btnGetVerificationCode.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setRegisterButtonEnabled()
        }

        binding.include1.etVerificationCode.setOnTextChangedListener {
            verificationCodeLength = it
            setRegisterButtonEnabled()
        }

        binding.include1.etPassword.setOnTextChangedListener {
            passwordLength = it
            setRegisterButtonEnabled()
        }

        binding.include1.etConfirmPassword.setOnTextChangedListener {
            confirmPasswordLength = it
            setRegisterButtonEnabled()
        }

        // The account is checked locally before any request, so a malformed email or phone number
        // gets a toast and sends nothing.
        binding.include1.btnGetVerificationCode.setOnClickListener { view ->
            val account = if ("global" != "cn") {
                binding.include1.etEmail.text.toString()
            } else {
                binding.include1.etPhone.text.toString()
            }

            if ("global" != "cn") {
                // 邮箱
                if (!ValidateHelper.isEmail(account)) {
                    showToast(view.context.getString(R.string.email_is_malformed))
                    return@setOnClickListener
                }
            } else {
                //手机号
                if (!ValidateHelper.isMobileNO(account)) {
                    showToast(view.context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
                    return@setOnClickListener
                }
            }

            lifecycleScope.launch {
                // A null result means the request produced no answer and the error callback has
                // already shown a message; only true confirms the code was sent.
                registerViewModel.getVerificationCode(account, { message -> toast(message) })?.let {
                    // Switches to the main thread before showing the toast and starting the
                    // countdown on the view.
                    withContext(Dispatchers.Main) {
                        if (it) {
                            toast(view.context.getString(R.string.verification_code_sent))
                            (view as IGPTimerButton).startCounter()
                        }
                    }
                }
            }
        }

        binding.include1.ivPasswordVisibility.setOnClickListener {
            if (isOpenEye) {
                isOpenEye = false
                binding.include1.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isOpenEye = true
                binding.include1.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.include1.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
            }
            // Changing the transformation method can move the cursor, so it is put back after the
            // last character.
            binding.include1.etPassword.setSelection(binding.include1.etPassword.text!!.length)
        }

        binding.include1.ivConfirmPasswordVisibility.setOnClickListener {
            if (isConfirmPwdOpenEye) {
                isConfirmPwdOpenEye = false
                binding.include1.etConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isConfirmPwdOpenEye = true
                binding.include1.etConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.include1.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
            }
            binding.include1.etConfirmPassword.setSelection(binding.include1.etConfirmPassword.text!!.length)
        }

        binding.btnRegister.setOnClickListener {
            val password = binding.include1.etPassword.text.toString()
            val confirmPassword = binding.include1.etConfirmPassword.text.toString()
            // The passwords are compared before anything is sent; a mismatch stops here with a
            // toast.
            if (password != confirmPassword) {
                showToast(getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent))
                return@setOnClickListener
            }

            val account = if ("global" != "cn") {
                binding.include1.etEmail.text.toString()
            } else {
                binding.include1.etPhone.text.toString()
            }
            val code = binding.include1.etVerificationCode.text.toString()

            lifecycleScope.launch {
                // A null result means registration failed and the callback toasted the reason;
                // otherwise the returned member data is copied into userIdentity.
                registerViewModel.register(
                    account,
                    password,
                    code,
                    { msg -> toast(msg) })?.let {
                    userIdentity?.userId = it.memberId
                    userIdentity?.userIdEncrypted = it.strMemberId
                    userIdentity?.userInformation = it

                    LogUtils.d("注册成功-- 进入新用户信息填写")
                    PerfectPersonalInfoStep1Activity.start(this@RegisterActivity)
                    // Closes the splash screen if one is still alive, so Back from the next screen
                    // does not return to it or to registration.
                    SplashActivity.instance?.finish()
                    finish()
                }
            }
        }

        // Accepting or unaccepting the terms changes only the register button, since the checkbox
        // is part of its rule.
        binding.checkbox.setOnCheckedChangeListener { _, _ ->
            setRegisterButtonEnabled()
        }

        //同意隐私政策
        val tvAgree = binding.tvAgreeTermsAndPrivacyPolicy
        // The text must contain 《 and 》: the link covers the bracketed title, brackets included,
        // and a missing bracket gives an index of -1, which setSpan rejects.
        val str = tvAgree.text.toString()
        val spantvAgree = SpannableString(str)
        val agreeclick1: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources
                    .getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                openWebPage(getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
            }
        }
        spantvAgree.setSpan(
            agreeclick1,
            str.indexOf('《'), str.indexOf('》') + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight stops the text flashing when the link is tapped;
        // LinkMovementMethod is needed for the span to receive clicks.
        tvAgree.highlightColor = Color.TRANSPARENT
        tvAgree.text = spantvAgree
        tvAgree.movementMethod = LinkMovementMethod.getInstance()

        //已有账号? 返回登录
        val tvLogin = binding.tvLogin
        val hasLoginString = tvLogin.text.toString()
        val spanHasLogin = SpannableString(hasLoginString)
        val loginclick1: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources
                    .getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Coming from the login page, finishing alone returns to it; otherwise a
                // LoginActivity is started before this screen closes.
                if (!isJumpFromLoginPage) {
                    val intent = Intent(this@RegisterActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }
        }
        // The link starts two characters after the '?', skipping it and the character that
        // follows: in "Have an account? Log in" the '?' is at 15, so the span runs from 17 to the
        // end, 23.
        val spanStart = hasLoginString.indexOf('?') + 2
        val spanEnd = binding.tvLogin.text.toString().length
        spanHasLogin.setSpan(loginclick1, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLogin.highlightColor = Color.TRANSPARENT
        tvLogin.text = spanHasLogin
        tvLogin.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * The code button needs a non-empty email, or exactly 11 digits in phone mode; the email
     * format is only checked on click.
     */
    private fun setGetVerificationCodeButtonEnabled() {
        binding.include1.btnGetVerificationCode.isEnabled = if ("global" != "cn") {
            emailLength > 0
        } else {
            phoneNumLength == 11
        }
    }

    /**
     * Registering needs an account, a 6-character code, both passwords at least 6 characters long
     * and the terms accepted. For example, an email of 10 characters, code 6, password 8 and
     * confirmation 5 leaves the button disabled until the confirmation reaches 6.
     */
    private fun setRegisterButtonEnabled() {
        binding.btnRegister.isEnabled = if ("global" != "cn") {
            emailLength > 0 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
        } else {
            phoneNumLength == 11 && verificationCodeLength == 6 && passwordLength >= 6 && confirmPasswordLength >= 6 && binding.checkbox.isChecked
        }
    }

    /**
     * Fetches the area list in the background and caches it in CacheManager for later screens. A
     * failed response is ignored and exceptions are only printed, so registration goes on either
     * way.
     */
    private fun getAllArea() {
        lifecycleScope.launch {
            try {
                val body = NewApiService.getInstance().getAllArea()
                if (body.isSuccessful) {
                    // The safe cast yields null if the body is not a GetAllAreaResponse, and that
                    // null is passed on to the cache.
                    val response = body.body() as? GetAllAreaResponse
                    CacheManager.getInstance().setProvinceBeanList(response?.data)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread.
     */
    private fun showToast(msg: String) {
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Umeng analytics needs matching onResume and onPause calls to track time spent on this
        // page.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Both overrides answer false for this registration screen.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
