/*
 * Shows the last step of the personal-info flow, which offers two ways out: adding a device, or
 * finishing and going to the main screen. Both buttons first call the view model's getSysSetting
 * inside a lifecycle coroutine. The add-device path then requests Bluetooth and location
 * permissions. Only when every permission is granted does it open MainActivity and then
 * DeviceCategoryActivity. Back presses are ignored, so the user can leave only through these
 * buttons, and each button finishes this activity.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep5Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.melnevel.globalapp.main.MainActivity
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class PerfectPersonalInfoStep5Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    PerfectPersonalInfoStep5Activity::class.java
                )
            )
        }
    }

    /**
     * Inflated on first access by setContentView in onCreate; the listeners and onDestroy reuse
     * that same instance.
     */
    private val binding by lazy { ActivityPerfectPersonalInfoStep5Binding.inflate(layoutInflater) }

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        return viewModels<PerfectPersonalInfoViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        initListener()
    }

    private fun initListener() {
        binding.btnAddDevice.setOnClickListener {
            lifecycleScope.launch {
                // The result is discarded here, and the permission request is made only after this
                // call returns.
                viewModel.getSysSetting()
                XXPermissions.with(this@PerfectPersonalInfoStep5Activity).permission(Manifest.permission.BLUETOOTH_CONNECT)
                    .permission(Manifest.permission.BLUETOOTH_SCAN).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            permissions?.forEach {
                                LogUtils.e("onGranted:$it")
                            }
                            // all is true only when every requested permission was granted; a
                            // partial grant shows the warning and the user stays on this screen.
                            if (all) {
                                startActivity(Intent(this@PerfectPersonalInfoStep5Activity, MainActivity::class.java))

                                // Started after MainActivity so the category screen lands above
                                // it, and finish then removes this step from the stack.
                                DeviceCategoryActivity.jump(this@PerfectPersonalInfoStep5Activity)
                                finish()
                            } else {
                                Toast.makeText(
                                    this@PerfectPersonalInfoStep5Activity,
                                    R.string.warn_enable_permission,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // The warning is shown whether or not the denial is permanent; never is
                        // only passed on to super.
                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            Toast.makeText(
                                this@PerfectPersonalInfoStep5Activity, R.string.warn_enable_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }
        }

        binding.btnFinish.setOnClickListener {
            lifecycleScope.launch {
                // Success and failure are only logged, so navigation to MainActivity happens in
                // either case.
                viewModel.getSysSetting()
                    .onSuccess {
                        LogUtils.d("getSysSetting  onSuccess")
                    }
                    .onFailure {
                        LogUtils.d("getSysSetting  onFailure")
                    }

                startActivity(Intent(this@PerfectPersonalInfoStep5Activity, MainActivity::class.java))
                // Replaces the default transition for the MainActivity launch with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Stops the Lottie animation before super.onDestroy tears the activity down.
        binding.lottieAnimationView.cancelAnimation()
        super.onDestroy()
    }

    /**
     * Returns false so that, on a Bluetooth error, BaseActivity does not finish this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * The override is empty and does not call super, so the system back action never closes this
     * step.
     */
    override fun onBackPressed() {
        //不能返回,不做任何操作
    }
}
