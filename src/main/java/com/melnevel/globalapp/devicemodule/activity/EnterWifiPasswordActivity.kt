/*
 * Shows the network name passed in the "ssid" extra, collects a password, and hands it back to the
 * caller as an activity result. onCreate reads the extra before building views so the SSID label
 * can be filled, and attaches listeners last, once the views exist. Join returns
 * RESULT_CODE_SUCCESS with a "password" extra, while Cancel and Back both return
 * RESULT_CODE_CANCEL with an empty Intent.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.bigkoo.alertview.AlertView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.uic.ClearableEditText

class EnterWifiPasswordActivity :BaseActivity() {
    private var dialog: AlertView? = null
    private var tvCancel: TextView? = null
    private var tvJoin: TextView? = null
    private var tvWifiSsid: TextView? = null
    private var etPassword: ClearableEditText? = null
    private var ssid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_wifi_password)
        init()
        initView()
        initDialog()
        initEvent()
    }

    private fun init() {
        ssid = intent.getStringExtra("ssid")
    }

    private fun initView() {
        tvCancel = findViewById<View>(R.id.tv_cancel) as TextView
        tvWifiSsid = findViewById<View>(R.id.tv_wifi_ssid) as TextView
        // ssid is null here when the caller started this screen without an "ssid" extra.
        tvWifiSsid!!.text = ssid
        tvJoin = findViewById<View>(R.id.tv_join) as TextView
        etPassword = findViewById<View>(R.id.et_password) as ClearableEditText
    }

    private fun initDialog() {
        // Built with the SSID as title, the wrong-password tip as message and a single confirm
        // button whose click handler does nothing.
        dialog = AlertView(
            ssid,
            getString(R.string.wrong_password_tip),
            null,
            arrayOf(getString(R.string.sure)),
            null,
            this@EnterWifiPasswordActivity,
            AlertView.Style.Alert,
            { o, position -> })
            .setCancelable(true)
    }

    private fun initEvent() {
        tvCancel!!.setOnClickListener {
            setResult(RESULT_CODE_CANCEL, Intent())
            finish()
        }
        // The typed text is returned as is under the "password" key, with no trimming or checks
        // beyond the length rule below.
        tvJoin!!.setOnClickListener {
            val pwd = etPassword!!.text!!.toString()
            val intent = Intent()
            intent.putExtra("password", pwd)
            setResult(RESULT_CODE_SUCCESS, intent)
            finish()
        }
        etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Join is enabled only at 8 or more characters, e.g. 7 disables it and 8 enables
                // it; this runs only after an edit, so the starting state comes from the layout.
                tvJoin!!.isEnabled = editable.length >= 8
            }
        })
    }

    override fun onBackPressed() {
        // The cancel result is set before finishing so the caller does not get the default result.
        setResult(RESULT_CODE_CANCEL, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val RESULT_CODE_SUCCESS = 6 // 点击加入网络
        /**
         * -2 is not Activity.RESULT_CANCELED (0), so callers must compare against this constant.
         */
        const val RESULT_CODE_CANCEL = -2
    }
}
