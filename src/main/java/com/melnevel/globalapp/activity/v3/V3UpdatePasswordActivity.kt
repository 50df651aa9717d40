/*
 * Screen that lets a signed-in user either change an existing password or set a first one, picked
 * by the hasPassword flag read from UserIdentity in init. onCreate wires things in a fixed order:
 * read the identity, bind views and adjust them to the mode, create the loading dialog, then
 * attach listeners. Three eye icons toggle plain or masked text in their fields. The submit button
 * reads the fields and hands them to modifyPassword, which validates locally, then calls
 * changePassword or setPassword in a coroutine and reports the outcome by toast or dialog.
 */
package com.melnevel.globalapp.activity.v3

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class V3UpdatePasswordActivity : BaseActivity() {
    // 密码修订页面
    private var edt_pwd_old_update_password: ClearableEditText? = null
    private var edt_pwd_new_update_password: ClearableEditText? = null
    private var edt_pwd_new2_update_password: ClearableEditText? = null
    private lateinit var btn_pwd_update_password: Button

    // 老密码可见性切换
    private var isOldPwdOpenEye = false
    private var ivOldPwdVisibility: ImageView? = null

    // 新密码可见性切换
    private var isNewPwdOpenEye = false
    private var ivNewPwdVisibility: ImageView? = null

    // 再确认密码可见性切换
    private var isConfirmPwdOpenEye = false
    private var ivConfirmPwdVisibility: ImageView? = null

    private var mLoadingDialog: LoadingDialog? = null

    private var userIdentity : UserIdentity? = null
    private var uidEncrypted: String = ""
    /**
     * Chooses between change mode (old password required, changePassword call) and set mode (no
     * old field, setPassword call); it falls back to false when userInformation is null.
     */
    private var hasPassword : Boolean = false

    /**
     * init must run before initView because initView reads hasPassword, and initView must run
     * before initEvent because the listeners are attached to the views it binds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password_v3)
        init()
        initView()
        initDialog()
        initEvent()
    }

    private fun init(){
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        hasPassword = userIdentity?.userInformation?.hasPassword ?: false
    }

    private fun initView() {
        // In set mode the old password row is hidden and the title switches to the setting text,
        // but the old field is still bound below so its listener keeps working.
        if(hasPassword){
            findViewById<LinearLayout>(R.id.llOldPwd).visibility = View.VISIBLE
            findViewById<View>(R.id.include).findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.modify_password)
        }else{
            findViewById<LinearLayout>(R.id.llOldPwd).visibility = View.GONE
            findViewById<View>(R.id.include).findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.setting_password)
        }

        edt_pwd_old_update_password = findViewById<View>(R.id.edt_pwd_old_update_password) as ClearableEditText
        ivOldPwdVisibility = findViewById<View>(R.id.ivOldPasswordVisibility) as ImageView

        edt_pwd_new_update_password = findViewById<View>(R.id.edt_pwd_new_update_password) as ClearableEditText
        ivNewPwdVisibility = findViewById<View>(R.id.ivNewPasswordVisibility) as ImageView

        edt_pwd_new2_update_password = findViewById<View>(R.id.edt_pwd_new2_update_password) as ClearableEditText
        ivConfirmPwdVisibility = findViewById<View>(R.id.ivConfirmPasswordVisibility) as ImageView

        btn_pwd_update_password = findViewById<View>(R.id.btn_pwd_update_password) as Button
    }

    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    private fun initEvent() {
        // 返回
        findViewById<View>(R.id.include).findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            // The keyboard is asked to hide first, and finish is posted 100 ms later instead of
            // running at once.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            val handler = Handler()
            handler.postDelayed({
                finish()
            }, 100)
        }
        // 老密码可见性切换
        ivOldPwdVisibility?.setOnClickListener {
            // The flag is true while the text is shown in plain form; each tap flips it, swapping
            // between the masking transformation and HideReturnsTransformationMethod, which shows
            // the characters, and the matching eye icon.
            if (isOldPwdOpenEye) {
                isOldPwdOpenEye = false
                edt_pwd_old_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivOldPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isOldPwdOpenEye = true
                edt_pwd_old_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivOldPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            // The cursor is moved back to the end of the text after the transformation changes, so
            // typing continues where the user left off.
            val editText = edt_pwd_old_update_password
            editText?.setSelection(editText?.text!!.length)
        }
        // 新密码可见性切换
        ivNewPwdVisibility?.setOnClickListener {
            if (isNewPwdOpenEye) {
                isNewPwdOpenEye = false
                edt_pwd_new_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivNewPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isNewPwdOpenEye = true
                edt_pwd_new_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivNewPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            val editText = edt_pwd_new_update_password
            editText?.setSelection(editText?.text!!.length)
        }
        // 再确认密码可见性切换
        ivConfirmPwdVisibility?.setOnClickListener {
            if (isConfirmPwdOpenEye) {
                isConfirmPwdOpenEye = false
                edt_pwd_new2_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivConfirmPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isConfirmPwdOpenEye = true
                edt_pwd_new2_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivConfirmPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            val editText = edt_pwd_new2_update_password
            editText?.setSelection(editText?.text!!.length)
        }

        btn_pwd_update_password.setOnClickListener {
            // 获取密码并提交修改
            var old_pwd: String? = null
            if(hasPassword){
                old_pwd = edt_pwd_old_update_password!!.text.toString()
            }
            val new_pwd = edt_pwd_new_update_password!!.text.toString()
            val newToConfirmPwd = edt_pwd_new2_update_password!!.text.toString()
            modifyPassword(old_pwd, new_pwd, newToConfirmPwd)
        }
    }

    /**
     * Checks run in order, and the first failure shows a single toast and returns without a
     * request. Length counts characters: "abc12" (5) is rejected, while 6 to 20 characters pass,
     * so 21 is rejected. The match check runs only after the new password is non-empty and in
     * range.
     */
    private fun modifyPassword(oldPassword: String? = null, newPassword: String, confirmPassword: String) {
        // 原密码非空校验
        if(hasPassword){
            if (TextUtils.isEmpty(oldPassword)) {
                showToast(getString(R.string.please_enter_the_old_password))
                return
            }
        }

        // 新密码非空校验
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.please_enter_a_new_password))
            return
        }

        // 新密码长度限制
        if (newPassword.length < 6 || newPassword.length > 20) {
            showToast(getString(R.string.new_password_valid_length_6_20_digits))
            return
        }

        // 再次输入新密码非空校验
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(getString(R.string.please_enter_your_new_password_again))
            return
        }

        // 新密码验证
        if(newPassword != confirmPassword){
            showToast(getString(R.string.inconsistent_entry_password))
            return
        }

        // The loading dialog is shown before the request, and the finally block dismisses it
        // whatever the outcome, including when an exception is caught.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                mLoadingDialog!!.show()
            }
            try {
                val apiService = NewApiService.create()
                // The non-null assertion on oldPassword holds because change mode has already
                // rejected an empty old password above.
                val response = if (hasPassword) {
                    apiService.changePassword(oldPassword!!, newPassword)
                } else {
                    apiService.setPassword(newPassword)
                }
                // Only data == true counts as done: a success toast for the current mode, then the
                // screen closes. A null body or any other data value leaves the screen open with
                // no message.
                if (response.isSuccessful) {
                    val mResponse = response.body()
                    if (mResponse?.data == true) {
                        showToast(getString(if (hasPassword) R.string.password_reset_complete else R.string.set_success))
                        finish()
                    }
                } else {
                    // For 403 the error body is parsed with Gson as NewCommonResponse and its
                    // message is shown. Any other HTTP failure gets the generic retry toast.
                    if (response.code() == 403) {
                        val gson = Gson()
                        val mResponse = gson.fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                        showToast(mResponse.message)
                    } else {
                        showToast(getString(R.string.network_anomalies_please_try_again_later))
                    }
                }
            } catch (e: Exception) {
                // The dialog appears only when the network is not Connected, and a null status is
                // shown as NotConnect. If the network is connected, a generic error toast is shown.
                if(BaseViewModel.networkStatus.value != NetworkStatus.Connected){
                    val dialog = MaterialDialog(this@V3UpdatePasswordActivity)
                    dialog.message(networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect))
                    dialog.positiveButton(R.string.ok) {
                        it.dismiss()
                    }
                    dialog.show()
                } else {
                    showToast(getString(R.string.network_anomalies_please_try_again_later))
                }
                e.printStackTrace()
            } finally {
                withContext(Dispatchers.Main) {
                    // Dismisses only when the dialog is currently showing.
                    if(mLoadingDialog != null && mLoadingDialog!!.isShowing){
                        mLoadingDialog!!.dismiss()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reports the page resume to the Umeng analytics agent, paired with the onPause call
        // below.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        // Closes the analytics page session started in onResume.
        MobclickAgent.onPause(this)
    }
}
