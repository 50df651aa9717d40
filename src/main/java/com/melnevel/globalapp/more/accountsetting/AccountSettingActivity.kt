/*
 * Hosts the account settings screen: it shows a base settings fragment, stacks the other-settings
 * and unit-settings fragments over it, and decides on leaving whether to save. The shared view
 * model holds both the starting and the current system settings. Back handling pops stacked
 * fragments first and calls onSavedInfo only once the stack is empty. Saving happens only when the
 * active status or the unit choice differs from the start, and a saved unit change relaunches the
 * app. Sign-out and account deletion stop live tracks, disconnect each device handler, wait a
 * fixed time, then log off through CommonTools.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityAccountSettingsBinding
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSettingActivity : UIBaseActivity<AccountSettingViewModel>(),
    AccountSettingInterface {

    private var binding: ActivityAccountSettingsBinding? = null
    private var melnevelApp: MelnevelApp? = null

    /**
     * Scoped to this activity, so every call here reaches the same view model instance that holds
     * the initial and current settings.
     */
    override fun initViewModel(): AccountSettingViewModel {
        return ViewModelProvider(this, ContextViewModelFactory()).get(
            AccountSettingViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_settings)
        // The encrypted uid from the base class is copied into the view model before the first
        // fragment is attached.
        viewModel.loadDataUidEncrypted = mUidEncrypted
        melnevelApp = this.application as MelnevelApp
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            val fragment =
                AccountSettingFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }

    }

    override fun onBackClicked() {
        // Stacked pages come from the onJumpTo methods below; only when none remain does back lead
        // to the save check.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentFragment = supportFragmentManager.fragments.last()
            // This tag is the one given in onJumpToAppUnitSettingPage; re-posting the current
            // value makes observers of mSysSetting refresh as that page closes.
            if (currentFragment.tag == "AppUnitSettingFragment") {
                LogUtils.e("Current fragment is AppUnitSettingFragment")
                viewModel.mSysSetting.postValue(viewModel.mSysSetting.value)
            }
            supportFragmentManager.popBackStack()
        } else {
            onSavedInfo()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Repeat events from a held key are ignored, and the press is consumed so the activity is
        // not closed before the save check runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event);
    }


    override fun onSavedInfo() {
        // Nothing is sent when neither the active status nor the unit choice differs from the
        // starting settings; the screen just closes.
        if (viewModel.initialSysSetting?.activeyStatus == viewModel.mSysSetting.value?.activeyStatus && !isUnitHasChanged()) {
            finish()
        } else {
            viewModel.editSysSetting(this).observe(this) {
                LogUtils.d("editSysSetting -----  $it")
                // A null result shows an error and leaves, true reports success, and false shows
                // the error but keeps the screen open so the user can try again.
                if (it == null) {
                    ToastUtil.show(this, "${getString(R.string.error_network_wait)}");
                    finish()
                } else if (it) {
                    ToastUtil.show(this, "${getString(R.string.successfully_modified)}");
                    // A unit change restarts the whole app rather than only closing this screen.
                    if (isUnitHasChanged()) AppUtils.relaunchApp() else finish()
                } else {
                    ToastUtil.show(this, "${getString(R.string.error_network_wait)}");
                }
            }
        }
    }

    /**
     * 单位是否已经发生改变
     */
    private fun isUnitHasChanged(): Boolean {
        val initialSysSetting = viewModel.initialSysSetting
        LogUtils.e("initial --- unitMetric = ${initialSysSetting?.unitMetric} , unitHeight = ${initialSysSetting?.unitHeight} , unitWeight = ${initialSysSetting?.unitWeight} , unitLength = ${initialSysSetting?.unitLength} , unitTemperature = ${initialSysSetting?.unitTemperature}")
        LogUtils.e("current --- unitMetric = ${viewModel.mSysSetting.value?.unitMetric} , unitHeight = ${viewModel.mSysSetting.value?.unitHeight} , unitWeight = ${viewModel.mSysSetting.value?.unitWeight} , unitLength = ${viewModel.mSysSetting.value?.unitLength} , unitTemperature = ${viewModel.mSysSetting.value?.unitTemperature}")

        // A null current setting makes the !! below throw, which the catch turns into false, as do
        // a null starting setting and an unknown starting mode.
        try {
            if (initialSysSetting != null) {
                val ver = viewModel.mSysSetting.value!!
                return when (initialSysSetting.unitMetric) {
                    0 -> {   //公制

                        // From a metric start, current mode 1 is a change, and custom mode counts
                        // as unchanged only when all four units are 0. For example, current mode 2
                        // with height, weight, length and temperature all 0 returns false.
                        if (ver.unitMetric == 0) {
                            return false
                        } else if (ver.unitMetric == 1) {
                            return true
                        } else if (ver.unitHeight == 0 && ver.unitWeight == 0 && ver.unitLength == 0 && ver.unitTemperature == 0) {
                            return false
                        } else
                            return true
                    }
                    1 -> {   //英制

                        // Mirrors the metric case: custom mode with all four units at 1 counts as
                        // unchanged.
                        if (ver.unitMetric == 0) return true
                        else if (ver.unitMetric == 1) return false
                        else if (ver.unitHeight == 1 && ver.unitWeight == 1 && ver.unitLength == 1 && ver.unitTemperature == 1) {
                            return false
                        } else
                            return true
                    }
                    2 -> {  //自定义
                        // From custom, switching to mode 0 or 1 is a change unless the starting
                        // custom units were already all 0 or all 1; staying custom compares each
                        // unit with its starting value.
                        if (ver.unitMetric == 0) return !(initialSysSetting.unitHeight == 0 && initialSysSetting.unitLength == 0 && initialSysSetting.unitTemperature == 0 && initialSysSetting.unitWeight == 0)
                        else if (ver.unitMetric == 1) return !(initialSysSetting.unitHeight == 1 && initialSysSetting.unitLength == 1 && initialSysSetting.unitTemperature == 1 && initialSysSetting.unitWeight == 1)
                        else if (ver.unitHeight == initialSysSetting.unitHeight && ver.unitWeight == initialSysSetting.unitWeight && ver.unitLength == initialSysSetting.unitLength && ver.unitTemperature == initialSysSetting.unitTemperature) {
                            return false
                        } else
                            return true
                    }
                    else -> return false
                }
            } else
                return false
        } catch (e: Exception) {

        }
        return false
    }

    override fun onJumpToOtherSettingsPage() {
        val fragment = OtherSettingFragment.newInstance()
        // add keeps the base fragment underneath, and the back-stack entry is what lets back pop
        // this page.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container, fragment,
                "OtherSettingFragment"
            )
            .commit()
    }

    override fun onJumpToAppUnitSettingPage() {
        // The tag must stay in step with the check in onBackClicked.
        val fragment = AppUnitSettingFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container, fragment,
                "AppUnitSettingFragment"
            )
            .commit()
    }

    override fun onSignOut() {
        userSignOut()
    }

    override fun onDeleteAccount() {
        lifecycleScope.launch {
            // logout reports its messages through the callback; a null result ends here, and false
            // also leads to no further work.
            val deleteResult = viewModel.logout {
                ToastUtil.show(this@AccountSettingActivity, it)
            }
            if (deleteResult == null) {
                return@launch
            } else {
                if (deleteResult) {
                    // The requesting flag stays true for the whole disconnect-and-wait span.
                    viewModel.isRequesting().postValue(true)
                    viewModel.igpDeviceService?.allBleManagerHandler?.forEach {
                        // Live tracking is stopped only on handlers with a fitId, while every
                        // handler is disconnected whether or not it was tracking.
                        if (it.mLiveTrackInformation.fitId != null) {
                            it.stopLiveTrack()
                        }
                        it.disconnect {
                            LogUtils.d(
                                "注销后 断开设备连接 success"
                            )
                        }
                        LogUtils.d("----disconnectDevice----")
                    }
                    // Log-off begins only after a fixed 2000 ms pause following the disconnect
                    // calls; sign-out uses 1500 ms.
                    delay(2000)
                    viewModel.isRequesting().postValue(false)
                    LogUtils.d("注销后 断开设备连接（清除设备缓存）")
                    CommonTools.logOff(this@AccountSettingActivity)
                    // The confirmation toast is shown on the main dispatcher after logOff returns.
                    withContext(Dispatchers.Main) {
                        this@AccountSettingActivity.toast(getString(R.string.logged_out))
                    }
                }
            }
        }
    }

    private fun userSignOut() {
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.logout))
        builder.setMessage(getString(R.string.logout_confirm))
        // The confirm text sits on the negative button and cancel on the positive one; only the
        // confirm action disconnects devices and logs off.
        builder.setNegativeButton(
            getString(R.string.ok)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // Same disconnect sequence as account deletion, without the disconnect callback and
            // with a shorter wait.
            lifecycleScope.launch {
                viewModel.isRequesting().postValue(true)
                viewModel.igpDeviceService?.allBleManagerHandler?.forEach {
                    if (it.mLiveTrackInformation.fitId != null) {
                        it.stopLiveTrack()
                    }
                    it.disconnect()
                }
                delay(1500)
                viewModel.isRequesting().postValue(false)
                LogUtils.d("----disconnectDevice----logOff")
                CommonTools.logOff(this@AccountSettingActivity)
            }
        }
        builder.setPositiveButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Does a linear search for the app's langValue in LANG_VALUE_LIST; the matching index, or 0
     * when nothing matches or the list is empty, picks the locale from LANG_LIST, so both lists
     * must keep the same order. For example, a value equal to the third entry gives index 2.
     */
    private fun resetLanguage() {
        val index: Int
        // melnevelApp is set in onCreate, so this must not run before it.
        val value = melnevelApp!!.langValue
        index = if (Constants.LANG_VALUE_LIST.size - 1 >= 0) {
            val pos: Int
            var i = 0
            while (true) {
                if (value == Constants.LANG_VALUE_LIST[i]) {
                    pos = i
                    break
                } else if (i + 1 > Constants.LANG_VALUE_LIST.size - 1) {
                    pos = 0
                    break
                }
                i++
            }
            pos
        } else {
            0
        }
        LanguageUtils.applyLanguage(Constants.LANG_LIST[index], true)
    }
}
