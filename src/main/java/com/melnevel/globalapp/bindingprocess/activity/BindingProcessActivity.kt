/*
 * Hosts a multi-step device binding flow inside one container. onCreate shows
 * DeviceSyncSettingFragment, and the fragments then drive navigation through the
 * OnBindingProcessModuleListener callbacks. onBtnNextClicked stacks the heart-rate zone fragment
 * and then the power zone fragment on the back stack. onBtnDone writes user information through
 * the ViewModel, calls fetchDeviceData and finishes. Back handling has three layers: the hardware
 * back key is swallowed on the first page, onBackPressed lets the current fragment decide through
 * IOnBackPressed, and onBackClicked pops the back stack before falling back to onBackPressed.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.fragment.DeviceSyncSettingFragment
import com.melnevel.globalapp.bindingprocess.fragment.UserHrZoneConfigFragment
import com.melnevel.globalapp.bindingprocess.fragment.UserPwrZoneConfigFragment
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityBindingProcessBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.yc.statusbar.bar.StateAppBar

class BindingProcessActivity : BaseActivity<BindingProcessViewModel>(), OnBindingProcessModuleListener {

    private lateinit var binding: ActivityBindingProcessBinding
    /**
     * Assigned only on a fresh start, when savedInstanceState is null. After a recreation the
     * restored fragment exists, but this field is never set.
     */
    lateinit var deviceSyncSettingFragment: DeviceSyncSettingFragment

    override fun initViewModel(): BindingProcessViewModel {
        // ViewModelProvider scopes the ViewModel to this activity, so the same instance is
        // returned across configuration changes.
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(BindingProcessViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_binding_process)
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        // Copies the encrypted user id into the ViewModel before any fragment is added. The !!
        // throws NullPointerException if mUserIdentity is null.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        // On recreation the FragmentManager restores the fragments itself, so adding here again
        // would stack a duplicate first page.
        if (savedInstanceState == null) {
            //绑定设备页
            deviceSyncSettingFragment = DeviceSyncSettingFragment.newInstance()
            // commitNow applies the replace synchronously, so isFirstFragment can see the page at
            // once. This first page never goes on the back stack.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, deviceSyncSettingFragment)
                .commitNow()
        }
    }


    companion object {
        /**
         * Tells the activity which page raised a callback. PageLanguagePackDownload is not matched
         * by either handler below and falls into their else branches.
         */
        enum class PageName {
            PageSyncSetting, //绑定设备页
            PageBaseInfoConfig, //用户信息配置页
            PageHrZoneConfig, //心率区间配置页
            PagePwrZoneConfig, //功率区间配置页
            PageLanguagePackDownload,
            PageDeviceConfig //更新设备配置
        }
    }

    /**
     * A stacked zone fragment is popped first. Only with an empty back stack does control go to
     * onBackPressed, where the current fragment can still veto.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // repeatCount == 0 reacts only to the initial press, and a null event never matches.
        // Returning true consumes the key so the first page cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0 && isFirstFragment()) {
            //屏蔽第一个界面的返回按钮
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isFirstFragment(): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container);
        return currentFragment != null && currentFragment is DeviceSyncSettingFragment;
    }

    override fun isFinishOnDeviceTimeout() = false //返回 false 不销毁

    /**
     * Zone pages are added on top of the current page with add rather than replace, so each
     * back-stack pop reveals the previous page.
     */
    override fun onBtnNextClicked(pageName: PageName, isNetWorkError: Boolean) {
        when (pageName) {
            PageName.PageBaseInfoConfig -> {
                // A network error on the base info page ends the flow: the ViewModel refreshes
                // device data and the activity closes instead of advancing.
                if (isNetWorkError) {
                    viewModel.fetchDeviceData()
                    finish()
                } else {
                    val userHrZoneConfigFragment = UserHrZoneConfigFragment.newInstance()
                    supportFragmentManager.beginTransaction().addToBackStack(null)
                        .add(R.id.container, userHrZoneConfigFragment, "UserHrZoneConfigFragment")
                        .commit()
                }
            }
            PageName.PageHrZoneConfig -> {
                val userPwrZoneConfigFragment = UserPwrZoneConfigFragment.newInstance()
                supportFragmentManager.beginTransaction().addToBackStack(null)
                    .add(R.id.container, userPwrZoneConfigFragment, "UserPwrZoneConfigFragment")
                    .commit()
            }
            else -> {}
        }
    }

    override fun onBtnDone(pageName: PageName) {
        when (pageName) {
            PageName.PagePwrZoneConfig -> {
                // The power zone page is the last step. The callback runs whether the cloud save
                // succeeded or not, so the activity finishes either way.
                saveUserInformation {
                    LogUtils.e("SaveUserInfo----isSuccessful = $it")
                    viewModel.fetchDeviceData()
                    finish()
                }
            }
            // These pages skip the cloud save and write the current user information straight to
            // the device.
            PageName.PageSyncSetting, PageName.PageDeviceConfig -> {//保存用户信息
                viewModel.writeUserInformation(
                    ConstantConfigData(viewModel.currBleManagerHandler).isSyncTimeZone
                )
                viewModel.fetchDeviceData()
                finish()
            }
            else -> {}
        }
    }

    override fun onBtnEditUserClicked() {
        //跳转 编辑用户信息
        WorkoutSettingActivity.jump(this)
    }

    /*
     * Description：保存用户的个人信息到云平台
     */
    private fun saveUserInformation(action: ((Boolean) -> Unit)? = null) {
        // The flag is raised before the request and cleared after the callback. postValue delivers
        // the value on the main thread.
        viewModel.isRequesting.postValue(true)
        viewModel.requestSaveUserInformation { isSuccessful ->
            if (isSuccessful) {//云端保存用户信息成功
                // The cache and the device are updated only when the cloud save succeeds. The !!
                // throws if mUserInfo holds no value.
                CacheManager.getInstance().setUserInfo(viewModel.mUserInfo.value!!)
                viewModel.writeUserInformation(
                    ConstantConfigData(viewModel.currBleManagerHandler).isSyncTimeZone
                )
            }
            // action runs before the flag is cleared. In onBtnDone the action calls finish, so the
            // flag reset is posted after finishing has begun.
            action?.invoke(isSuccessful)
            viewModel.isRequesting.postValue(false)
        }
    }

    //拦截返回键事件 交给当前Fragment决定是否返回
    override fun onBackPressed() {
        // With fragments stacked by add, this returns the topmost fragment in the container. A
        // fragment that does not implement IOnBackPressed, or no fragment at all, gets the default
        // back behaviour.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        val pressed = fragment as? IOnBackPressed
        if (pressed == null || pressed.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
