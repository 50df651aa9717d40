/*
 * Runs password recovery in one activity as three steps: account entry, code verification and
 * password reset, each shown as a fragment in the same container. The fragments report button
 * clicks through the listener callbacks. Each callback launches a coroutine on the lifecycle scope
 * and awaits the view model. Only a true result moves on, either by stacking the next fragment on
 * the back stack or, after the reset, by returning the account to the caller and finishing. Error
 * messages from the view model reach the user as toasts through the lambda passed with each call.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordInputAccountFragment
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordResetFragment
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordVerifyCodeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetrievePasswordActivity : BaseActivity<RetrievePasswordViewModel>(), OnListFragmentInteractionListener {
    private lateinit var userIdentity: UserIdentity

    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel
    lateinit var retrievePasswordInputAccountFragment: RetrievePasswordInputAccountFragment

    companion object {
        const val USER_NAME_ARG = "UserName"
        /**
         * Result code given to setResult after a successful reset, together with the account
         * stored under USER_NAME_ARG.
         */
        const val RESULT_OK = 200
    }

    override fun initViewModel(): RetrievePasswordViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(RetrievePasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retrieve_password)
        retrievePasswordViewModel = this.viewModel
        userIdentity = UserIdentity()
        // After recreation the fragment manager restores the shown fragments itself, so adding the
        // first step again would stack a duplicate. In that case this lateinit field stays
        // unassigned and must not be read.
        if (savedInstanceState == null) {
            retrievePasswordInputAccountFragment = RetrievePasswordInputAccountFragment.newInstance()
            // The container is replaced and the change is committed at once, so the account step
            // is attached before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, retrievePasswordInputAccountFragment)
                .commitNow()
        }
    }

    override fun onVerifyAccountBtnClicked(accountNumber: String) {
        lifecycleScope.launch {
            val b = retrievePasswordViewModel.getVerificationCode(accountNumber) { msg ->
                toast(msg)
            }
            // A null result skips everything. A false result also leaves the user on the current
            // step, and any message was already shown through the lambda.
            b?.let {
                withContext(Dispatchers.Main) {
                    if (b) {
                        val verificationCodeSent = getString(R.string.verification_code_sent)
                        toast(verificationCodeSent)
                        val mRetrievePasswordVerifyCodeFragment =
                            RetrievePasswordVerifyCodeFragment.newInstance(accountNumber)
                        // The fragment is added on top rather than replacing the old one, so a
                        // back pop shows the previous step again. The commit is allowed after
                        // state saving because the coroutine may resume late.
                        supportFragmentManager.beginTransaction().addToBackStack(null).add(
                            R.id.container,
                            mRetrievePasswordVerifyCodeFragment,
                            "RetrievePasswordVerifyCodeFragment"
                        ).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onVerifyCodeBtnClicked(accountNumber: String, code: String) {
        lifecycleScope.launch {
            val b = retrievePasswordViewModel
                .checkCode(accountNumber, code) { msg ->
                    toast(msg)
                }
            b?.let {
                withContext(Dispatchers.Main) {
                    if (b) {
                        val checkCodeSuccess = getString(R.string.verified)
                        toast(checkCodeSuccess)
                        val mRetrievePasswordResetFragment =
                            RetrievePasswordResetFragment.newInstance(accountNumber, code)
                        supportFragmentManager.beginTransaction().addToBackStack(null).add(
                            R.id.container,
                            mRetrievePasswordResetFragment,
                            "RetrievePasswordResetFragment"
                        ).commitAllowingStateLoss()
                    }
                }

            }
        }
    }

    override fun isFinishOnBluetoothError() = false

    override fun isFinishOnDeviceTimeout() = false

    override fun onResetPasswordBtnClicked(accountNumber: String, password: String, code: String) {
        lifecycleScope.launch {
            val b = retrievePasswordViewModel
                .resetPassword(accountNumber, password, code) { msg ->
                    toast(msg)
                }
            b?.let {
                if (b) {
                    Log.i("RetrievePasswordActivity", "密码修改成功")
                    withContext(Dispatchers.Main) {
                        val passwordHasBeenModified = getString(R.string.pwd_successfully_modified_pls_relogin)
                        toast(passwordHasBeenModified)
                        // The intent hands the account name back to the caller under
                        // USER_NAME_ARG.
                        val data = Intent()
                        data.putExtra(USER_NAME_ARG, accountNumber)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                }
            }
        }
    }

    //控制退出流程
    override fun onBackClicked() {
        Log.e("onBackClicked", " , count = ${supportFragmentManager.backStackEntryCount}")
        // Each stacked step is popped before the activity itself is left. For example, on the
        // reset step the count is 2: one click pops to the code step, a second pops to the account
        // step, and a third, at count 0, falls through to onBackPressed.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

}
