/*
 * Runs the account-closing flow: LogoutFragment is shown first, its logout callback stacks
 * ConfirmLogoutFragment on top, and the confirmed password goes to LogoutViewModel on a background
 * thread. The user details read from UserIdentity in onCreate feed both steps. The returned status
 * decides the outcome: 200 logs the user off, 20002 marks the password box as wrong, and every
 * status ends in a toast.
 */
package com.melnevel.globalapp.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.fragment.ConfirmLogoutFragment
import com.melnevel.globalapp.fragment.LogoutFragment
import kotlin.concurrent.thread

class LogoutActivity : BaseActivity<LogoutViewModel>(), OnLogoutModuleListener {

    private var userInformation: UserInformation? = null
    private var userIdentity: UserIdentity? = null
    private lateinit var logoutViewModel: LogoutViewModel
    lateinit var logoutFragment: LogoutFragment
    lateinit var confirmLogoutFragment: ConfirmLogoutFragment

    /**
     * 初始化 ViewModel
     */
    override fun initViewModel(): LogoutViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(LogoutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        logoutViewModel = viewModel
        userIdentity = UserIdentity()
        userInformation = userIdentity!!.userInformation
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first start; commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            logoutFragment = LogoutFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, logoutFragment)
                .commitNow()
        }
    }

    override fun onLogoutButtonClicked() {
        confirmLogoutFragment = ConfirmLogoutFragment.newInstance(userInformation!!)
        // Using add with addToBackStack keeps LogoutFragment beneath, so back pops to it; the tag
        // lets the error handling find this fragment again.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, confirmLogoutFragment, "ConfirmLogoutFragment")
            .commit()
    }

    override fun onConfirmLogoutButtonClicked(password: String) {
        // The request waits for its response, so it runs off the main thread. A null result, from
        // an exception or an empty body, skips all handling below; only an exception triggers the
        // network toast.
        thread {
            val errorBean = logoutViewModel.logout(userInformation!!.memberId, password) {
                toast(getString(R.string.network_anomalies_please_try_again_later))
            }

            errorBean?.let {
                // 退出成功
                if (it.status == 200) {
                    CommonTools.logOff(this)
                }

                // 错误面表框
                if (it.status == 20002) {
                    // Views may only be touched on the main thread; the fragment is looked up by
                    // tag again so the instance currently attached gets the error background.
                    runOnUiThread {
                        (supportFragmentManager.findFragmentByTag("ConfirmLogoutFragment") as? ConfirmLogoutFragment)?.let { f ->
                            confirmLogoutFragment = f
                            f.rlPassword.background = getDrawable(R.drawable.bg_common_edittext_container_error)
                        }
                    }
                }
                // Example: status 20002 both reddens the password box above and shows
                // invalid_password; an unlisted status such as 500 shows unknown_error.
                val msg = when (it.status) {
                    200 -> {
                        getString(R.string.logged_out)
                    }
                    20001 -> {
                        getString(R.string.invalid_memberId)
                    }
                    20002 -> {
                        getString(R.string.invalid_password)
                    }
                    -1 -> {
                        getString(R.string.system_busy)
                    }
                    else -> {
                        getString(R.string.unknown_error)
                    }
                }
                toast(msg)
            }
        }
    }

    override fun onBackClicked() {
        Log.e("onBackClicked", " , count = " + supportFragmentManager.backStackEntryCount)
        // After ConfirmLogoutFragment is added the count is 1, so back returns to LogoutFragment.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    private fun showToast(msg: String) {
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
