/*
 * Lets the user attach an email (global area) or phone number (CN area) with a password to the
 * account whose encrypted member id is read from UserIdentity. Text-change listeners record each
 * field's length and re-evaluate whether the code-request and submit buttons are enabled. The code
 * button checks the input's format, then asks the view model for a code on a worker thread and
 * starts its countdown on status 200. Submit checks that the passwords match, then binds through
 * one of two view-model calls chosen by Util.isGlobal(). A non-null UserInformation result is
 * stored into UserIdentity before MainActivity opens, while the consent text's bracketed span
 * opens the privacy page.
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
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import kotlin.concurrent.thread

// 当前版本的地区
private const val APP_AREA = "global"
/**
 * APP_AREA is fixed to "global", so every APP_AREA == APP_AREA_CN test below is false and only the
 * email layout, email validation and email-length rules run; the choice of bind call on submit
 * comes from Util.isGlobal() instead of this constant.
 */
private const val APP_AREA_CN = "cn"

@Deprecated("未被使用")
class BindAccountActivity : BaseActivity<BindAccountViewModel>() {

    /**
     * Set in onCreate to the same instance as viewModel; lateinit, so touching it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bindAccountViewModel: BindAccountViewModel

    /**
     * Going through ViewModelProvider scopes the instance to this activity, so it is reused across
     * configuration changes rather than rebuilt.
     */
    override fun initViewModel(): BindAccountViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())
            .get(BindAccountViewModel::class.java)
    }
    /**
     * These lengths are the latest counts reported by each field's listener; all start at 0, so
     * both enable rules see empty fields until the user types.
     */
    private var emailLength = 0
    private var phoneNumLength = 0
    private var verificationCodeLength = 0
    private var passwordLength = 0
    private var confirmPasswordLength = 0
    private var userIdentity: UserIdentity? = null
    /**
     * Read once in onCreate and passed to both bind calls with !!, so a null id makes the submit
     * worker thread throw.
     */
    private var memberId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_account)

        // 初始化ViewModel、用户身份
        bindAccountViewModel = viewModel
        userIdentity = UserIdentity()
        // A fresh UserIdentity is created just above, so the !! cannot fail; its encrypted id
        // becomes the account key for binding.
        memberId = userIdentity!!.userIdEncrypted

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }

        // 1. 初始化页面布局
        if (APP_AREA == APP_AREA_CN) {
            //CN
            findViewById<RelativeLayout>(R.id.rl_global_email).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_cn_phone).visibility = View.VISIBLE
        } else {
            //Global
            findViewById<RelativeLayout>(R.id.rl_global_email).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_cn_phone).visibility = View.GONE
        }

        // 2. 设置监听
        // 文本变化响应
        findViewById<ClearableEditText>(R.id.et_email).setOnTextChangedListener {
            emailLength = it
            // During the countdown the code button must stay disabled, so its state is only
            // re-evaluated when no countdown runs; otherwise typing would re-enable it early.
            if (!findViewById<IGPTimerButton>(R.id.btn_get_verification_code).isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }//不在倒计时，可以改变【获取验证码】按钮状态
            setSubmitButtonEnabled()
        }

        findViewById<ClearableEditText>(R.id.et_phone).setOnTextChangedListener {
            phoneNumLength = it
            if (!findViewById<IGPTimerButton>(R.id.btn_get_verification_code).isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }//不在倒计时，可以改变【获取验证码】按钮状态
            setSubmitButtonEnabled()
        }

        findViewById<ClearableEditText>(R.id.et_verification_code).setOnTextChangedListener {
            verificationCodeLength = it
            setSubmitButtonEnabled()
        }

        findViewById<ClearableEditText>(R.id.et_password).setOnTextChangedListener {
            passwordLength = it
            setSubmitButtonEnabled()
        }

        findViewById<ClearableEditText>(R.id.et_confirm_password).setOnTextChangedListener {
            confirmPasswordLength = it
            setSubmitButtonEnabled()
        }

        // “获取验证码”按钮
        val btnGetVerificationCode = findViewById<IGPTimerButton>(R.id.btn_get_verification_code)
        btnGetVerificationCode.setOnClickListener {
            // With APP_AREA at "global" this reads the email field; the same ternary picks the
            // field again on submit.
            val emailOrPhoneNum = findViewById<ClearableEditText>(
                if (APP_AREA == APP_AREA_CN) R.id.et_phone else R.id.et_email
            ).text.toString()

            // 输入合法性检验
            if (APP_AREA == APP_AREA_CN) {
                //CN     11位数字
                if (!ValidateHelper.isMobileNO(emailOrPhoneNum)) {
                    showToast(it.context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
                    return@setOnClickListener
                }
            } else {
                //Global 邮箱名
                if (!ValidateHelper.isEmail(emailOrPhoneNum)) {
                    showToast(it.context.getString(R.string.email_is_malformed))
                    return@setOnClickListener
                }
            }

            // The request runs off the main thread; the lambda is the failure path and shows the
            // network toast, and a null response produces no further toast.
            thread {
                val apiResponse = bindAccountViewModel.getVerificationCode(emailOrPhoneNum) {
                    toast(getString(R.string.network_anomalies_please_try_again_later))
                }

                apiResponse?.let {
                    if (it.status == 200) {
                        // startCounter is posted to the button's UI queue because this code runs
                        // on the worker thread.
                        btnGetVerificationCode.post { btnGetVerificationCode.startCounter() }
                    }

                    // Every non-null response yields one toast: for example status 402 shows
                    // phone_or_email_already_used, and any status other than 200 or 401–403 shows
                    // unknown_error.
                    toast(
                        when (it.status) {
                            200 -> { // 200：验证码已发送
                                btnGetVerificationCode.context.getString(R.string.verification_code_sent)
                            }
                            401 -> { // 401：手机号或邮箱不正确
                                btnGetVerificationCode.context.getString(R.string.invalid_phone_num_or_email)
                            }
                            402 -> { //  402：手机号或邮箱已被使用
                                btnGetVerificationCode.context.getString(R.string.phone_or_email_already_used)
                            }
                            403 -> { // 403：发送失败
                                btnGetVerificationCode.context.getString(R.string.send_failed)
                            }
                            else -> btnGetVerificationCode.context.getString(R.string.unknown_error)
                        }
                    )
                }
            }
        }

        // “确认”按钮
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // 在输入合法性前检查密码输入
            val passwordEntered =
                findViewById<ClearableEditText>(R.id.et_password).text.toString()
            val confirmPasswordEntered =
                findViewById<ClearableEditText>(R.id.et_confirm_password).text.toString()

            // A mismatch stops here before any network call; no other format check is done on
            // submit beyond the button's enable rule.
            if (passwordEntered != confirmPasswordEntered) {
                showToast(getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent))
                return@setOnClickListener
            }

            // 获取输入
            val phoneNumOrEmailEntered = findViewById<ClearableEditText>(
                if (APP_AREA == APP_AREA_CN) R.id.et_phone else R.id.et_email
            ).text.toString()
            val verificationCodeEntered =
                findViewById<ClearableEditText>(R.id.et_verification_code).text.toString()

            thread {
                // The two bind calls take the same values in different orders: the global one
                // takes the account first and memberId last, the CN one takes memberId first.
                if (Util.isGlobal()) {
                    bindAccountViewModel.bindUserAccountGlobal(
                        phoneNumOrEmailEntered,
                        passwordEntered,
                        verificationCodeEntered,
                        memberId!!
                    ) {
                        // Global error statuses are the 2000x codes plus -1 and -2; for example
                        // 20006 maps to verification_code_expired and any unlisted status to
                        // unknown_error.
                        Log.e("bindUserAccountGlobal", "status = " + it.status)
                        toast(
                            when (it.status) {
                                20002 -> {
                                    getString(R.string.wrong_mail_format)
                                }
                                20003 -> {
                                    getString(R.string.email_has_been_used)
                                }
                                20004 -> {
                                    getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)
                                }
                                20005 -> {
                                    getString(R.string.password_effective_length_6_12_digits)
                                }
                                20006 -> {
                                    getString(R.string.verification_code_expired)
                                }
                                -1 -> {
                                    getString(R.string.system_busy)
                                }
                                -2 -> {
                                    getString(R.string.network_anomalies_please_try_again_later)
                                }
                                else -> {
                                    getString(R.string.unknown_error)
                                }
                            }
                        )
                    }?.let {
                        // This block runs only when the bind call returns a non-null
                        // UserInformation, which is then handed to jumpToHomepage.
                        Log.i("BindAccountActivity", "绑定成功(Global)")

                        // 绑定成功，跳转至首页
                        jumpToHomepage(it)
                    }
                } else {
                    bindAccountViewModel.bindUserTelPwd(
                        memberId!!,
                        phoneNumOrEmailEntered,
                        passwordEntered,
                        verificationCodeEntered
                    ) {
                        toast(
                            when (it.status) {
                                // CN error statuses run from 401 to 407, each mapped to its own
                                // message; anything else shows unknown_error.
                                401 -> { // 401：memberId不存在
                                    getString(R.string.invalid_memberId)
                                }
                                402 -> { // 402：手机号或邮箱有误
                                    getString(R.string.invalid_phone_num_or_email)
                                }
                                403 -> { // 403：手机号或邮箱已经被使用 提示：手机号已被使用
                                    getString(R.string.phone_or_email_already_used)
                                }
                                404 -> { // 404：验证码与密码输入不一致
                                    getString(R.string.code_error_or_passwords_entered_twice_are_inconsistent)
                                }
                                405 -> { // 405：密码不合规范
                                    getString(R.string.invalid_password)
                                }
                                406 -> { // 406：验证码过期
                                    getString(R.string.verification_code_expired)
                                }
                                407 -> { // 407：系统错误
                                    getString(R.string.system_error)
                                }
                                else -> { // 未知错误
                                    getString(R.string.unknown_error)
                                }
                            }
                        )
                    }?.let {
                        Log.i("BindAccountActivity", "绑定成功(CN)")

                        // 绑定成功，跳转至首页
                        jumpToHomepage(it)
                    }
                }
            }
        }

        // “服务条款和隐私政策”
        val tvAgreeTermsAndPrivacyPolicy =
            findViewById<TextView>(R.id.tv_agree_terms_and_privacy_policy)
        val spannableText =
            SpannableString(tvAgreeTermsAndPrivacyPolicy.text.toString())
        // The span both restyles the bracketed part of the consent text and makes it open the
        // privacy policy page.
        val privacyPolicySpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    resources.getColor(R.drawable.bg_common_red_textview) //设置文本颜色
                //去掉下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                //隐私政策
                openWebPage(
                    this@BindAccountActivity.getString(R.string.privacy_policy),
                    "${Constants.API_HOST}/home/Policies"
                )
            }
        }
        // The span covers the first '《' through the first '》' inclusive, since the end index is
        // exclusive: with '《' at 4 and '》' at 9 it spans 4 to 10. If '《' is absent, indexOf gives
        // -1 and setSpan throws.
        spannableText.setSpan(
            privacyPolicySpan,
            spannableText.indexOf('《'),
            spannableText.indexOf('》') + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight keeps the tapped link from showing a colored background.
        tvAgreeTermsAndPrivacyPolicy.highlightColor =
            Color.TRANSPARENT //设置点击后的颜色为透明
        tvAgreeTermsAndPrivacyPolicy.text = spannableText
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it onClick is
        // never called.
        tvAgreeTermsAndPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    // 设置【获取验证码】按钮的可点击性
    private fun setGetVerificationCodeButtonEnabled() {
        // Global: any non-empty email enables the button; CN: the phone field must hold exactly 11
        // characters.
        findViewById<IGPTimerButton>(R.id.btn_get_verification_code).isEnabled =
            if (APP_AREA == APP_AREA_CN) { //CN
                phoneNumLength == 11
            } else { //Global
                emailLength > 0
            }
    }

    // 设置【确认】按钮的可点击性
    private fun setSubmitButtonEnabled() {
        // CN requires an 11-character phone, a 6-character code and both passwords of at least 6;
        // global only needs a non-empty email, so the code and password fields do not affect the
        // button there.
        findViewById<Button>(R.id.btn_submit).isEnabled =
            if (APP_AREA == APP_AREA_CN) { //CN
                phoneNumLength == 11 && verificationCodeLength == 6
                        && passwordLength >= 6 && confirmPasswordLength >= 6
            } else { //Global
                emailLength > 0
            }
    }

    /**
     * 提示信息
     */
    private fun showToast(msg: String) {
        // Wrapping in runOnUiThread lets worker-thread callers use this as well as click handlers
        // already on the main thread.
        runOnUiThread {
            Toast.makeText(
                this@BindAccountActivity,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // 绑定成功，跳转至首页
    internal fun jumpToHomepage(it: UserInformation) {
        // 解码memberId
        val decodeMemberId =
            Integer.parseInt(AESUtils.getInstance().decrypt(it.memberId))

        // 存储到本地用户身份
        userIdentity?.userId = decodeMemberId
        // The decrypted id was parsed as an Int above; a non-numeric result throws
        // NumberFormatException before any identity field is changed. Plain id, encrypted id and
        // full information are then stored together.
        userIdentity?.userIdEncrypted = it.memberId
        userIdentity?.userInformation = it

        // 跳转
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so going back from MainActivity does not return here.
        finish()
    }

    // 打开指定链接的网页
    private fun openWebPage(title: String, url: String) {
        // The page opens without an action bar, titled with the privacy-policy string passed in by
        // the span.
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        val intent =
            Intent(this@BindAccountActivity, WebFrameActivitySimple::class.java)
        // The cast selects the Serializable overload of putExtra; the settings travel under the
        // key "settings".
        intent.putExtra(
            "settings",
            webFrameSettings as Serializable
        )
        startActivity(intent)
    }

    /**
     * Both overrides return false, leaving the base class's finish-on-error flags off for this
     * screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The Umeng onResume and onPause calls are paired so analytics can time each visit to this
        // screen.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
