/*
 * Runs the account-binding flow. On creation it reads the intent extras and the current user,
 * shows an AccountBindingFragment as the base screen, and reports any binding result passed in.
 * The listener callbacks add the steps for binding a phone or email, checking a code and binding a
 * new address on top through the fragment back stack, and swap the title text for each step. QQ
 * binding runs a Tencent login whose result returns through onActivityResult, then fetches a union
 * id and binds it with the stored openId and token. WeChat binding goes through ShareSDK, and each
 * successful bind reloads the binding information from the view model.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.fragment.AccountBindingFragment
import com.melnevel.globalapp.bindingprocess.fragment.BindEmailOrTelFragment
import com.melnevel.globalapp.bindingprocess.fragment.BindNewEmailOrTelFragment
import com.melnevel.globalapp.bindingprocess.fragment.CheckCodeFragment
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityAccountBindingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.tencent.connect.UnionInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

/**
 * 账户绑定
 */
class AccountBindingActivity : BaseTitleBarActivity<BindViewModel>(), OnAccountBindingListener,
    BaseActivity.OnThirdPartyAuthorizedListener {

    /**
     * Result of a binding started before this screen opened, read from the "resultCode" extra.
     * onCreate reacts only to "AlreadyBind", "Success" and "Fail" and ignores null or any other
     * value.
     */
    private var resultCode: String? = null

    /**
     * Name passed with the result; the already-bound dialog shows an empty string when the extra
     * is missing.
     */
    private var name: String? = null

    /**
     * When true, a completed third-party authorization ends this activity with RESULT_OK instead
     * of staying on the page.
     */
    private var isJumpedFromTPWorkout: Boolean = false

    /**
     * Both ids are filled from UserIdentity in init().
     */
    private var uid = 0
    private var uidEncrypted = ""

    /**
     * Created in init(), so it is set before any QQ callback can run.
     */
    private var mTencent: Tencent? = null
    /**
     * Filled from the QQ login response. The union-id callback unwraps openId and token with !!,
     * so it must only run after initOpenidAndToken has set them.
     */
    private var token: String? = null
    private var openId: String? = null
    /**
     * The viewModels delegate scopes the model to this activity, so it survives configuration
     * changes.
     */
    override fun initViewModel(): BindViewModel {
        val viewModel by viewModels<BindViewModel>()
        return viewModel
    }

    /**
     * Assigned in onCreate. refreshTitle and every fragment transaction read it, so it must be set
     * before they run.
     */
    private lateinit var binding: ActivityAccountBindingBinding

    /**
     * Each child fragment is created anew on every navigation to its step; these fields hold only
     * the latest instance.
     */
    private lateinit var accountBindingFragment: AccountBindingFragment
    private lateinit var bindEmailOrTelFragment: BindEmailOrTelFragment
    private lateinit var checkCodeFragment: CheckCodeFragment
    private lateinit var bindNewEmailOrTelFragment: BindNewEmailOrTelFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set again in onResume, so each return to this screen points the base class's
        // listener back at this activity.
        listener = this
        // init() must run before the when below, because it fills resultCode and name.
        init()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_binding)
        initTitle(binding.include, null, getString(R.string.binding_account), null, null, 0)

        accountBindingFragment = AccountBindingFragment.newInstance()

        // commitNow applies the transaction at once. Without addToBackStack the base fragment is
        // not a back-stack entry, so backStackEntryCount counts only the steps added later.
        supportFragmentManager.beginTransaction().replace(binding.container.id, accountBindingFragment).commitNow()

        // Example: an intent with resultCode "Fail" shows the binding-failed toast once the base
        // fragment is in place.
        when (resultCode) {
            "AlreadyBind" -> {
                showAlreadyBoundDialog(name ?: "")
            }
            "Success" -> {
                // 绑定成功
                toast(getString(R.string.binding_success))
            }
            "Fail" -> {
                // 绑定失败
                toast(getString(R.string.system_error_binding_failed))
            }
        }
    }

    /**
     * Pops one step and restores the base title; with an empty back stack the activity finishes
     * instead.
     */
    override fun backClick() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            refreshTitle(R.string.binding_account)
        } else
            finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back-key event is handled, so holding the key does not pop several steps.
        // Other keys and repeated events get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        listener = this
    }

    private fun init() {
        resultCode = intent.getStringExtra("resultCode")
        name = intent.getStringExtra("name")
        isJumpedFromTPWorkout = intent.getBooleanExtra("IS_JUMPED_FORM_TP_WORKOUT", false)

        val userIdentity = UserIdentity()
        uid = userIdentity.getUserId()
        uidEncrypted = userIdentity.getUserIdEncrypted()
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
    }

    /**
     * The listed request codes go to Tencent together with loginListener, so the SDK can deliver
     * the login response there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ 登录的请求码
        when (requestCode) {
            11101, 10102 -> Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }

    /**
     * Gets only non-empty login responses, because BaseUiListener filters out empty ones first.
     */
    private val loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            LogUtils.i("loginResponse received")
            initOpenidAndToken(values)
        }
    }

    /**
     * getString throws if access_token, expires_in or openid is missing, and the catch then skips
     * getUnionId. The token is passed to the client only when all three are non-empty, but
     * getUnionId runs either way and checks the session itself.
     */
    private fun initOpenidAndToken(jsonObject: JSONObject) {
        try {
            token = jsonObject.getString("access_token")
            val expires = jsonObject.getString("expires_in")
            openId = jsonObject.getString("openid")
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                && !TextUtils.isEmpty(openId)
            ) {
                mTencent!!.setAccessToken(token, expires)
                mTencent!!.openId = openId
            }
            LogUtils.i("expires = $expires , openId = $openId")
            getUnionId()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a valid Tencent session this only logs. With one, it asks UnionInfo for the union id
     * and binds that id, openId and token through the view model.
     */
    private fun getUnionId() {
        mTencent?.run {
            if (isSessionValid) {
                val unionIdInfoListener = object : IUiListener {
                    override fun onComplete(response: Any) {
                        val jsonObject: JSONObject = response as JSONObject
                        try {
                            val unionId = jsonObject.getString("unionid")
                            LogUtils.i("unionid = $unionId")
                            // lifecycleScope ties the request to the activity's lifetime. The
                            // requesting flag is set before the bind call and cleared after it.
                            lifecycleScope.launch() {
                                viewModel.isRequesting().postValue(true)
                                // Failures arrive through the lambda as a toast. A non-null result
                                // counts as success: it shows a toast and reloads the binding
                                // info.
                                viewModel.bindQQ(
                                    unionId,
                                    this@AccountBindingActivity.openId!!,
                                    this@AccountBindingActivity.token!!
                                ) { errorMsg ->
                                    toast(errorMsg)
                                }?.let {
                                    toast(getString(R.string.binding_success))
                                    viewModel.getAccountBindingInformation()
                                }
                                viewModel.isRequesting().postValue(false)
                            }
                        } catch (e: Exception) {
                            // A response without a unionid key ends here, and nothing is bound.
                            LogUtils.i("no unionid")
                        }
                    }

                    override fun onError(error: UiError) {
                        Toast.makeText(this@AccountBindingActivity, "onError", Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancel() {

                    }
                }
                // qqToken belongs to the session that initOpenidAndToken set up.
                UnionInfo(this@AccountBindingActivity, qqToken).getUnionId(unionIdInfoListener)
            } else {
                LogUtils.i("please login frist!")
            }
        } ?: let {
            LogUtils.i("please login frist!")
        }
    }


    /**
     * Base for the login listeners. onComplete casts the response to JSONObject, shows login_fail
     * for an empty object and otherwise passes it to doComplete, which subclasses override.
     */
    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            val jsonObject = response as JSONObject
            if (jsonObject.length() == 0) {
                Toast.makeText(this@AccountBindingActivity,
                    R.string.login_fail, Toast.LENGTH_SHORT).show()
                return
            }
            doComplete(jsonObject)
        }

        protected open fun doComplete(values: JSONObject) {}
        override fun onError(error: UiError) {
            LogUtils.i("UiError = ${error.errorDetail}")
        }

        override fun onCancel() {
            LogUtils.i("onCancel")
        }
    }

    /**
     * Writes the text straight into the included title bar's title view.
     */
    private fun refreshTitle(titleResId: Int) {
        binding.include.tvTitle.text = getString(titleResId)
    }

    /**
     * Returns to the base screen after a step. With more than one back-stack entry it pops two,
     * otherwise one; then it resets the title and reloads the binding info. Example: the
     * check-code and new-address steps on top give a count of 2, so both are popped.
     */
    override fun onJumpToAccountBindingPage() {
        LogUtils.e("backStackEntryCount = ${supportFragmentManager.backStackEntryCount}")
        if (supportFragmentManager.backStackEntryCount > 1) {
            for (i in 0..1) {
                supportFragmentManager.popBackStack()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
        refreshTitle(R.string.binding_account)
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation()
        }
    }

    /**
     * type 0 selects the phone title, and any other value the email title. The fragment is added
     * on top rather than replacing, so popping it shows the step below again.
     */
    override fun onJumpToBindPage(type: Int) {
        bindEmailOrTelFragment = BindEmailOrTelFragment.newInstance(type)

        supportFragmentManager.beginTransaction()
            .run {
                addToBackStack(null)
                add(binding.container.id, bindEmailOrTelFragment, "BindEmailOrTelFragment").commit()
            }
        refreshTitle(if (type == 0) R.string.bind_phone else R.string.bind_email)
    }

    /**
     * Requests a code for userName first and moves on only when the view model returns true.
     * Errors show as a toast, and a null or false result leaves the screen unchanged.
     */
    override fun onJumpToCheckCodePage(type: Int, userName: String) {
        lifecycleScope.launch {
            viewModel.getVerificationCode(userName, 4) {
                toast(it)
            }?.let {
                if (it) {
                    toast(getString(R.string.verification_code_sent))
                    checkCodeFragment = CheckCodeFragment.newInstance(type, userName)
                    supportFragmentManager.beginTransaction()
                        .run {
                            addToBackStack(null)
                            add(binding.container.id, checkCodeFragment, "UnbindEmailOrTelFragment").commit()
                        }
                    refreshTitle(R.string.change_binding)
                }
            }
        }

    }

    /**
     * Carries the code already checked for the old address into the next step. The title uses the
     * same rule as before: 0 means phone.
     */
    override fun onJumpToBindNewEmailOrTelPage(type: Int, oldCaptcha: String) {
        bindNewEmailOrTelFragment = BindNewEmailOrTelFragment.newInstance(type, oldCaptcha)

        supportFragmentManager.beginTransaction()
            .run {
                addToBackStack(null)
                add(binding.container.id, bindNewEmailOrTelFragment, "BindEmailOrTelFragment").commit()
            }
        refreshTitle(if (type == 0) R.string.bind_new_tel else R.string.binding_new_email)
    }

    /**
     * Hands the platform to the base class's third-party login with a marker for this page; the
     * result returns through onAuthorized.
     */
    override fun onBind(name: String, loginType: String, isAppInstalled: Boolean) {
        startThirdPartyLogin(name, loginType, isAppInstalled, "FromBindingPage")
    }

    /**
     * Reloads the binding info after every authorization. When the screen was opened from the
     * workout flow, it also returns a result and closes.
     */
    override fun onAuthorized(memberId: String?) {
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation()
        }
        if (isJumpedFromTPWorkout) {
            // This is the companion's RESULT_OK (200), not Activity.RESULT_OK.
            setResult(Companion.RESULT_OK, Intent())
            finish()
        }
    }


    override fun onBindQQ() {
        // Starts the QQ login with scope "all". The response comes back through onActivityResult
        // to loginListener.
        mTencent?.run { login(this@AccountBindingActivity, "all", loginListener) }
    }

    /**
     * Stops with a prompt when no WeChat client is installed. Otherwise it clears any earlier
     * authorization so a fresh one is requested, sets the listener and starts authorization with
     * showUser.
     */
    override fun onBindWeChat() {
        val weChat: Platform = ShareSDK.getPlatform(Wechat.NAME)
        if (!weChat.isClientValid) {
            //判断是否有微信客户端
            showPromptDialog(null, "您没有安装微信客户端，请先安装微信", R.string.i_know,
                0, false, false, null, null)
        } else {
            //先移除已有授权
            if (weChat.isAuthValid) {
                weChat.removeAccount(true)
            }
            weChat.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int,
                                        hashMap: HashMap<String, Any>?) {
                    LogUtils.e("onComplete ---->  绑定成功")
                    // The WeChat user id that ShareSDK stores after authorization. An empty string
                    // is sent when it is missing.
                    val userId = platform?.db?.userId
                    lifecycleScope.launch() {
                        viewModel.isRequesting().postValue(true)
                        viewModel.bindWeChat(userId ?: "") {
                            toast(it)
                        }?.let {
                            toast(getString(R.string.binding_success))
                            viewModel.getAccountBindingInformation()
                        }
                        viewModel.isRequesting().postValue(false)

                    }
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    LogUtils.e("onError ---->  绑定失败$throwable")
                    toast(getString(R.string.system_error_binding_failed))
                }

                override fun onCancel(platform: Platform?, i: Int) {
                    LogUtils.e("onCancel ---->  取消登录")
                }

            }

            weChat.SSOSetting(false)
            weChat.showUser(null)
        }
    }

    /**
     * Both hooks return false, so Bluetooth errors and device timeouts seen by the base class do
     * not close this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    companion object {
        /**
         * Result code set when returning to the workout flow.
         */
        const val RESULT_OK = 200

        /**
         * Kinds of accounts that can take part in binding.
         */
        enum class AccountType {
            Tel, Email, Strava, TrainingPeaks, Apple, QQ, Weibo, WeChat, Facebook, Google

        }
    }

}
