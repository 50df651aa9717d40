/*
 * Runs the login screen. It switches between an account-password form and an SMS-code form, and
 * enables the login button from the lengths of the fields. Before any login path runs, the user
 * must agree to the privacy policy. Every login button and social-platform entry goes through
 * preLogin, which runs the given handler at once or after the agreement dialog is confirmed. QQ
 * results come back through onActivityResult, then loginListener, initOpenidAndToken and
 * getUnionId; WeChat uses ShareSDK callbacks; other third-party sign-ins arrive in onAuthorized.
 * getUserInformation and jumpToHomepage store the member data in userIdentity, open MainActivity
 * and finish both this screen and the splash screen.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.databinding.ActivityLoginBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.tencent.connect.UnionInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent
import com.yc.statusbar.bar.StateAppBar
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements the base activity's third-party authorization callback, so onAuthorized is the entry
 * point once an external sign-in returns a member id.
 */
class LoginActivity : BaseActivity(), BaseActivity.OnThirdPartyAuthorizedListener {
    private lateinit var binding: ActivityLoginBinding

    /**
     * Created in onCreate before the layout is bound, and also used by the request and handler
     * objects this activity is passed to.
     */
    internal lateinit var loginViewModel: LoginViewModel

    private var isOpenEye = false
    /**
     * Created in init() and used only to post the request timeout; onDestroy clears its queue.
     */
    private var handler: Handler? = null
    /**
     * Gates every login path through preLogin, and stays in step with the selected state of
     * ivSelectStatus in both the checkbox click and the dialog confirm.
     */
    private var isAgreeToPrivacyPolicy = false
    /**
     * Reset to 0 in onDestroy; nothing in this class increments it.
     */
    internal var errorCount = 0

    // 上次输入框长度
    private var telLength = 0
    /**
     * Like telLength, each of these holds the current character count reported by the field's text
     * listener, and setLoginButtonEnabled reads them.
     */
    private var passwordLength = 0
    private var emailLength = 0
    private var captchaLength = 0

    /**
     * Chooses which length rule setLoginButtonEnabled applies, and is changed only by
     * refreshLoginType.
     */
    private var isAccountPwdLogin = true

    /**
     * Handles results from the retrieve-password screen: only result code 200 with a non-empty
     * "UserName" extra fills the email field, and any other result leaves the form unchanged.
     */
    private val retrievePasswordActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                val data = result.data
                val userName = data?.getStringExtra("UserName")
                LogUtils.e("UserName = $userName")
                if (!userName.isNullOrEmpty()) binding.etEmail.setText(userName)
            }
        }

    override fun onAuthorized(memberId: String?) {
        // The id must be a numeric string: a null value fails the non-null assertion, and a
        // non-numeric one fails toInt, so loading never starts in either case.
        userIdentity?.userId = memberId?.toInt()!!
        loadingDialog.show()
        getUserInformation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel, the listener registration and init() all happen before setContentView, so
        // userIdentity, mTencent and handler exist before any click listener can fire.
        loginViewModel = ViewModelProvider(this, BaseViewModelFactory())[LoginViewModel::class.java]
        listener = this
        init()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)

        // Stored in the companion so other code can reach the live screen; onDestroy clears it
        // only if it still points to this instance.
        instance = this

        binding.apply {
            // 大洋版本登录界面
            if (Util.isGlobal()) {
                tvRegister.visibility = View.VISIBLE
                tvCaptchaLogin.visibility = View.GONE

                llQQ.visibility = View.GONE
                llWeibo.visibility = View.GONE
                llWeChat.visibility = View.GONE

                llGoogle.visibility = View.VISIBLE
                llFacebook.visibility = View.VISIBLE
            } else {
                tvRegister.visibility = View.GONE
                tvCaptchaLogin.visibility = View.VISIBLE

                llQQ.visibility = View.VISIBLE
                llWeibo.visibility = View.VISIBLE
                llWeChat.visibility = View.VISIBLE

                llGoogle.visibility = View.GONE
                llFacebook.visibility = View.GONE
            }

            rlTitle.llBack.setOnClickListener { finish() }

            etEmail.setOnTextChangedListener {
                emailLength = it
                setLoginButtonEnabled()
            }

            etPassword.setOnTextChangedListener {
                passwordLength = it
                setLoginButtonEnabled()
            }

            etTel.apply {
                setOnFocusChangeListener { _, hasFocus -> ivTel.isSelected = hasFocus }
                setOnTextChangedListener {
                    telLength = it
                    // While the code button is counting down, typing must not re-enable it, so its
                    // state is recomputed only outside the countdown; the login button is always
                    // re-checked.
                    if (!btnGetVC.isInCountdown)
                        setGetVerificationCodeButtonEnabled()
                    setLoginButtonEnabled()
                }
            }

            etCaptcha.apply {
                setOnFocusChangeListener { _, hasFocus -> ivCaptcha.isSelected = hasFocus }
                setOnTextChangedListener {
                    captchaLength = it
                    setLoginButtonEnabled()
                }
            }

            // 获取验证码点击监听
            btnGetVC.setOnClickListener {
                val tel = binding.etTel.text.toString()
                // The number is validated again on click, because the button becomes enabled on
                // length alone (11 digits). An invalid number only shows a toast, and no request
                // is sent.
                if (!ValidateHelper.isMobileNO(tel)) {
                    showToast(getString(R.string.the_phone_number_is_incorrect_pls_re_enter))
                } else {
                    lifecycleScope.launch {
                        VerificationCodeRequest(this@LoginActivity, tel, binding).send()
                    }
                }
            }

            // Flips between the masking and plain transformation methods and swaps the eye icon to
            // match, with isOpenEye tracking which one is active.
            ivPasswordVisibility.setOnClickListener {
                if (isOpenEye) {
                    isOpenEye = false
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
                } else {
                    isOpenEye = true
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
                }
                // set cursor position to last
                binding.etPassword.setSelection(binding.etPassword.text!!.length)
            }

            // 登录按钮点击事件
            btnLogin.setOnClickListener {
                // preLogin receives the handler as a (Boolean) -> Unit and calls it with true once
                // the policy is agreed; the same pattern applies to every social login below.
                preLogin(LoginButtonClickHandler(binding, this@LoginActivity))
            }

            // '立即注册'点击监听
            tvRegister.setOnClickListener {
                val registerIntent = Intent(this@LoginActivity, RegisterActivity::class.java)
                // The extra tells RegisterActivity that it was opened from this page; the fade
                // animations replace the default activity transition.
                registerIntent.putExtra("is_jump_from_login_page", true)
                startActivity(registerIntent)
                @Suppress("DEPRECATION")
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            // 忘记密码
            tvForgetPwd.setOnClickListener {
                val intent = Intent(this@LoginActivity, RetrievePasswordActivity::class.java)
                retrievePasswordActivityLauncher.launch(intent)
            }

            /** 以下为登录类型的选择 */
            // 验证码登录
            tvCaptchaLogin.setOnClickListener { refreshLoginType(false) }
            // 立即登录
            tvAccountPwdLogin.setOnClickListener { refreshLoginType(true) }

            // QQ 登录
            llQQ.setOnClickListener { preLogin(QqLoginHandler(this@LoginActivity)) }
            // 微博登录
            llWeibo.setOnClickListener { preLogin(WeiboLoginHandler(this@LoginActivity)) }
            // 微信登录
            llWeChat.setOnClickListener { preLogin(WeChatLoginHandler(this@LoginActivity)) }

            llGoogle.setOnClickListener { preLogin(GoogleLoginHandler(this@LoginActivity)) }
            llFacebook.setOnClickListener { preLogin(FacebookLoginHandler(this@LoginActivity)) }
            llStrava.setOnClickListener { preLogin(StravaLoginHandler(this@LoginActivity)) }
            llTP.setOnClickListener { preLogin(TrainingPeaksLoginHandler(this@LoginActivity)) }

            llSelect.setOnClickListener {
                // The icon is set to the negation of the flag before the flag is flipped, so both
                // end in the same new state; for example, false leads to selected=true and then
                // flag=true.
                ivSelectStatus.isSelected = !isAgreeToPrivacyPolicy
                isAgreeToPrivacyPolicy = !isAgreeToPrivacyPolicy
            }

            val str = tvAgreeTermsAndPrivacyPolicy.text.toString()
            val spannableSpan = SpannableString(str)

            //点击查看隐私政策
            val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //文字不显示超链接下划线
                    ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val title: String = getString(R.string.policy)
                    openWebPage(title, Constants.PRIVACY_POLICY_URL)
                }
            }

            //在spannableSpan上添加指定位置为clickablespan
            spannableSpan.setSpan(privacyPolicySpan, str.indexOf('《'), str.indexOf('》') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //让点击生效，不然还是不能点击,这一句超级重要哦
            tvAgreeTermsAndPrivacyPolicy.highlightColor = 0
            // The text is replaced with the spannable copy, and LinkMovementMethod routes touches
            // to the ClickableSpan; a highlight color of 0 avoids a visible background on tap.
            tvAgreeTermsAndPrivacyPolicy.text = spannableSpan
            tvAgreeTermsAndPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        }
    }

    /**
     * Runs the login action immediately if the user has already agreed. Otherwise it shows the
     * agreement dialog, and only Confirm marks the agreement, checks the box and runs the action.
     * Cancelling or dismissing the dialog leaves the flag false and starts no login.
     */
    private fun preLogin(isAgree: (Boolean) -> Unit) {
        if (!isAgreeToPrivacyPolicy) {
            val message = getString(R.string.by_register_you_agree_terms_and_privacy_policy)
            showPromptDialog(message) {
                isAgreeToPrivacyPolicy = true
                binding.ivSelectStatus.isSelected = true
                isAgree(true)
            }
        } else isAgree(true)
    }

    /**
     * Ends the loading dialog and stops if the WeChat client is missing. An existing authorization
     * is removed, so each attempt asks the user to authorize again. The listener must be set
     * before showUser starts the flow, because the outcome arrives only through these callbacks.
     */
    internal fun weChatLogin() {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (!platform.isClientValid) {
            loadingDialog.dismiss()
            showPromptDialog(null, "您没有安装微信客户端，请先安装微信", R.string.i_know, false)
            return
        }
        if (platform.isAuthValid) {
            platform.removeAccount(true)
        }
        // 登录回调
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                showToast(getString(R.string.login_success_loading_data))
                LogUtils.e("onComplete ---->  登录成功")
                // The platform database's user id may be null here; it is passed as is to the
                // coroutine that calls weChatLogin with it.
                val userId = platform?.db?.userId // 获取用户账号
                lifecycleScope.launch {
                    weChatLogin(userId)
                }
            }

            // Both error and cancel close the loading dialog, so the spinner shown before the call
            // does not stay on screen.
            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                LogUtils.e("onError ---->  登录失败$throwable")
                loadingDialog.dismiss()
                showToast("登录失败")
            }

            override fun onCancel(platform: Platform?, i: Int) {
                LogUtils.e("onCancel ---->  取消登录")
                loadingDialog.dismiss()
                showToast("取消登录")
            }
        }

        // true表示不使用SSO方式授权，false表示使用SSO方式授权
        platform.SSOSetting(false)
        platform.showUser(null) // 调用登录功能
    }

    /**
     * Shows the matching input group, shows the forgot-password row only for account-password
     * login, and shows the link back to that mode only in SMS mode. The button is re-evaluated
     * because each mode checks different fields.
     */
    private fun refreshLoginType(isAccountPwdLogin: Boolean) {
        this.isAccountPwdLogin = isAccountPwdLogin
        if (isAccountPwdLogin) {
            binding.llAccountPassword.visibility = View.VISIBLE
            binding.llCaptcha.visibility = View.GONE

            binding.rlForgetPwd.visibility = View.VISIBLE
            binding.tvAccountPwdLogin.visibility = View.GONE
        } else {
            binding.llAccountPassword.visibility = View.GONE
            binding.llCaptcha.visibility = View.VISIBLE

            binding.rlForgetPwd.visibility = View.GONE
            binding.tvAccountPwdLogin.visibility = View.VISIBLE
        }
        setLoginButtonEnabled()
    }

    /**
     * Builds a cancelable agreement dialog whose message has the same clickable policy link as the
     * main screen, so the message must also contain '《' and '》'. Confirm dismisses the dialog and
     * then calls onConfirm; Cancel only dismisses.
     */
    private fun showPromptDialog(message: String, onConfirm: (() -> Unit)? = null) {
        val promptDialog = MaterialDialog(this)
            .customView(R.layout.dialog_page_delete_prompt)
            .cancelable(true)
        val view = promptDialog.getCustomView()

        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        // Confirm and Cancel are looked up as nullable and wired with safe calls, so a layout
        // without them just shows the message.
        val tvConfirm = view.findViewById<TextView?>(R.id.tvConfirm)

        val spannableSpan = SpannableString(message)
        val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //文字不显示超链接下划线
                ds.color = resources.getColor(R.drawable.bg_common_red_textview)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val title: String = getString(R.string.policy)
                openWebPage(title, Constants.PRIVACY_POLICY_URL)
            }
        }

        //在spannableSpan上添加指定位置为clickablespan
        spannableSpan.setSpan(privacyPolicySpan, message.indexOf('《'), message.indexOf('》') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvMessage.highlightColor = 0
        tvMessage.text = spannableSpan
        tvMessage.movementMethod = LinkMovementMethod.getInstance()

        tvConfirm?.apply{
            text = getString(R.string.agree)
            setOnClickListener {
                promptDialog.dismiss()
                onConfirm?.invoke()
            }
        }

        view.findViewById<TextView?>(R.id.tvCancel)?.setOnClickListener {
            promptDialog.dismiss()
        }

        promptDialog.show()
    }

    /**
     * Passes a WebFrameSettings object as a Serializable extra under "settings", with the action
     * bar turned off, for WebFrameActivitySimple to load the given url and title.
     */
    internal fun openWebPage(title: String, url: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.noActionBar = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", settings as Serializable)
        startActivity(intent)
    }

    // 初始化一些参数
    private fun init() {
        // Gives this screen its own UserIdentity, which the later sign-in steps fill with the
        // member id, the encrypted id and the information object.
        userIdentity = UserIdentity()
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        handler = Handler()
    }

    /** 设置按钮可用或不可用 */
    private fun setLoginButtonEnabled() {
        // Account mode needs at least 5 characters of email and 6 of password, so 5 and 6 enable
        // the button and 4 and 6 do not. SMS mode needs exactly 11 phone digits and a 6-digit
        // code, so 11 and 5 keeps it disabled.
        binding.btnLogin.isEnabled = if (isAccountPwdLogin) emailLength >= 5 && passwordLength >= 6 else telLength == 11 && captchaLength == 6
    }

    // 设置获取验证码按钮是否可用
    private fun setGetVerificationCodeButtonEnabled() {
        binding.btnGetVC.isEnabled = telLength == 11
    }

    /** 用户信息获取成功，进入主页 */
    internal fun jumpToHomepage(userInformation: UserInformation) {
        userIdentity?.userId = userInformation.memberId
        userIdentity?.userIdEncrypted = userInformation.strMemberId
        userIdentity?.userInformation = userInformation
        startActivity(Intent(this, MainActivity::class.java))
        if (SplashActivity.instance != null) SplashActivity.instance!!.finish()
        finish()
    }

    // 请求超时处理
    internal fun startTimeOut() {
        // Posts a check 15000 ms later that acts only if the loading dialog is still showing. A
        // request that finished and dismissed the dialog in time turns the check into a no-op.
        if (handler != null) {
            handler!!.postDelayed({
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                    Toast.makeText(this, R.string.request_time_out_please_try_again, Toast.LENGTH_SHORT).show()
                }
            }, 15000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Comparing by identity keeps a newer LoginActivity's reference from being cleared by an
        // older one being destroyed. Removing all callbacks stops a pending timeout from showing a
        // toast after destroy.
        if (instance === this) instance = null
        errorCount = 0
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Receives QQ results through BaseUiListener, so doComplete runs only for a non-empty JSON
     * response; it shows loading and passes the values on to extract the token and openid.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            if (loadingDialog != null) loadingDialog.show()
            LogUtils.i("loginResponse received")
            initOpenidAndToken(values)
        }
    }

    /**
     * Reads the access token, expiry and openid. The Tencent session is updated only when all
     * three are non-empty, but getUnionId is called either way and checks the session itself. A
     * missing key throws from getString, and the catch then skips the union-id step.
     */
    private fun initOpenidAndToken(jsonObject: JSONObject) {
        try {
            token = jsonObject.getString(com.melnevel.globalapp.common.Constants.PARAM_ACCESS_TOKEN)
            val expires = jsonObject.getString(com.melnevel.globalapp.common.Constants.PARAM_EXPIRES_IN)
            openId = jsonObject.getString(com.melnevel.globalapp.common.Constants.PARAM_OPEN_ID)
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent!!.setAccessToken(token, expires)
                mTencent!!.openId = openId
            }
            LogUtils.i("expires = $expires , openId = $openId")
            // 拿到appid、openid、access_token后获取unionid
            getUnionId()
        } catch (e: Exception) {e.printStackTrace() }
    }

    internal var userIdentity: UserIdentity? = null
    internal var mTencent: Tencent? = null
    internal var token: String? = null
    internal var openId: String? = null

    /**
     * Requires a valid Tencent session. It asks for the union id and, on success, starts
     * unionIdLogin in a coroutine. A response without "unionid" is only logged, an error shows a
     * toast, and a cancel is ignored, so none of these starts a login.
     */
    private fun getUnionId() {
        if (mTencent != null) {
            if (mTencent!!.isSessionValid) {
                val listener1: IUiListener = object : IUiListener {
                    override fun onComplete(response: Any) {
                        val json = response as JSONObject
                        try {
                            val unionid = json.getString("unionid")
                            LogUtils.i("unionid = $unionid")
                            lifecycleScope.launch {
                                unionIdLogin(unionid)
                            }
                        } catch (e: Exception) {
                            LogUtils.i("no unionid")
                        }
                    }

                    override fun onError(uiError: UiError) {
                        Toast.makeText(this@LoginActivity, "onError", Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancel() {
                    }
                }
                // The UnionInfo request uses the QQ token set up in initOpenidAndToken and reports
                // back to listener1.
                val info = UnionInfo(this, mTencent!!.qqToken)
                info.getUnionId(listener1)
            } else {
                LogUtils.i("please login frist!")
            }
        } else {
            LogUtils.i("please login frist!")
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        LogUtils.e("onResume time = ${System.currentTimeMillis()}")
        // Assigns the inherited listener field again on each resume, as onCreate does.
        listener = this
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ 登录的请求码
        if (requestCode == 10102 || requestCode == 11101) {
            // Only these two request codes are forwarded to the Tencent SDK; it parses the result
            // and calls loginListener, which starts the token and union-id chain.
            Tencent.onActivityResultData(requestCode, resultCode, data,  loginListener)
        }
    }

    /**
     * Shared QQ callback: an empty JSON object counts as a failed login and stops there, while any
     * other object shows success and reaches doComplete. Errors and cancels are only logged.
     */
    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                Toast.makeText(this@LoginActivity, R.string.login_fail, Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(this@LoginActivity, R.string.login_success, Toast.LENGTH_SHORT).show()
            doComplete(jsonResponse)
        }

        @Suppress("DEPRECATION")
        override fun onError(uiError: UiError) {
            LogUtils.i("UiError = ${uiError.errorDetail}")
        }

        override fun onCancel() {
            LogUtils.i("onCancel")
        }

        /**
         * A no-op by default; subclasses such as loginListener override it to act on a successful
         * response.
         */
        protected open fun doComplete(values: JSONObject) {}
    }

    /**
     * Loads the signed-in user's information in a coroutine, with UserInformationErrorCallback
     * passed in for failures. A null result leaves the screen as it is. On success it fills
     * userIdentity, opens MainActivity, finishes the splash screen and this screen, and dismisses
     * the loading dialog if it is showing.
     */
    fun getUserInformation() {
        lifecycleScope.launch { // 获取登录用户信息
            val callBack = UserInformationErrorCallback(this@LoginActivity)
            val information = loginViewModel.getUserInformation(callBack)
            if (information != null) {
                LogUtils.i("LoginActivity  获取用户信息成功")
                runOnUiThread {
                    userIdentity?.userId = information.memberId
                    userIdentity?.userIdEncrypted = information.strMemberId
                    userIdentity?.userInformation = information // 设置用户信息

                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    if (SplashActivity.instance != null) SplashActivity.instance!!.finish()
                    finish()
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: LoginActivity? = null
        const val RESULT_CODE_WEIBO_LOGIN: Int = 817
    }
}
