/*
 * Hosts the workout settings screens. It reads launch flags from the Intent, then shows in
 * R.id.container either the heart-rate zone editor, after user information is fetched, or the
 * general workout settings fragment. Fragments call back through UserInfoInterface to push zone
 * editors onto the back stack, open the avatar library or go to the main screen. A back press,
 * from the title bar or the hardware key, pops a pushed editor, or else saves user information
 * through the view model and finishes. On first registration it starts MainActivity before
 * finishing.
 */
package com.melnevel.globalapp.userinfo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.melnevel.globalapp.R
import com.melnevel.globalapp.avatar.AvatarLibraryActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.userinfo.fragment.UserCadZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserHrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserPwrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserSpeedZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.WorkoutSettingFragment
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel

import org.greenrobot.eventbus.EventBus

class WorkoutSettingActivity : UIBaseActivity<UserInformationViewModel>(), UserInfoInterface {
    /**
     * ViewModelProvider returns the same instance across configuration changes of this activity.
     */
    override fun initViewModel(): UserInformationViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(UserInformationViewModel::class.java)

    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts. Only result code 200 is handled: the returned
     * AvatarUrl extra is read and logged.
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 200) {
                val data = result.data
                val refreshData = data?.getStringExtra("AvatarUrl")
                LogUtils.e("AvatarUrl = $refreshData")
                refreshData?.isNotEmpty()
            }
        }

    /**
     * Copied from the launch Intent in onCreate; onBackClicked uses it to decide whether
     * MainActivity is started after saving.
     */
    private var isFirstRegistration: Boolean = false
    var edit: Boolean = false
    var isEditMonthlyCyclingTarget = false
    var isEditHrZone = false

    fun isFirstRegistration(): Boolean {
        return isFirstRegistration
    }

    fun setFirstRegistration(firstRegistration: Boolean) {
        isFirstRegistration = firstRegistration
    }

    /**
     * Set only in onCreate's general-settings branch on a fresh start. It stays uninitialized on
     * the heart-rate path and after recreation from saved state, so reading it then throws.
     */
    lateinit var workoutSettingFragment: WorkoutSettingFragment;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_620)
        // A fresh UserIdentity is given to the view model before any request below is made.
        viewModel.userIdentity = UserIdentity()
        val extras = intent
        // Every flag falls back to false when its extra is absent.
        isFirstRegistration = extras.getBooleanExtra(IS_FIRST_REGISTRATION, false)
        edit = extras.getBooleanExtra(EDIT, false)
        isEditMonthlyCyclingTarget =
            extras.getBooleanExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, false)
        isEditHrZone = extras.getBooleanExtra(
            IS_EDIT_HR_ZONE,
            false
        )


        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            if (isEditHrZone) {
                // Set before the request, so a network failure shows a toast and closes the screen
                // instead of leaving the container empty.
                viewModel.onNetworkFail = {
                    this@WorkoutSettingActivity.toast(getString(R.string.netwo_err))
                    finish()
                }
                // The heart-rate editor is placed from the request's callback, and commitNow
                // applies the replace at once.
                viewModel.requestUserInformation(false) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            UserHrZoneSettingFragment.newInstance()
                        )
                        .commitNow()
                }
            } else {
                workoutSettingFragment =
                    WorkoutSettingFragment.newInstance(isEditMonthlyCyclingTarget)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, workoutSettingFragment).commitNow()
            }

        }
    }

    override fun onBackClicked() {
        // Editors pushed by the jumpTo methods are popped one at a time; with none pushed, or on
        // the heart-rate path, back saves instead. For example, after jumpToPwrZoneFragment the
        // first back returns to the settings fragment and the second saves.
        if (supportFragmentManager.backStackEntryCount > 0 && !isEditHrZone) {
            supportFragmentManager.popBackStack()
        } else {
            viewModel.requestSaveUserInformation {
                // Clears the view model's requesting flag; postValue allows this from any thread.
                viewModel.isRequesting.postValue(false)
                if (isFirstRegistration) {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java,
                        )
                    )
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a held back key is handled, so auto-repeat does not start
        // several saves. Returning true stops the default back handling from also finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun jumpToHomepage() {
        // Posts the current user info on the default EventBus before opening MainActivity; the !!
        // throws if userInfoBean holds no value.
        EventBus.getDefault().post(viewModel.userInfoBean.value!!)
        startActivity(
            Intent(
                this,
                MainActivity::class.java,
            )
        )
        finish()
    }

    /**
     * The editor is added on top of the current fragment instead of replacing it, and recorded on
     * the back stack so onBackClicked can pop it. The tag lets it be found by name, and commit
     * applies asynchronously.
     */
    override fun jumpToHrZoneFragment() {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container,
                UserHrZoneSettingFragment.newInstance(),
                "UserHrZoneSettingFragment"
            ).commit()
    }

    /**
     * Same add-and-push pattern as jumpToHrZoneFragment, for the power zone editor.
     */
    override fun jumpToPwrZoneFragment() {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container,
                UserPwrZoneSettingFragment.newInstance(),
                "UserPwrZoneSettingFragment"
            ).commit()
    }

    /**
     * Same add-and-push pattern, for the speed zone editor.
     */
    override fun jumpToSpeedZoneFragment() {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container,
                UserSpeedZoneSettingFragment.newInstance(),
                "UserSpeedZoneSettingFragment"
            ).commit()
    }

    /**
     * Same add-and-push pattern, for the cadence zone editor.
     */
    override fun jumpToCadZoneFragment() {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.container,
                UserCadZoneSettingFragment.newInstance(),
                "UserCadZoneSettingFragment"
            ).commit()
    }

    /**
     * The result arrives in myActivityLauncher's callback.
     */
    override fun onJumpToAvatarLibraryActivity() {
        myActivityLauncher.launch(Intent(this, AvatarLibraryActivity::class.java))
    }

    /**
     * Keys for the launch Intent extras, written by jump and read in onCreate.
     */
    companion object {
        private const val EDIT = "EDIT"
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "IS_EDIT_MONTHLY_CYCLING_TARGET"
        private const val IS_FIRST_REGISTRATION = "is_first_registration"
        private const val IS_EDIT_HR_ZONE = "IS_EDIT_HR_ZONE"

        /**
         * JvmStatic lets Java callers write WorkoutSettingActivity.jump(...) without going through
         * Companion; all four flags are always written as extras.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            ifFirstRegistration: Boolean = false,
            isEdit: Boolean = false,
            isEditMonthlyCyclingTarget: Boolean = false,
            isEditHrZone: Boolean = false
        ) {
            with(Intent(yourActivity, WorkoutSettingActivity::class.java)) {
                putExtra(IS_FIRST_REGISTRATION, ifFirstRegistration)
                putExtra(EDIT, isEdit)
                putExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
                putExtra(IS_EDIT_HR_ZONE, isEditHrZone)
                yourActivity.startActivity(this)
            }
        }
    }
}
