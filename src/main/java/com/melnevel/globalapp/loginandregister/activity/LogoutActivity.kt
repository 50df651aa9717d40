/*
 * Runs the account-closing flow. It shows a logout fragment first, then stacks a
 * password-confirmation fragment on top of it when asked. On confirmation it calls
 * LogoutViewModel.logout. If that returns true, it stops live tracking and disconnects each BLE
 * handler, holds the requesting indicator for two seconds, then calls CommonTools.logOff and shows
 * a toast. The fragments report back through OnLogoutModuleListener. Back pops the fragment stack
 * before falling back to the activity's own back handling.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.fragment.ConfirmLogoutFragment
import com.melnevel.globalapp.fragment.LogoutFragment
import com.melnevel.globalapp.uic.compose.networkDescription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutActivity : BaseActivity<LogoutViewModel>(), OnLogoutModuleListener {

    /**
     * Assigned only in onCreate, and only when there is no saved state.
     */
    lateinit var logoutFragment: LogoutFragment
    /**
     * Replaced with a new instance on every logout button click.
     */
    lateinit var confirmLogoutFragment: ConfirmLogoutFragment

    /**
     * Both are filled once in onCreate; userInformation is later handed to the confirmation
     * fragment.
     */
    private var userIdentity: UserIdentity? = null
    private var userInformation: UserInformation? = null

    private lateinit var logoutViewModel: LogoutViewModel

    /**
     * BaseActivity exposes this instance as viewModel, and onCreate copies it into
     * logoutViewModel.
     */
    override fun initViewModel(): LogoutViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[LogoutViewModel::class.java]
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)

        logoutViewModel = viewModel

        userIdentity = UserIdentity()
        userInformation = userIdentity?.getUserInformation()


        // Only on first creation; after recreation the fragment manager restores the container's
        // fragment itself. commitNow applies the transaction synchronously.
        if (savedInstanceState == null) {
            logoutFragment = LogoutFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, logoutFragment)
                .commitNow()
        }

    }

    override fun onLogoutButtonClicked() {
        // The fragment is added rather than replaced and goes on the back stack, so the logout
        // fragment stays underneath and back returns to it. The tag lets the logout failure
        // callback find this fragment.
        confirmLogoutFragment = ConfirmLogoutFragment.newInstance(userInformation!!)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, confirmLogoutFragment, "ConfirmLogoutFragment")
            .commit()
    }

    override fun onConfirmLogoutButtonClicked(password:String) {

        // Launched in the activity's lifecycle scope, so the work is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            // This callback runs only for a non-2xx response. It toasts the server message, and
            // for code 4002 it gives the password container the error background.
            val result = logoutViewModel.logout(password) {
                toast(it.message)
                if (it.code == 4002) {
                    (supportFragmentManager.findFragmentByTag("ConfirmLogoutFragment") as? ConfirmLogoutFragment)?.rlPassword?.background =
                        getDrawable(R.drawable.bg_common_edittext_container_error)
                }
            }
            // result is true only when the response body's data is true; false or null skips the
            // teardown.
            if (result == true) {
                viewModel.isRequesting().postValue(true)
                // 与设备断开连接
                viewModel.igpDeviceService?.allBleManagerHandler?.forEach {
                    // Live tracking is stopped only for handlers that have a fitId.
                    if (it.mLiveTrackInformation.fitId != null) {
                        it.stopLiveTrack()
                    }
                    it.disconnect {LogUtils.d("注销后 断开设备连接 success")}
                    LogUtils.d("----disconnectDevice----")
                }

                // Keeps the requesting indicator up for two seconds after the disconnects are
                // issued and before logOff runs.
                delay(2000)
                viewModel.isRequesting().postValue(false)

                LogUtils.d("注销后 断开设备连接（清除设备缓存）")
                CommonTools.logOff(this@LogoutActivity)

                withContext(Dispatchers.Main) {
                    toast(getString(R.string.logged_out))
                }

            }
            // This check runs after every confirmation attempt, whether it succeeded or failed; a
            // null status is shown as NotConnect.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                MaterialDialog(this@LogoutActivity).show {
                    val value = BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                    message(networkDescription(value))
                    positiveButton(R.string.ok) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    override fun onBackClicked() {
        Log.e("onBackClicked", " , count = ${supportFragmentManager.backStackEntryCount}")
        // With the confirmation fragment on the stack, back pops it; with an empty stack the
        // activity's normal back handling runs.
        if (supportFragmentManager.backStackEntryCount > 0){
            supportFragmentManager.popBackStack()
        }else {
            onBackPressed()
        }
    }

    override fun isFinishOnBluetoothError(): Boolean{return false}
    override fun isFinishOnDeviceTimeout(): Boolean {return false}

}
