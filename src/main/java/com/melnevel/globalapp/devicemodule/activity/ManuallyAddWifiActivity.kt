/*
 * Lets the user enter a Wi-Fi network name and password by hand and hands them back to the calling
 * screen as an activity result. onCreate inflates the layout, binds the views and only then
 * attaches listeners, since the listeners use the lateinit views. Join returns code 6 with "ssid"
 * and "password" extras. Cancel and back return code -2 with an empty intent.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.uic.ClearableEditText

class ManuallyAddWifiActivity : BaseActivity() {
    private lateinit var tvCancel: TextView
    private lateinit var tvJoin: TextView
    private lateinit var etWifiSsid: ClearableEditText
    private lateinit var etPassword: ClearableEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manually_add_wifi)
        initView()
        initEvent()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvJoin = findViewById(R.id.tv_join)
        etWifiSsid = findViewById(R.id.et_wifi_ssid)
        etPassword = findViewById(R.id.et_password)
    }

    private fun initEvent() {
        tvCancel.setOnClickListener {
            // Gives the same result as the back press handler.
            setResult(RESULT_CODE_CANCEL, Intent())
            finish()
        }

        tvJoin.setOnClickListener {
            // text!! throws if the field holds no Editable. An empty field gives an empty string.
            val ssid = etWifiSsid.text!!.toString()
            val password = etPassword.text!!.toString()
            val intent = Intent()
            intent.putExtra("ssid", ssid)
            intent.putExtra("password", if (TextUtils.isEmpty(password)) "" else password)
            setResult(RESULT_CODE_SUCCESS, intent)
            finish()
        }

        etWifiSsid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Join is enabled only while the SSID has at least one character. Whitespace
                // counts as a character here.
                tvJoin.isEnabled = s.length > 0
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CODE_CANCEL, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * The caller tells join from cancel by these codes. -2 is not the platform's
         * RESULT_CANCELED, which is 0.
         */
        const val RESULT_CODE_SUCCESS = 6
        const val RESULT_CODE_CANCEL = -2
    }
}
