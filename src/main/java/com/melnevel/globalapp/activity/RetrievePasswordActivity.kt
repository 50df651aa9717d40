/*
 * Runs a three-step password recovery flow: the user enters an account, a verification code is
 * sent and then checked, and a new password is set, after which the user is signed in and sent to
 * the main screen. Each button callback runs its blocking request through the view model on a new
 * thread. On success it returns to the UI thread to add the next fragment over the container. Each
 * added step goes on the back stack, so back navigation walks through the steps. Server status
 * codes become toast messages, and the codes differ between global builds (Util.isGlobal) and
 * other builds.
 */
package com.melnevel.globalapp.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.fragment.RetrievePasswordInputAccountFragment
import com.melnevel.globalapp.fragment.RetrievePasswordResetFragment
import com.melnevel.globalapp.fragment.RetrievePasswordVerifyCodeFragment
import com.melnevel.globalapp.main.MainActivity
import kotlin.concurrent.thread

class RetrievePasswordActivity : BaseActivity<RetrievePasswordViewModel>(), OnListFragmentInteractionListener {
    /**
     * Refers to the same object as viewModel and is assigned in onCreate, so the callbacks below
     * depend on onCreate having run.
     */
    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel
    /**
     * Assigned only when savedInstanceState is null, so after the activity is recreated this
     * property stays uninitialized and reading it would throw.
     */
    lateinit var retrievePasswordInputAccountFragment: RetrievePasswordInputAccountFragment

    /**
     * The factory-backed provider is scoped to this activity, so the same view model instance is
     * returned across configuration changes.
     */
    override fun initViewModel(): RetrievePasswordViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(RetrievePasswordViewModel::class.java)
    }

    /**
     * Created in onCreate and filled in only after a successful password reset.
     */
    private var userIdentity: UserIdentity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retrieve_password)
        retrievePasswordViewModel = viewModel
        userIdentity = UserIdentity()
        // On recreation the fragment manager restores its fragments itself, so adding the first
        // step again would stack a duplicate; commitNow applies the change synchronously.
        if (savedInstanceState == null) {
            retrievePasswordInputAccountFragment = RetrievePasswordInputAccountFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, retrievePasswordInputAccountFragment)
                .commitNow()
        }
    }

    /**
     * Both overrides answer false to the base activity's finish-on-device-error checks.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onVerifyAccountBtnClicked(accountNumber: String) {
        thread {
            if (Util.isGlobal()){
                // sendCode returns null and invokes this lambda when the request throws, so ?.let
                // skips the status handling; a null body also skips it without a toast.
                retrievePasswordViewModel.sendCode(accountNumber) {
                    toast(getString(R.string.network_anomalies_please_try_again_later))
                }?.let { errorBean ->
                    if (errorBean.status == 0)
                        // Only status 0 advances. Using add instead of replace keeps the account
                        // step under the code step, and commitAllowingStateLoss lets the commit go
                        // through even if state was saved while the request ran.
                        runOnUiThread {
                            supportFragmentManager.beginTransaction()
                                    .addToBackStack(null)
                                    .add(
                                            R.id.container,
                                            RetrievePasswordVerifyCodeFragment.newInstance(accountNumber),
                                            "RetrievePasswordVerifyCodeFragment"
                                    )
                                    .commitAllowingStateLoss()
                        }
                    // Example: status 20002 shows the "does not exist" toast and no fragment is
                    // added, while 0 both adds the code step and shows "code sent".
                    var str = when (errorBean.status) {
                        0 -> getString(R.string.verification_code_sent)
                        20002 -> getString(R.string.The_email_mobile_phone_number_you_entered_does_not_exist)
                        20003 -> getString(R.string.send_failed)
                        -1 -> getString(R.string.system_busy)
                        else -> getString(R.string.unknown_error)
                    }
                    toast(str)
                }
            }else{
                // Non-global builds use a different endpoint whose statuses are 200 for success
                // and 401 or 402 for failure.
                retrievePasswordViewModel.sendCaptcha(accountNumber) {
                    toast(getString(R.string.network_anomalies_please_try_again_later))
                }?.let { errorBean ->
                    if (errorBean.status == 200)
                        runOnUiThread {
                            supportFragmentManager.beginTransaction()
                                    .addToBackStack(null)
                                    .add(
                                            R.id.container,
                                            RetrievePasswordVerifyCodeFragment.newInstance(accountNumber),
                                            "RetrievePasswordVerifyCodeFragment"
                                    )
                                    .commitAllowingStateLoss()
                        }
                    var str = when (errorBean.status) {
                        200 -> getString(R.string.verification_code_sent)
                        401 -> getString(R.string.The_email_mobile_phone_number_you_entered_does_not_exist)
                        402 -> getString(R.string.send_failed)
                        else -> getString(R.string.unknown_error)
                    }
                    toast(str)
                }
            }
        }
    }

    override fun onVerifyCodeBtnClicked(accountNumber: String, code: String) {
        thread {
            // The pattern matches the send step: 200 pushes the reset step for the same account,
            // and any other status only shows a toast.
            retrievePasswordViewModel.checkCode(accountNumber, code) {
                toast(getString(R.string.network_anomalies_please_try_again_later))
            }?.let { errorBean ->
                if (errorBean.status == 200)
                    runOnUiThread {
                        supportFragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .add(
                                R.id.container,
                                RetrievePasswordResetFragment.newInstance(accountNumber),
                                "RetrievePasswordResetFragment"
                            )
                            .commitAllowingStateLoss()
                    }

                var str = when (errorBean.status) {
                    200 -> getString(R.string.verified)
                    401 -> getString(R.string.invalid_phone_num_or_email)
                    402 -> getString(R.string.invalid_captcha_pls_re_enter)
                    else -> getString(R.string.unknown_error)
                }
                toast(str)
            }
        }
    }

    override fun onResetPasswordBtnClicked(accountNumber: String, password: String) {
        thread {
            // Unlike the other steps, this lambda receives the failure's ErrorBean, and the status
            // -2 marks a network or other non-API exception.
            retrievePasswordViewModel.resetPassword(accountNumber, password) { errorBean ->
                var str = when (errorBean.status) {
                    401 -> getString(R.string.invalid_account)
                    402 -> getString(R.string.password_must_be_6_12digits)
                    403 -> getString(R.string.system_busy)
                    -2 -> getString(R.string.network_anomalies_please_try_again_later)
                    else -> getString(R.string.unknown_error)
                }
                toast(str)
            }?.let { userInformation ->
                Log.i("RetrievePasswordActivity", "密码修改成功")
                // MemberId arrives encrypted and must decrypt to a decimal integer, otherwise
                // parseInt throws a NumberFormatException.
                val userIdStr = AESUtils.getInstance().decrypt(userInformation.MemberId)
                val userId = Integer.parseInt(userIdStr)
                userIdentity?.userId = userId
                userIdentity?.userIdEncrypted = userInformation.MemberId
                userIdentity?.userInformation = userInformation
                // Finishing after starting the main screen removes the recovery flow from the
                // task, so back does not return to it.
                startActivity(Intent(this@RetrievePasswordActivity,
                    MainActivity::class.java))

                finish()
            }
        }
    }
    /**
     * Pops one recovery step while any were added with addToBackStack; on the first step the count
     * is 0 and the default back handling runs instead.
     */
    override fun onBackClicked() {
        Log.e("onBackClicked"  ," , count = "+ supportFragmentManager.backStackEntryCount)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            onBackPressed()
    }
}
