/*
 * Hosts the user profile pages in one container and picks the read-only profile page or the edit
 * page at start from the intent extras that jump sets. Zone-setting pages are added on top through
 * the back stack. Back handling saves edits through the view model before it pops a page or
 * finishes. In edit mode, a successful save during first registration moves on to MainActivity.
 * Avatar choice goes through an activity-result launcher, which hands the returned URL to the
 * newest edit fragment.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.avatar.AvatarLibraryActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.userinfo.fragment.UserCadZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserHrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserInformationEditFragment
import com.melnevel.globalapp.userinfo.fragment.UserInformationFragment
import com.melnevel.globalapp.userinfo.fragment.UserPwrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserSpeedZoneSettingFragment
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import org.greenrobot.eventbus.EventBus

class UserInfoActivity : UIBaseActivity<UserInformationViewModel>(), UserInfoInterface {
    /**
     * Registered as a field so it exists before the activity starts. Only result code 200 with a
     * non-empty "AvatarUrl" extra changes anything.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 200) {
            val data: Intent? = result.data
            val avatarUrl = data?.getStringExtra("AvatarUrl")
            LogUtils.e("AvatarUrl = $avatarUrl")
            if (!avatarUrl.isNullOrEmpty()) {
                // Targets the last attached edit fragment. If none is attached, the URL is
                // dropped.
                supportFragmentManager.fragments.filterIsInstance<UserInformationEditFragment>()
                    .lastOrNull()?.refreshAvatar(avatarUrl)
            }
        }
    }
    /**
     * Assigned when the activity starts in edit mode with no saved state, or when the profile page
     * opens the edit page.
     */
    lateinit var userInformationEditFragment: UserInformationEditFragment

    companion object {
        private const val IS_FIRST_REGISTRATION = "is_first_registration"
        private const val EDIT = "EDIT"
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "IS_EDIT_MONTHLY_CYCLING_TARGET"

        /**
         * All three flags default to false, so jump(activity) opens the read-only profile page.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            ifFirstRegistration: Boolean = false,
            isEdit: Boolean = false,
            isEditMonthlyCyclingTarget: Boolean = false
        ) {
            val intent = Intent(yourActivity, UserInfoActivity::class.java)
            intent.putExtra(IS_FIRST_REGISTRATION, ifFirstRegistration)
            intent.putExtra(EDIT, isEdit)
            intent.putExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
            yourActivity.startActivity(intent)
        }

    }

    var isFirstRegistration: Boolean = false
    var edit = false
    var isEditMonthlyCyclingTarget = false

    override fun initViewModel(): UserInformationViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(UserInformationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_620)
        // A new UserIdentity is assigned on every onCreate, including after recreation.
        viewModel.userIdentity = UserIdentity()
        isFirstRegistration = intent.getBooleanExtra(IS_FIRST_REGISTRATION, false)
        edit = intent.getBooleanExtra(EDIT, false)
        isEditMonthlyCyclingTarget =
            intent.getBooleanExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, false)

        // Fragments are only created on first launch, because after recreation the fragment
        // manager restores the container's fragment itself.
        if (savedInstanceState == null) {
            if (edit) {
                userInformationEditFragment = UserInformationEditFragment.newInstance(isEditMonthlyCyclingTarget)
                // commitNow attaches the fragment synchronously before onCreate returns.
                supportFragmentManager.beginTransaction().replace(R.id.container, userInformationEditFragment).commitNow()
            } else {
                val userInformationFragment = UserInformationFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(R.id.container, userInformationFragment)
                    .commitNow()
            }
        }
    }


    override fun onBackClicked() {
        // A non-empty back stack means a page added on top is showing, so that page is popped
        // instead of the activity finishing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Leaving the edit page the profile page opened saves its edits, as edit mode does.
            if (supportFragmentManager.findFragmentById(R.id.container) is UserInformationEditFragment) {
                // The save runs asynchronously and the pop does not wait for it. The callback only
                // clears the requesting flag.
                viewModel.requestSaveUserInformation { viewModel.isRequesting().postValue(false) }
            }
            supportFragmentManager.popBackStack()
        } else {
            if (edit) {
                // Finishing waits for the save callback. For example, with isFirstRegistration
                // true, MainActivity starts and then this activity finishes.
                viewModel.requestSaveUserInformation {
                    viewModel.isRequesting().postValue(false)
                    if (isFirstRegistration) {
                        //update user info ok.
                        startActivity(Intent(this, com.melnevel.globalapp.main.MainActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }
            } else {
                // With no pending edits, the activity returns result code 4 with an empty intent.
                setResult(4, Intent())
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // repeatCount 0 ignores auto-repeats from a held key, so one press gives one
        // onBackClicked. Returning true consumes the event so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!=null && event.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun jumpToHomepage() {
        EventBus.getDefault()
            .post(viewModel.userInfoBean.value!!)
        startActivity(Intent(this, com.melnevel.globalapp.main.MainActivity::class.java))
        finish()
    }

    override fun jumpToHrZoneFragment() {
        val fragment = UserHrZoneSettingFragment.newInstance()
        // add rather than replace keeps the page underneath in place, and addToBackStack lets
        // onBackClicked pop it. Each zone page is tagged with its class name.
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.container, fragment, "UserHrZoneSettingFragment").commit()
    }

    override fun jumpToPwrZoneFragment() {
        val fragment = UserPwrZoneSettingFragment.newInstance()
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.container, fragment, "UserPwrZoneSettingFragment").commit()

    }

    override fun jumpToSpeedZoneFragment() {
        val fragment = UserSpeedZoneSettingFragment.newInstance()
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.container, fragment, "UserSpeedZoneSettingFragment").commit()
    }

    override fun jumpToCadZoneFragment() {
        val fragment = UserCadZoneSettingFragment.newInstance()
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.container, fragment, "UserCadZoneSettingFragment").commit()
    }

    override fun onJumpToAvatarLibraryActivity() {
        // The result comes back in myActivityLauncher's callback.
        myActivityLauncher.launch(Intent(this, AvatarLibraryActivity::class.java))
    }

}
