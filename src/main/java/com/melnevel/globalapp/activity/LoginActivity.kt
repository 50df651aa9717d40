/*
 * Runs the sign-in screen with email and password login, plus QQ, Weibo and Strava sign-in. Email
 * login runs `LoginViewModel` calls on a worker thread. Social logins each end up with an
 * encrypted member id that goes through `onLoginSuccess` into `getUserInformation`. Successful
 * paths store the numeric id, the encrypted id and the `UserInformation` in `UserIdentity`, start
 * `MainActivity`, and finish both this screen and any live `SplashActivity`. The one exception is
 * a CN account without a bound phone, which is sent to `BindPhoneNumberActivity` instead.
 * `Util.isGlobal()` decides which block of social login buttons is shown and whether the CN
 * phone-binding check runs. The loading dialog is shown before network work and dismissed in the
 * success and error callbacks.
 */
package com.melnevel.globalapp.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivityNew
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.LoginScriptInterface
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.tencent.connect.UnionInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent

import kotlin.concurrent.thread

import me.xuzhi.webframemodule.ScriptObject
import me.xuzhi.webframemodule.WebFrameSettings

import org.json.JSONObject

class LoginActivity : BaseActivity() {

    private var llBack: LinearLayout? = null
    private var etEmail: ClearableEditText? = null
    private var etPassword: ClearableEditText? = null
    private var ivPasswordVisibility: ImageView? = null
    private var btnLogin: Button? = null
    private var tvForgotPassword: TextView? = null
    /**
     * Assigned in `onCreate` before any listener is registered; `login`,
     * `getAccountBindingInformationCn` and `getUserInformation` are called on worker threads and
     * return null when they fail.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * True while the password is shown as plain text; flipped by each tap on the eye icon.
     */
    private var isOpenEye: Boolean = false
    /**
     * Together with `passwordLength`, caches the lengths reported by the `ClearableEditText`
     * listeners so `setLoginButtonEnabled` can decide without reading the fields.
     */
    private var emailLength: Int = 0
    private var passwordLength: Int = 0

    /**
     * Created in `init`; every login path writes the user id, encrypted id and user information
     * into it before opening the next screen.
     */
    private var userIdentity: UserIdentity? = null


    private var llLoginGlobal: LinearLayout? = null
    private var llLoginCn: LinearLayout? = null
    private var llStravaLogin: LinearLayout? = null
    private var imgSinaLogin: ImageView? = null

    private var imgQQLogin: ImageView? = null
    /**
     * Created in `init`; `token` and `openId` are filled in by `initOpenidAndToken` and later sent
     * with the unionid to `NetSynchronizationHelper.qqLogin`.
     */
    private var mTencent: Tencent? = null
    private var token: String? = null
    private var openId: String? = null

    companion object {
        /**
         * Points at the most recently created `LoginActivity`, set in `onCreate`.
         */
        lateinit var instance: LoginActivity
        /**
         * The request code used when opening the Weibo web page; `onActivityResult` accepts a
         * result only when it also carries `RESULT_CODE_WEIBO_LOGIN`.
         */
        const val REQUEST_CODE_WEIBO_LOGIN : Int = 36
        const val RESULT_CODE_WEIBO_LOGIN : Int = 817
        /**
         * These type constants are passed to `onLoginSuccess`, which currently ignores its
         * `loginType` argument.
         */
        const val TYPE_QQ_LOGIN : Int = 0
        const val TYPE_SINA_WEIBO_LOGIN : Int = 1
        const val TYPE_STRAVA_LOGIN : Int = 2
    }

    /**
     * A Strava redirect delivered to an existing instance is handled the same way as one that
     * starts the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        stravaAuthorizedLoginIsSuccessful(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Set before the views and events are initialised so other screens can reach this
        // activity.
        instance = this

        // Order matters: `initEvents` dereferences views with `!!`, so `initUIViews` must run
        // first, and the Strava check runs last so the view model and dialog are ready.
        init()
        initUIViews()
        initEvents()
        stravaAuthorizedLoginIsSuccessful(intent)
    }


    /**
     * Any intent whose data string contains "StravaLogin" counts as a successful Strava
     * authorisation; for example `...StravaLogin?memberId=42` leads to
     * `onLoginSuccess(encrypt("42"), TYPE_STRAVA_LOGIN)`.
     */
    private fun stravaAuthorizedLoginIsSuccessful(intent: Intent?) {
        var uri: Uri? = intent?.data
        LogUtils.d("----  uri=${uri}")
        if (uri == null) return
        // This substring matches the `redirect_uri` path built in `startStrava`.
        if (uri.toString().contains("StravaLogin")) {
            // 成功获取stravaMemberId
            val memberId = uri.getQueryParameter("memberId")
            loadingDialog?.show()
            onLoginSuccess(AESUtils.getInstance().encrypt(memberId), TYPE_STRAVA_LOGIN)
        }
    }

    private fun init() {
        userIdentity = UserIdentity()
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
    }

    private fun initUIViews() {
        llBack = findViewById(R.id.ll_back)
        etEmail = findViewById(R.id.et_email)
        etPassword = findViewById(R.id.et_ps)
        ivPasswordVisibility = findViewById(R.id.iv_password_visibility)
        btnLogin = findViewById(R.id.btn_login)
        tvForgotPassword = findViewById(R.id.tv_forget_password)
        llLoginGlobal = findViewById(R.id.ll_login_global)
        llLoginCn = findViewById(R.id.ll_login_cn)
        // Exactly one of the two social-login blocks is visible, chosen by the same `isGlobal`
        // flag that picks the post-login path.
        llLoginGlobal!!.visibility = if(Util.isGlobal()) View.VISIBLE else View.GONE
        llLoginCn!!.visibility = if(Util.isGlobal()) View.GONE else View.VISIBLE
        llStravaLogin = findViewById(R.id.ll_strava_login)
        imgSinaLogin = findViewById(R.id.imgSinaLogin)
        imgQQLogin = findViewById(R.id.imgQQLogin)
    }

    private fun initEvents() {
        /**
         * 返回键点击响应
         */
        llBack!!.setOnClickListener { finish() }

        // The listener passes the current text length; each change re-evaluates whether the login
        // button is enabled.
        etEmail!!.setOnTextChangedListener { length ->
            emailLength = length
            setLoginButtonEnabled()
        }
        etPassword!!.setOnTextChangedListener { length ->
            passwordLength = length
            setLoginButtonEnabled()
        }

        /**
         * 密码可见性切换
         */
        ivPasswordVisibility!!.setOnClickListener {
            if (isOpenEye) {
                isOpenEye = false
                etPassword?.transformationMethod = PasswordTransformationMethod.getInstance() //设置成密文显示
                ivPasswordVisibility!!.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isOpenEye = true
                etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()//设置成正常显示
                ivPasswordVisibility!!.setImageResource(R.mipmap.icon_password_visible)
            }
            //切换后将EditText光标置于末尾
            etPassword?.setSelection(etPassword?.text!!.length)
        }

        btnLogin!!.setOnClickListener {
            val userName = etEmail!!.text.toString()
            val password = etPassword!!.text.toString()

            // Shown on the UI thread before the worker starts; the error callback and the success
            // branch each dismiss it.
            loadingDialog.show()
            thread(start = true) {
                // Blocks the worker thread; on failure the result is null and the error is
                // reported only through `errorInformationArbitrator`.
                val userInformation: UserInformation? = loginViewModel.login(
                    userName,
                    password,
                    errorInformationArbitrator = {
                        this.runOnUiThread { loadingDialog.dismiss() }
                        val messageId = when(it.status) {
                            -2 -> R.string.network_anomalies_please_try_again_later
                            // Status -2 maps to the network message; these three codes are treated
                            // as a wrong account or password.
                            20002, 20004, 20005 -> R.string.wrong_account_number_or_password
                            else -> R.string.unknown_error
                        }

                        var tempId = messageId
                        if(it.status == 20002 || it.status == 20004 || it.status == 20005) {
                            // `errorCount` counts wrong-credential failures: the first four show
                            // the wrong-password text and raise the count to 4, and from the fifth
                            // failure on the retrieve-password hint is shown. Nothing resets the
                            // count except `onDestroy`.
                            if(errorCount == 4) {
                                tempId = R.string.if_you_forgotten_password_can_retrieve_your_password
                            } else {
                                errorCount++
                            }
                        }
                        showToast(getString(tempId))}
                )

                // A null result ends this path, since the error callback has already informed the
                // user.
                if(userInformation != null) {
                    runOnUiThread { loadingDialog?.dismiss() }
                    LogUtils.i("LoginActivity  登录成功")
                    // Global accounts go straight home; CN accounts first fetch their binding
                    // information on the same worker thread.
                    if(Util.isGlobal()) {
                        jumpToHomepage(userInformation)
                    } else {
                        val accountBindingInformationCn = loginViewModel.getAccountBindingInformationCn(userInformation.memberId, errorInformationArbitrator = {
                            showToast(getString(R.string.network_anomalies_please_try_again_later))
                        })

                        if(accountBindingInformationCn != null) {
                            LogUtils.i("LoginActivity 获取账号绑定信息成功CN")
                            // `tel == 1` is taken to mean a phone is already bound; otherwise the
                            // identity is still stored and the phone-binding screen opens without
                            // finishing this one.
                            if(accountBindingInformationCn.tel == 1) {
                                jumpToHomepage(userInformation)
                            } else {
                                // `memberId` arrives encrypted; decrypting it yields the numeric
                                // user id, exactly as in `jumpToHomepage`.
                                val uid = AESUtils.getInstance().decrypt(userInformation.memberId).toInt()
                                userIdentity?.setUserId(uid)
                                userIdentity?.setUserIdEncrypted(userInformation.memberId)
                                userIdentity?.setUserInformation(userInformation)

                                startActivity(Intent(this, BindPhoneNumberActivity::class.java))
                            }
                        }
                    }
                }
            }
        }

        tvForgotPassword!!.setOnClickListener {
            startActivity(Intent(this, RetrievePasswordActivity::class.java))
        }
        llStravaLogin!!.setOnClickListener {
            startStrava()
        }

        imgQQLogin!!.setOnClickListener {
            // The result comes back through `onActivityResult`, which forwards it to
            // `Tencent.onActivityResultData` with `loginListener`.
            mTencent!!.login(this, "all", loginListener)
        }
        imgSinaLogin!!.setOnClickListener {
            // Weibo login runs in a web page hosted by `WebFrameActivityNew`; its result returns
            // to `onActivityResult` under `REQUEST_CODE_WEIBO_LOGIN` with an int "uid" extra.
            val intent = Intent(this, WebFrameActivityNew::class.java)
            val settings = WebFrameSettings()
            settings.url = "http://login.example/oauth/weibo?client=android"
            settings.title = applicationContext.getString(R.string.weibo_login)
            settings.isNoActionBar = true
            val lsi = LoginScriptInterface()
            // `lsi` is used only for its class name, which `ScriptObject` registers under the name
            // "app".
            settings.scriptObject = ScriptObject("app", lsi.javaClass.name)

            intent.putExtra("settings", settings)
            startActivityForResult(intent, REQUEST_CODE_WEIBO_LOGIN)
        }
    }

    /**
     * 设置登录按钮是否可用
     * 邮箱长度不少于5且密码长度不少于6时可用，否则不可用。
     */
    private fun setLoginButtonEnabled() {
        btnLogin!!.isEnabled = !(emailLength < 5 || passwordLength < 6)
    }


    /**
     * Stores the decrypted and encrypted ids and the user information, then replaces the login
     * flow with `MainActivity`.
     */
    fun jumpToHomepage(userInformation: UserInformation) {
        val uid = AESUtils.getInstance().decrypt(userInformation.memberId).toInt()
        userIdentity?.setUserId(uid)
        userIdentity?.setUserIdEncrypted(userInformation.memberId)
        userIdentity?.setUserInformation(userInformation)

        startActivity(Intent(this, MainActivity::class.java))
        // The splash screen may still be in the back stack, so it is finished as well.
        if(SplashActivity.instance != null) SplashActivity.instance!!.finish()
        finish()
    }

    /**
     * Shared by all password attempts made while this instance lives; see the message choice in
     * the login error callback.
     */
    private var errorCount = 0

    /**
     * QQ 登录
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            loadingDialog?.show()
            LogUtils.i("loginResponse received")
            initOpenidAndToken(values)
        }
    }

    // 保存QQ登录返回的token和openId，然后获取unionid
    private fun initOpenidAndToken(jsonObject: JSONObject) {
        try {
            // `getString` throws if a key is missing; the catch below then only prints the trace,
            // and no unionid request is made.
            token = jsonObject.getString("access_token")
            val expires: String? = jsonObject.getString("expires_in")
            openId = jsonObject.getString("openid")
            // The SDK session is set only when all three values are non-empty; otherwise
            // `getUnionId` finds the session invalid and only logs.
            if (!TextUtils.isEmpty(token) &&
                !TextUtils.isEmpty(expires) &&
                !TextUtils.isEmpty(openId)
            ) {
                mTencent!!.setAccessToken(token, expires)
                mTencent!!.openId = openId
            }
            LogUtils.i("token received , expires = $expires , openId = $openId")

            //用来获取unionid，获取联合登陆qq用户唯一unionid用的。
            getUnionId()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 获取unionid，并用它向服务器发起QQ登录
    private fun getUnionId() {
        if (mTencent == null) {
            LogUtils.i("please login frist!")
            return
        }
        // The unionid request needs the access token and openid stored by `initOpenidAndToken`.
        if (mTencent!!.isSessionValid) {
            val uiListener: IUiListener = object : IUiListener {
                override fun onComplete(response: Any) {
                    val userInfo = response as JSONObject
                    val unionid: String
                    try {
                        unionid = userInfo.getString("unionid")
                        LogUtils.i("unionid = $unionid")
                        // Proceeds only when the call reports `STATE_SUCCESS` and the server's
                        // `errcode` is 0; the returned `memberid` is already encrypted.
                        NetSynchronizationHelper.qqLogin(applicationContext, openId, token, unionid) { responseCode, loginInfo ->
                            if(responseCode == NetSynchronizationHelper.STATE_SUCCESS) {
                                val errorCode = loginInfo.errcode
                                val uidEncrypted = loginInfo.memberid
                                if(errorCode == 0) {
                                    onLoginSuccess(uidEncrypted, TYPE_QQ_LOGIN)
                                }
                            }
                        }


                    } catch (e: Exception) {
                        LogUtils.i("no unionid")
                    }
                }

                override fun onCancel() {

                }

                override fun onError(uiError: UiError) {
                    Toast.makeText(this@LoginActivity, "onError", Toast.LENGTH_SHORT).show()
                }
            }
            // Built from the `qqToken` that holds the access token set in `initOpenidAndToken`.
            val unionInfo = UnionInfo(this, mTencent!!.qqToken)
            unionInfo.getUnionId(uiListener)
        } else {
            LogUtils.i("please login frist!")
        }
    }

    /**
     * 微博登录及QQ登录的结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_WEIBO_LOGIN && resultCode == RESULT_CODE_WEIBO_LOGIN) {
            if (data == null) return
            // Defaults to 0 when the extra is absent, so only a positive uid is accepted; it is
            // encrypted because `getUserInformation` expects an encrypted id.
            val uid = data.getIntExtra("uid", 0)
            if (uid > 0) {
                Toast.makeText(
                    applicationContext, getString(R.string.login_success_loading_data),
                    Toast.LENGTH_LONG
                ).show()
                LogUtils.d(this.javaClass.getName() + "  onActivityResult: 微博登录成功 uid->" + uid)
                onLoginSuccess(AESUtils.getInstance().encrypt(uid.toString()), TYPE_SINA_WEIBO_LOGIN)
            }
        } else if (requestCode == 11101 || requestCode == 10102) {
            // 将QQ登录的结果交给Tencent SDK处理
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }

    }



    /**
     * QQ, Weibo and Strava all converge here; the login type does not change the path.
     */
    private fun onLoginSuccess(uidEncrypted: String, loginType: Int) {
        getUserInformation(uidEncrypted)
    }

    /**
     * Fetches the profile on a worker thread and, on success, switches to the UI thread to store
     * the identity and open `MainActivity`; on failure it dismisses the dialog and shows the
     * network toast.
     */
    fun getUserInformation(uidEncrypted: String) {
        thread(start = true) {
            val userInformation = loginViewModel.getUserInformation(uidEncrypted) {
                this.runOnUiThread {
                    if(loadingDialog?.isShowing == true) loadingDialog.dismiss()
                }
                showToast(getString(R.string.network_anomalies_please_try_again_later)) }.also {
                if(it != null) LogUtils.i("LoginActivity  获取用户信息成功")
            }

            if(userInformation != null) {
                runOnUiThread {
                    // The numeric id comes from the argument passed in, while the stored encrypted
                    // id comes from the returned `memberId`.
                    userIdentity?.setUserId(AESUtils.getInstance().decrypt(uidEncrypted).toInt())
                    userIdentity?.setUserIdEncrypted(userInformation.memberId)
                    userIdentity?.setUserInformation(userInformation)

                    startActivity(Intent(this, MainActivity::class.java))
                    if(SplashActivity.instance != null) SplashActivity.instance!!.finish()
                    finish()

                    // Dismissed after `finish`, which only schedules the destruction, so the
                    // dialog does not linger over the closing screen.
                    if(this.loadingDialog?.isShowing == true) loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Clears the wrong-credential counter that drives the retrieve-password hint.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorCount = 0
    }

    /******************************************************************************
     * Strava 登录
     ******************************************************************************/
    fun startStrava() {
        try {
            val uri = Uri.parse("https://www.strava.com/oauth/mobile/authorize")
                .buildUpon()
                .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                .appendQueryParameter(
                    "redirect_uri",
                    Constants.API_HOST + "/StravaApp/StravaLogin"
                )
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", "auto")
                .appendQueryParameter(
                    "scope",
                    "profile:read_all,profile:write,activity:read,activity:read_all,activity:write"
                )
                .build();
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            );
            startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            // Thrown by `startActivity` when no installed app can open the URI.
            showToast(getString(R.string.data_error))
        }
    }


    /**
     * The `MobclickAgent.onResume` and `onPause` calls are paired so the analytics SDK can time
     * this screen.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

    }

    //自定义监听器实现IUiListener接口后，需要实现的3个方法
    //onComplete完成 onError错误 onCancel取消
    private open inner class BaseUiListener  : IUiListener {
        override fun onComplete(response: Any) {
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                Toast.makeText(this@LoginActivity, R.string.login_fail, Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(this@LoginActivity, R.string.login_success, Toast.LENGTH_SHORT).show()
            doComplete(jsonResponse)
        }

        /**
         * Does nothing by default; `loginListener` overrides it to store the QQ token.
         */
        protected open fun doComplete(values: JSONObject) {}


        override  fun onError(uiError: UiError) {
            LogUtils.i("UiError = " + uiError.errorDetail)
        }

        override fun onCancel() {
            LogUtils.i("onCancel")
        }
    }




}
