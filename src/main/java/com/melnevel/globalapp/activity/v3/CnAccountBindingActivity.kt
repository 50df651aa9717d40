/*
 * Shows and changes which outside sign-ins (QQ, Weibo and email) are linked to the current user's
 * account. onCreate reads the user identity, finds the views, wires click handling and asks the
 * server for the current link states. Each refresh*Status method turns a 0/1 status into icon,
 * button and visibility changes, and stores it in the matching current*Status field, which onClick
 * checks before acting. QQ binding runs through the Tencent SDK login, then token and openid, then
 * unionid, then a server call. Email binding checks the form locally before submitting, while
 * Weibo opens a web page and closes this screen.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.GetAccountInfoResponseBean
import com.melnevel.globalapp.core.GetDeviceLogsGuidRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.ToastUtil
import com.tencent.connect.UnionInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.Serializable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 中国用户三方账户绑定页
 *
 */
class CnAccountBindingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Link states as the server reports them and as the current*Status fields store them; the
     * refresh methods ignore any other value and leave the UI as it was.
     */
    companion object {
        private const val STATUS_UNBOUND = 0
        private const val STATUS_BIND = 1
    }

    /**
     * uid goes into the Weibo page URL as a plain number, while uidEncrypted is the identifier
     * sent with every server call made here.
     */
    private var uid: Int = 0
    private var uidEncrypted: String = ""
    /**
     * token and openId are filled by initOpenidAndToken from the QQ login result and read later by
     * getUnionId when it sends the binding request, so they must be set before that call.
     */
    private var token: String? = null
    private var openId: String? = null

    private var jsonObject: JSONObject? = null
    /**
     * Created once in init and used for the QQ login, the session check and holding the access
     * token and openid.
     */
    private var mTencent: Tencent? = null

    // QQ 绑定状态
    private var currentQQStatus: Int = 0
    // 微博绑定状态
    private var currentWeiboStatus: Int = 0
    // 邮箱绑定状态
    private var currentEmailStatus: Int = 0

    /**
     * View references stay null until initView runs; every later use dereferences them with !!, so
     * initView must come before any listener or refresh call.
     */
    private var mLoadingDialog: LoadingDialog? = null
    private var ivBack: ImageView? = null
    private var ivQQ: ImageView? = null
    private var btnBindQQ: Button? = null
    private var btnUnBindQQ: Button? = null
    private var ivWeibo: ImageView? = null
    private var btnBindWeibo: Button? = null
    private var btnUnBindWeibo: Button? = null
    private var ivEmail: ImageView? = null
    private var btnBindEmail: Button? = null
    private var btnUnBindEmail: Button? = null
    private var tvBindEmail: TextView? = null
    private var llEmailContent: LinearLayout? = null
    private var etAccount: ClearableEditText? = null
    private var etPassword: ClearableEditText? = null
    private var etConfirmPassword: ClearableEditText? = null
    private var btnConfirmBind: Button? = null

    /**
     * Order matters: init supplies uidEncrypted and mTencent, initView fills the view fields that
     * initListener and the refresh methods dereference, and getAccountInfo comes last because it
     * shows the dialog and updates those views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_binding_cn)

        init()
        initView()
        initListener()
        getAccountInfo()
    }

    /**
     * The identity is read only once, when the screen is created, so a change of user while the
     * screen is open is not picked up.
     */
    private fun init() {
        // 获取用户登录信息
        val userIdentity = UserIdentity()
        uid = userIdentity.userId
        uidEncrypted = userIdentity.userIdEncrypted

        // qq登录
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
    }

    private fun initView() {
        // Only creates the dialog; getAccountInfo is what shows it.
        mLoadingDialog = LoadingDialog.showDialog(this)

        ivBack = findViewById(R.id.iv_back)
        ivQQ = findViewById(R.id.iv_qq)
        btnBindQQ = findViewById(R.id.btn_bind_qq)
        btnUnBindQQ = findViewById(R.id.btn_unbind_qq)
        ivWeibo = findViewById(R.id.iv_weibo)
        btnBindWeibo = findViewById(R.id.btn_bind_weibo)
        btnUnBindWeibo = findViewById(R.id.btn_unbind_weibo)
        ivEmail = findViewById(R.id.iv_email)
        btnBindEmail = findViewById(R.id.btn_bind_email)
        btnUnBindEmail = findViewById(R.id.btn_unbind_email)
        tvBindEmail = findViewById(R.id.tv_bind_email)
        llEmailContent = findViewById(R.id.ll_email_content)
        etAccount = findViewById(R.id.et_account)
        etPassword = findViewById(R.id.et_password)
        etConfirmPassword = findViewById(R.id.et_confirm_password)
        btnConfirmBind = findViewById(R.id.btn_confirm_bind)
    }

    private fun initListener() {
        // Each !! throws if the layout lacks the matching view, which would crash onCreate.
        ivBack!!.setOnClickListener(this)
        btnBindQQ!!.setOnClickListener(this)
        btnUnBindQQ!!.setOnClickListener(this)
        btnBindWeibo!!.setOnClickListener(this)
        btnUnBindWeibo!!.setOnClickListener(this)
        btnBindEmail!!.setOnClickListener(this)
        btnUnBindEmail!!.setOnClickListener(this)
        btnConfirmBind!!.setOnClickListener(this)
    }

    /**
     * 获取用户三方账户绑定信息
     */
    private fun getAccountInfo() {
        mLoadingDialog!!.show()
        // The request is asynchronous, so the screen first shows the default unbound-looking state
        // until one of the two callbacks runs.
        ApiService.create().getAccountInfo(GetDeviceLogsGuidRequestBean(uidEncrypted)).enqueue(object : Callback<GetAccountInfoResponseBean> {
            override fun onResponse(call: Call<GetAccountInfoResponseBean>, response: Response<GetAccountInfoResponseBean>) {
                // Both callbacks dismiss the dialog first, so it closes whether the request
                // succeeds, returns an error status or fails.
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                }
                // For an unsuccessful HTTP response Retrofit's body() is null, and then nothing
                // happens here, not even a toast.
                response.body()?.run {
                    // This is the status field inside the response body, not the HTTP code; any
                    // other value only shows the network toast and leaves all three rows
                    // unchanged.
                    when (status) {
                        200 -> {
                            val email = data.email
                            val qq = data.QQ
                            val weibo = data.weibo

                            refreshQQStatus(qq)
                            refreshWeiboStatus(weibo)
                            refreshEmailStatus(email)
                        }
                        else -> ToastUtil.show(this@CnAccountBindingActivity, R.string.the_network_condition_is_not_good)
                    }
                }
            }

            override fun onFailure(call: Call<GetAccountInfoResponseBean>, t: Throwable) {
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                }
                ToastUtil.show(this@CnAccountBindingActivity, R.string.the_network_condition_is_not_good)
            }
        })
    }

    // 刷新 QQ 绑定页的状态
    private fun refreshQQStatus(qq: Int) {
        // Example: qq = 1 gives the selected icon, the "bound" button style and a visible unbind
        // button; qq = 0 reverses all of it; qq = 2 matches neither branch and changes nothing,
        // not even currentQQStatus.
        if (STATUS_BIND == qq) {
            currentQQStatus = STATUS_BIND
            ivQQ!!.setImageResource(R.mipmap.ic_qq_selected)
            btnBindQQ!!.background = resources.getDrawable(R.drawable.btn_bind_bg)
            btnBindQQ!!.setText(R.string.binded)
            btnBindQQ!!.setTextColor(resources.getColor(R.color.white))
            btnUnBindQQ!!.visibility = View.VISIBLE
        } else if (STATUS_UNBOUND == qq) {
            currentQQStatus = STATUS_UNBOUND
            ivQQ!!.setImageResource(R.mipmap.ic_qq_unselect)
            btnBindQQ!!.background = resources.getDrawable(R.drawable.btn_unbind_bg)
            btnBindQQ!!.setText(R.string.unbound)
            btnBindQQ!!.setTextColor(resources.getColor(R.color.black))
            btnUnBindQQ!!.visibility = View.GONE
        }
    }

    // 刷新 微博 绑定页的状态
    private fun refreshWeiboStatus(weibo: Int) {
        // Mirrors the QQ refresh for the Weibo row, with the same 0/1 handling and the same no-op
        // for other values.
        if (STATUS_BIND == weibo) {
            currentWeiboStatus = STATUS_BIND
            ivWeibo!!.setImageResource(R.mipmap.ic_weibo_selected)
            btnBindWeibo!!.background = resources.getDrawable(R.drawable.btn_bind_bg)
            btnBindWeibo!!.setText(R.string.binded)
            btnBindWeibo!!.setTextColor(resources.getColor(R.color.white))
            btnUnBindWeibo!!.visibility = View.VISIBLE
        } else if (STATUS_UNBOUND == weibo) {
            currentWeiboStatus = STATUS_UNBOUND
            ivWeibo!!.setImageResource(R.mipmap.ic_weibo_unselect)
            btnBindWeibo!!.background = resources.getDrawable(R.drawable.btn_unbind_bg)
            btnBindWeibo!!.setText(R.string.unbound)
            btnBindWeibo!!.setTextColor(resources.getColor(R.color.black))
            btnUnBindWeibo!!.visibility = View.GONE
        }
    }

    // 刷新 Email 绑定页的状态
    private fun refreshEmailStatus(email: Int) {
        // Bound hides the email form and confirm button and shows the bound and unbind buttons;
        // unbound does the opposite, so btn_bind_email can only be tapped while the email is
        // bound.
        if (STATUS_BIND == email) {
            currentEmailStatus = STATUS_BIND
            ivEmail!!.setImageResource(R.mipmap.ic_email_selected)
            tvBindEmail!!.visibility = View.GONE
            btnBindEmail!!.visibility = View.VISIBLE
            btnBindEmail!!.background = resources.getDrawable(R.drawable.btn_bind_bg)
            btnBindEmail!!.setText(R.string.binded)
            btnBindEmail!!.setTextColor(resources.getColor(R.color.white))
            btnUnBindEmail!!.visibility = View.VISIBLE
            llEmailContent!!.visibility = View.GONE
            btnConfirmBind!!.visibility = View.GONE
        } else if (STATUS_UNBOUND == email) {
            currentEmailStatus = STATUS_UNBOUND
            ivEmail!!.setImageResource(R.mipmap.ic_email_unselect)
            tvBindEmail!!.visibility = View.VISIBLE
            btnBindEmail!!.visibility = View.GONE
            btnUnBindEmail!!.visibility = View.GONE
            llEmailContent!!.visibility = View.VISIBLE
            btnConfirmBind!!.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // currentQQStatus starts at 0, the unbound value, so a tap before getAccountInfo
            // answers still starts a login; when bound, the tap does nothing.
            R.id.btn_bind_qq -> if (currentQQStatus == STATUS_UNBOUND) {
                // The login result comes back through onActivityResult, which passes it to this
                // same loginListener.
                mTencent!!.login(this, "all", loginListener)
            }
            R.id.btn_unbind_qq -> // 解绑qq
                NetSynchronizationHelper.unbindAccount(this, uidEncrypted, "qq") { status, errorBean ->
                    if (status == NetSynchronizationHelper.STATE_SUCCESS) {
                        // Only STATE_SUCCESS is handled. errcode 0 means unbound, 20001 is only
                        // logged, and any code not listed, like any non-success status, passes
                        // without a message.
                        val errcode = errorBean.errcode
                        if (errcode == 0) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untied_successfully, Toast.LENGTH_SHORT).show()
                            // Only the local UI is updated; the account info is not fetched again.
                            refreshQQStatus(STATUS_UNBOUND)
                        } else if (20001 == errcode) {
                            LogUtils.i("invalid memberid")
                        } else if (20002 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untie_failed_you_must_keep_an_account_login, Toast.LENGTH_SHORT).show()
                        } else if (20003 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.unbundling_category_cannot_be_empty, Toast.LENGTH_SHORT).show()
                        } else if (20004 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untie_failed_system_failure, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            R.id.btn_bind_weibo ->
                // 绑定微博
                if (currentWeiboStatus == STATUS_UNBOUND) {
                    // Only runs while currentWeiboStatus is unbound; a tap on a bound Weibo button
                    // does nothing.
                    val title = getString(R.string.binding_account)
                    val url = "https://account.example/weixin/bind?memberid=$uid"

                    // openWebPage also finishes this activity, so the Weibo state shown here is
                    // not refreshed after the web page.
                    openWebPage(title, url)
                }
            R.id.btn_unbind_weibo ->
                // 解绑微博
                openWebPage(getString(R.string.binding_account), "https://account.example/weixin/bind?memberid=$uid")
            R.id.btn_bind_email ->
                if (currentEmailStatus == STATUS_BIND) {
                    // Because the bind button is only visible in the bound state, this branch only
                    // ever tells the user the email is already bound.
                    Toast.makeText(this@CnAccountBindingActivity, R.string.do_not_repeat_binding, Toast.LENGTH_SHORT).show()
                }
            R.id.btn_confirm_bind -> // 提交绑定
                bindEmail()
            R.id.btn_unbind_email ->
                // 解绑 email
                NetSynchronizationHelper.unbindAccount(this, uidEncrypted, "email") { status, errorBean ->
                    if (status == NetSynchronizationHelper.STATE_SUCCESS) {
                        // Same result handling as the QQ unbind, but on success only the email row
                        // is switched back to its form.
                        val errcode = errorBean.errcode
                        if (errcode == 0) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untied_successfully, Toast.LENGTH_SHORT).show()
                            refreshEmailStatus(STATUS_UNBOUND)
                        } else if (20001 == errcode) {
                            LogUtils.i("invalid memberid")
                        } else if (20002 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untie_failed_you_must_keep_an_account_login, Toast.LENGTH_SHORT).show()
                        } else if (20003 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.unbundling_category_cannot_be_empty, Toast.LENGTH_SHORT).show()
                        } else if (20004 == errcode) {
                            Toast.makeText(this@CnAccountBindingActivity, R.string.untie_failed_system_failure, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
        }
    }

    /**
     * 绑定邮箱
     */
    private fun bindEmail() {
        // The predicate strips spaces and control characters from both ends, so input made only of
        // spaces counts as empty in the checks below.
        val account = etAccount!!.text.toString().trim { it <= ' ' }
        val password = etPassword!!.text.toString().trim { it <= ' ' }
        val confirmPassword = etConfirmPassword!!.text.toString().trim { it <= ' ' }

        // The checks run in order and stop at the first failure, so only one toast shows, e.g. an
        // empty account hides any password mismatch.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this@CnAccountBindingActivity, R.string.please_fill_in_the_account_information, Toast.LENGTH_SHORT).show()
            return
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this@CnAccountBindingActivity, R.string.please_fill_in_the_password, Toast.LENGTH_SHORT).show()
            return
        } else if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this@CnAccountBindingActivity, R.string.please_re_enter_the_password, Toast.LENGTH_SHORT).show()
            return
        } else if (password != confirmPassword) {
            Toast.makeText(this@CnAccountBindingActivity, R.string.inconsistent_entry_password, Toast.LENGTH_SHORT).show()
            return
        }

        // Only the trimmed account and password are sent; the confirmation field is used just for
        // the local check above.
        NetSynchronizationHelper.bindingEmail(this@CnAccountBindingActivity, uidEncrypted, account, password) { status, errorBean ->
            if (status == NetSynchronizationHelper.STATE_SUCCESS) {
                val errcode = errorBean.errcode

                // errcode 0 switches the row to bound, 20001 is only logged, 20002 to 20005 each
                // show their own toast, and unlisted codes or a non-success status show nothing.
                if (errcode == 0) {
                    Toast.makeText(this@CnAccountBindingActivity, R.string.binding_success, Toast.LENGTH_SHORT).show()
                    // The form is hidden but its fields are not cleared, so the typed values are
                    // still there if the row later switches back to unbound.
                    refreshEmailStatus(STATUS_BIND)
                } else if (20001 == errcode) {
                    LogUtils.i("invalid memberid")
                } else if (20002 == errcode) {
                    Toast.makeText(this@CnAccountBindingActivity, R.string.email_can_not_be_empty, Toast.LENGTH_SHORT).show()
                } else if (20003 == errcode) {
                    Toast.makeText(this@CnAccountBindingActivity, R.string.the_mailbox_has_been_bound_to_another_account, Toast.LENGTH_SHORT).show()
                } else if (20004 == errcode) {
                    Toast.makeText(this@CnAccountBindingActivity, R.string.the_current_user_has_bound_the_mailbox, Toast.LENGTH_SHORT).show()
                } else if (20005 == errcode) {
                    Toast.makeText(this@CnAccountBindingActivity, R.string.system_error_binding_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The same listener instance is passed to login() and to Tencent.onActivityResultData, so both
     * paths end in initOpenidAndToken.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            LogUtils.i("loginResponse received")
            initOpenidAndToken(values)
        }
    }

    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            // The response is cast to JSONObject; an empty object is treated as a failed login and
            // doComplete is skipped.
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                Toast.makeText(this@CnAccountBindingActivity, R.string.login_fail, Toast.LENGTH_SHORT).show()
                return
            }
            doComplete(jsonResponse)
        }

        /**
         * No-op by default; only loginListener overrides it.
         */
        protected open fun doComplete(values: JSONObject) {}

        override fun onError(e: UiError) {
            // Errors and cancels are only logged, so the user gets no message and the QQ row stays
            // as it was.
            LogUtils.i("UiError = " + e.errorDetail)
        }

        override fun onCancel() {
            LogUtils.i("onCancel")
        }
    }

    /**
     * getString throws if a key is missing, and the catch then skips getUnionId. Example: no
     * expires_in means token is already assigned but openId is not, and no binding is attempted.
     */
    private fun initOpenidAndToken(value: JSONObject) {
        try {
            token = value.getString("access_token")
            val expires = value.getString("expires_in")
            openId = value.getString("openid")
            // The token and openid are handed to mTencent only when all three values are
            // non-empty; getUnionId is still called in any case and then depends on the session
            // check.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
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
     * Needs a Tencent instance and a valid session; otherwise it only logs and the QQ row stays
     * unbound.
     */
    private fun getUnionId() {
        if (null != mTencent) {
            if (mTencent!!.isSessionValid) {

                val listener = object : IUiListener {
                    override fun onComplete(response: Any) {
                        val json = response as JSONObject
                        try {
                            // A response without unionid is only logged, so no binding request is
                            // sent.
                            val unionid = json.getString("unionid")
                            LogUtils.i("unionid = $unionid")
                            // Sends the openId and token stored earlier together with the unionid
                            // just received; the QQ row changes only when the server answers with
                            // errcode 0.
                            NetSynchronizationHelper.qqBinding(applicationContext, uidEncrypted, openId, token, unionid) { status, errorBean ->
                                if (status == NetSynchronizationHelper.STATE_SUCCESS) {
                                    // Only 0, 20002 and 20003 give feedback here; 20001 is logged,
                                    // and other codes or a non-success status pass silently.
                                    val errcode = errorBean.errcode
                                    if (errcode == 0) {
                                        Toast.makeText(this@CnAccountBindingActivity, R.string.binding_success, Toast.LENGTH_SHORT).show()
                                        refreshQQStatus(STATUS_BIND)
                                    } else if (20001 == errcode) {
                                        LogUtils.i("invalid memberid")
                                    } else if (20002 == errcode) {
                                        Toast.makeText(this@CnAccountBindingActivity, R.string.qq_has_been_bound_to_other_accounts, Toast.LENGTH_SHORT).show()
                                    } else if (20003 == errcode) {
                                        Toast.makeText(this@CnAccountBindingActivity, R.string.the_current_account_has_been_bound_to_qq, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            LogUtils.i("no unionid")
                        }

                    }

                    override fun onError(e: UiError) {
                        Toast.makeText(this@CnAccountBindingActivity, "onError", Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancel() {
                    }
                }
                // Builds the request from the token held by mTencent, so it depends on
                // setAccessToken having run in initOpenidAndToken.
                val info = UnionInfo(this, mTencent!!.qqToken)
                info.getUnionId(listener)
            } else {
                LogUtils.i("please login frist!")
            }
        } else {
            LogUtils.i("please login frist!")
        }

    }

    /**
     * 打开webview页面
     * @param title 标题
     * @param url   链接地址
     */
    private fun openWebPage(title: String, url: String) {
        // The settings object travels as a Serializable extra under the key "settings", which
        // WebFrameActivitySimple has to read with that same key.
        val webSettings = WebFrameSettings()
        webSettings.url = url
        webSettings.title = title
        webSettings.setNoActionBar(true)

        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webSettings as Serializable)
        startActivity(intent)

        // Finishing removes this screen from the back stack, so leaving the web page does not
        // return here.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call runs first; only the two listed request codes are passed on to the
        // Tencent SDK, and other results are left to the base class.
        super.onActivityResult(requestCode, resultCode, data)
        // QQ SDK 登录回调的请求码
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }
}
