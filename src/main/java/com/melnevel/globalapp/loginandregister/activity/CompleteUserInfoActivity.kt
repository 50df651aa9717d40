/*
 * Runs a multi-page profile setup wizard inside one container. The first page is installed
 * directly, and each page's next button, reported through OnCompleteUserInfoListener, adds the
 * following page on the back stack. An avatar picker's result is pushed back into the first page.
 * The wizard ends in MainActivity, either directly or, once Bluetooth and location permissions are
 * granted, with the device category screen on top. userBaseInfoConfigFragment1 is assigned in
 * onCreate and later read by the avatar result callback.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.avatar.AvatarLibraryActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityCompleteUserInfoBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.loginandregister.fragment.AppUnitConfigFragment
import com.melnevel.globalapp.loginandregister.fragment.UserBaseInfoConfigFragment1
import com.melnevel.globalapp.loginandregister.fragment.UserBaseInfoConfigFragment2
import com.melnevel.globalapp.loginandregister.fragment.UserCitySettingFragment
import com.melnevel.globalapp.loginandregister.model.CompleteUserInfoViewModel
import com.melnevel.globalapp.main.MainActivity
import com.yc.statusbar.bar.StateAppBar

@Deprecated(message = "废弃了 对应的fragment 也废弃了")
class CompleteUserInfoActivity : BaseActivity<CompleteUserInfoViewModel>(), OnCompleteUserInfoListener {
    private lateinit var binding: ActivityCompleteUserInfoBinding
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity is started. Only resultCode 200 with a non-empty AvatarUrl extra refreshes the
     * first page's avatar, and any other result is ignored.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                val avatarUrl: String? = result.data?.getStringExtra("AvatarUrl")
                LogUtils.e("AvatarUrl = $avatarUrl")
                if (!avatarUrl.isNullOrEmpty()) {
                    userBaseInfoConfigFragment1.refreshAvatar(avatarUrl)
                }
            }
        }

    override fun initViewModel(): CompleteUserInfoViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(CompleteUserInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_user_info)

        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        // The encrypted user id is set before getSysSetting is called. The !! throws if
        // mUserIdentity is null.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        viewModel.getSysSetting()
        // On a fresh start, commitNow installs the first page synchronously so it exists at once.
        // After recreation, the framework has already restored the fragment, so the existing
        // instance is looked up and reused.
        if (savedInstanceState == null) {
            userBaseInfoConfigFragment1 = UserBaseInfoConfigFragment1.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, userBaseInfoConfigFragment1)
                .commitNow()
        } else {
            supportFragmentManager.fragments.filterIsInstance<UserBaseInfoConfigFragment1>()
                .firstOrNull()?.let { userBaseInfoConfigFragment1 = it }
        }
    }

    /**
     * If the restored state holds no UserBaseInfoConfigFragment1, this stays unassigned, and
     * reading it throws.
     */
    lateinit var userBaseInfoConfigFragment1: UserBaseInfoConfigFragment1

    /**
     * Steps back one wizard page while any entry remains on the back stack. Only when the stack is
     * empty does it fall through to normal back handling.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

        } else {
            onBackPressed()
        }

    }

    /**
     * A first, non-repeated back key press is swallowed while the first page is on top, so the
     * hardware back key cannot leave the wizard from its start.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.repeatCount == 0) {
                if (isFirstFragment()) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * findFragmentById returns the fragment most recently added to the container, so this is true
     * only while no later page sits on top.
     */
    private fun isFirstFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        return fragment != null && fragment is UserBaseInfoConfigFragment1
    }

    companion object {
        enum class PageName {
            PageBaseInfoConfig1,
            PageBaseInfoConfig2,
            UserCitySetting
        }
    }

    /**
     * Pages are added rather than replaced, so earlier pages stay underneath and popping the back
     * stack reveals them. AppUnitConfigFragment is the last page and has no PageName here.
     */
    override fun onBtnNextClicked(pageName: PageName) {
        when (pageName) {
            PageName.PageBaseInfoConfig1 -> {
                val cfg2Fragment = UserBaseInfoConfigFragment2.newInstance()
                supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.container, cfg2Fragment, "UserBaseInfoConfigFragment2")
                    .commit()
            }

            PageName.PageBaseInfoConfig2 -> {
                val cfg3Fragment = UserCitySettingFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.container, cfg3Fragment, "UserCitySettingFragment")
                    .commit()
            }

            PageName.UserCitySetting -> {
                val systemConfigFragment = AppUnitConfigFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.container, systemConfigFragment, "AppUnitConfigFragment")
                    .commit()
            }
        }
    }

    /**
     * Opens MainActivity with a fade and finishes this activity, so pressing back does not return
     * to the wizard.
     */
    override fun onBtnDone() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish()
    }

    override fun onBtnAddDevice() {
        XXPermissions.with(this)
            .permission(Permission.BLUETOOTH_CONNECT)
            .permission(Permission.BLUETOOTH_SCAN)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    permissions?.forEach {
                        LogUtils.e("onGranted:${it}")
                    }

                    // The granted list is checked against all four permissions, so a partial grant
                    // also ends in the warning toast.
                    if (permissions == null || !permissions.containsAll(
                            arrayListOf(
                                Permission.BLUETOOTH_CONNECT,
                                Permission.BLUETOOTH_SCAN,
                                Permission.ACCESS_COARSE_LOCATION,
                                Permission.ACCESS_FINE_LOCATION,
                            )
                        )
                    ) {
                        Toast.makeText(
                            this@CompleteUserInfoActivity,
                            R.string.warn_enable_permission,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        // MainActivity is started first so that it sits below the device category
                        // screen once this activity finishes.
                        startActivity(Intent(this@CompleteUserInfoActivity, MainActivity::class.java))
                        DeviceCategoryActivity.jump(this@CompleteUserInfoActivity)
                        finish()
                    }
                }

                // Any denial, permanent or not, only shows the warning, and the user stays on the
                // current page.
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    Toast.makeText(
                        this@CompleteUserInfoActivity,
                        R.string.warn_enable_permission,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
    }

    override fun onJumpToAvatarLibraryActivity() {
        myActivityLauncher.launch(Intent(this, AvatarLibraryActivity::class.java))
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
