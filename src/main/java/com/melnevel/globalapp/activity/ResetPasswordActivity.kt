/*
 * Lets a user set a new password for the email passed in the intent. Both entered passwords are
 * checked locally, a progress dialog is shown, and ApiHelper.resetPassword reports back through a
 * callback that picks the toast from errcode. The login button leaves for LoginActivity and closes
 * this screen, and onResume/onPause report the page to the Umeng analytics agent.
 */
package com.melnevel.globalapp.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.ApiErrorBean
import com.melnevel.globalapp.core.ApiHelper
import com.melnevel.globalapp.uic.ClearableEditText
import com.umeng.analytics.MobclickAgent

class ResetPasswordActivity : BaseActivity() {
    private lateinit var img_back_reset_password: ImageView
    private lateinit var edt_pwd_new1_reset_password: ClearableEditText// 新密码
    private lateinit var edt_pwd_new2_reset_password: ClearableEditText// 确认密码
    private lateinit var btn_ok_pwd_reset_password: Button// 确定 提交
    private lateinit var btn_login_pwd_reset_password: Button// 提交 登录
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        initUIViews()
        try {
            // getStringExtra returns null when the extra is absent; the catch leaves email null
            // for any other failure.
            email = intent.getStringExtra("email")
        } catch (e: Exception) {
        }
        // Elvis binds tighter than <, so a null email counts as length 0. If email is null or
        // shorter than 3 characters (e.g. "ab"), onCreate returns before any click listener here
        // is attached, so none of these buttons react.
        if (email?.length ?: 0 < 3) {
            return
        }

        img_back_reset_password.setOnClickListener {
            finish()
        }

        btn_ok_pwd_reset_password.setOnClickListener {
            val pwd1 = edt_pwd_new1_reset_password.text!!.toString()
            val pwd2 = edt_pwd_new2_reset_password.text!!.toString()
            // Length is checked first and inclusively: 6 to 12 characters pass, so "12345" and a
            // 13-character entry are rejected before the two entries are compared.
            if (pwd1.length < 6 || pwd1.length > 12) {
                showToast(getString(R.string.password_6_12_digits))
                return@setOnClickListener
            }
            if (pwd2 != pwd1) {
                showToast(getString(R.string.password_and_confirm_password_inconsistent))
                return@setOnClickListener
            }

            // The dialog is dismissed in both callbacks, so it stays up exactly as long as the
            // request.
            val dialog = MaterialDialog(this).customView(R.layout.dialog_reset_password)
            dialog.show()

            ApiHelper.resetPassword(
                applicationContext,
                email,
                pwd1,
                object : ApiHelper.ApiCallback<ApiErrorBean> {
                    override fun onCallSuccess(bean: ApiErrorBean?) {
                        dialog.dismiss()
                        // Because run is inline, return inside it leaves onCallSuccess itself, so
                        // a null bean stops after the failure toast.
                        bean ?: run {
                            showToast(getString(R.string.failed_to_reset_password))
                            return
                        }
                        if (bean.errcode == 20002) {
                            showToast(getString(R.string.invalid_mailbox_user_does_not_exist))
                            return
                        }
                        if (bean.errcode == 20003) {
                            showToast(getString(R.string.password_must_be_6_12digits))
                            return
                        }
                        // Success needs errcode 0 and a non-null errmsg; any other errcode, like
                        // onError, leaves only the dismissed dialog with no message.
                        if (bean.errcode == 0
                            && bean.errmsg != null
                        ) {
                            showToast(getString(R.string.reset_success_please_log_in_again))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        dialog.dismiss()
                    }
                })

        }

        btn_login_pwd_reset_password.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

    }

    private fun initUIViews() {
        img_back_reset_password = findViewById<ImageView>(R.id.img_back_reset_password)
        edt_pwd_new1_reset_password = findViewById<ClearableEditText>(R.id.edt_pwd_new1_reset_password)
        edt_pwd_new2_reset_password = findViewById<ClearableEditText>(R.id.edt_pwd_new2_reset_password)
        btn_ok_pwd_reset_password = findViewById<Button>(R.id.btn_ok_pwd_reset_password)
        btn_login_pwd_reset_password = findViewById<Button>(R.id.btn_login_pwd_reset_password)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
