/*
 * Screen for linking a phone number to the account. Two text-change listeners record the phone and
 * code lengths in fields, and the enable helpers read those fields to gate the "get code" and
 * submit buttons. Requesting a code goes through the view model and starts the timer button only
 * on a true result. Submitting runs this chain in order: bind the number, then fetch user info,
 * then fill a UserIdentity, then open MainActivity and finish. Skip goes straight to MainActivity.
 */
package com.melnevel.globalapp.loginandregister.activity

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
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.umeng.analytics.MobclickAgent
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindPhoneNumberActivity : BaseActivity<BindPhoneNumberViewModel>() {
    /**
     * Last length reported by the phone field's listener, 0 until the first change; both enable
     * helpers read it.
     */
    private var phoneNumLength = 0
    private var verificationCodeLength = 0
    lateinit var bindPhoneNumberViewModel: BindPhoneNumberViewModel

    override fun initViewModel(): BindPhoneNumberViewModel {
        return ViewModelProvider(
            this@BindPhoneNumberActivity,
            BaseViewModelFactory()
        ).get(BindPhoneNumberViewModel::class.java)
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone_number)

        StateAppBar.setStatusBarLightMode(this@BindPhoneNumberActivity, Color.WHITE)
        // Alias for the base class's viewModel; it is set before any listener is attached, so
        // click handlers never see it uninitialized.
        bindPhoneNumberViewModel= viewModel
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        // Finishing after starting MainActivity keeps Back from returning to this screen.
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            startActivity(Intent(this@BindPhoneNumberActivity, MainActivity::class.java))
            finish()
        }

        findViewById<ClearableEditText>(R.id.et_phone).setOnTextChangedListener { textLength ->
            phoneNumLength = textLength
            val btnGetVerificationCode = findViewById<IGPTimerButton>(R.id.btn_get_verification_code)
            // During a countdown the timer button's enabled state is left alone, so typing cannot
            // re-enable it early.
            if (!btnGetVerificationCode.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }
        findViewById<ClearableEditText>(R.id.et_verification_code).setOnTextChangedListener { textLength ->
            verificationCodeLength = textLength
            setSubmitButtonEnabled()
        }

        val btnGetVerificationCode = findViewById<IGPTimerButton>(R.id.btn_get_verification_code)
        btnGetVerificationCode.setOnClickListener {
            val phoneNum = findViewById<ClearableEditText>(R.id.et_phone).text.toString()
            // Stricter than the 11-character gate. An invalid number shows a toast and sends no
            // request.
            if (!ValidateHelper.isMobileNO(phoneNum)) {
                val errorToast =
                    btnGetVerificationCode.context.getString(R.string.the_phone_number_is_incorrect_pls_re_enter)
                showToast(errorToast)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // Errors arrive through the callback. A null result does nothing, and a false
                // result shows nothing here.
                bindPhoneNumberViewModel.getVerificationCode(phoneNum,{ errMsg->toast(errMsg) })?.also { getVerificationCodeResult->
                    withContext(Dispatchers.Main){
                        if(getVerificationCodeResult){
                            toast(btnGetVerificationCode.context.getString(R.string.verification_code_sent))
                            btnGetVerificationCode.startCounter()
                        }
                    }
                }
            }
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val phoneNum = findViewById<ClearableEditText>(R.id.et_phone).text.toString()
            val verificationCode = findViewById<ClearableEditText>(R.id.et_verification_code).text.toString()
            // No validation happens here. The button is enabled only at 11 phone characters and 6
            // code characters.
            lifecycleScope.launch {
                bindPhoneNumberViewModel.bindUserTel(phoneNum,verificationCode,{ errMsg->
                    bindPhoneNumberViewModel.isRequesting().postValue(false)
                    toast(errMsg)
                })?.also {
                    // A false bind result stops the chain before user info is fetched.
                    if(!it){
                        bindPhoneNumberViewModel.isRequesting().postValue(false)
                        return@launch
                    }
                    Log.i("BindPhoneNumberActivity","绑定成功")
                    bindPhoneNumberViewModel.getUserInformation({ errMsg->
                        bindPhoneNumberViewModel.isRequesting().postValue(false)
                        toast(errMsg)
                    })?.also { userInfo ->
                        bindPhoneNumberViewModel.isRequesting().postValue(false)
                        // A new UserIdentity receives the member id, the encrypted id and the full
                        // info. This activity keeps no reference to it.
                        UserIdentity().also {
                            it.userId=userInfo.memberId
                            it.userIdEncrypted=userInfo.strMemberId
                            it.userInformation=userInfo
                        }
                        startActivity(Intent(this@BindPhoneNumberActivity, MainActivity::class.java))
                        finish()
                    }
                }

            }
        }
        val tvAgreeTermsAndPrivacyPolicy = findViewById<TextView>(R.id.tv_agree_terms_and_privacy_policy)
        // Spans are set on a SpannableString copy of the text, and the copy is then written back
        // to the TextView.
        val spString = SpannableString(tvAgreeTermsAndPrivacyPolicy.text.toString())
        // The clickable link covers the text between 《 and 》, inclusive
        spString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(getString(R.string.privacy_policy), Constants.API_HOST + "/home/Policies")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(
                    R.drawable.bg_common_red_textview
                )
                ds.isUnderlineText = false
            }
        }, spString.indexOf('《'), spString.indexOf('》')+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight stops a tap from tinting the link's background.
        tvAgreeTermsAndPrivacyPolicy.highlightColor = Color.TRANSPARENT
        tvAgreeTermsAndPrivacyPolicy.text = spString
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
        tvAgreeTermsAndPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setGetVerificationCodeButtonEnabled() {
        // For example, 10 characters disables the button and 11 enables it. Format is checked only
        // on click.
        findViewById<IGPTimerButton>(R.id.btn_get_verification_code).isEnabled = phoneNumLength == 11
    }


    private fun setSubmitButtonEnabled() {
        // Both lengths must match. For example, 11 and 6 enables submit, while 11 and 5 disables
        // it.
        findViewById<Button>(R.id.btn_submit).isEnabled = phoneNumLength == 11 && verificationCodeLength == 6
    }

    /**
     * Posts to the UI thread, so callers off the main thread can use it.
     */
    private fun showToast(msg:String){
        runOnUiThread {
            Toast.makeText(this@BindPhoneNumberActivity,msg, Toast.LENGTH_SHORT).show()}
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the analytics agent can bracket the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }
}
