/*
 * Builds a Compose screen for a sensor's other settings: a top bar with back and connect actions
 * sits above an OtherSettingLayout. The layout's values come from the SensorConfigViewModel, and
 * its callbacks write back into it. On first composition the view model is asked to read the
 * current settings, and each later change is passed to the matching view model method. Enabling
 * press-to-switch and restoring defaults both need a confirmation dialog first, while disabling
 * press-to-switch applies at once.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity

/**
 * Activity whose whole UI is one ComposeView; all setting state lives in the view model, and the
 * activity only wires dialogs and navigation around it.
 */
class SensorOtherSettingActivity : BaseActivity<SensorConfigViewModel>() {

    /**
     * ViewModelProvider scopes the instance to this activity, so a configuration change returns
     * the same view model instead of a fresh one with unread settings.
     */
    override fun initViewModel(): SensorConfigViewModel = ViewModelProvider(this).get(SensorConfigViewModel::class.java)

    /**
     * The composable content is built in code and installed as the content view at the end, so no
     * layout resource is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                val scope = rememberCoroutineScope()
                // The constant key means this effect starts once, when the content first enters
                // composition, and is not relaunched by recomposition. A recreated activity builds
                // new content and runs it again.
                LaunchedEffect(key1 = true) {
                    viewModel.readSetting()
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFF2F2F2)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopAppBar(
                        title = { Text(text = getString(R.string.other_setting),
                            style = typography.subtitle1) },
                        navigationIcon = {
                            IconButton(onClick = {
                                onBackPressed()
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = "back")
                            }
                        },
                        actions = {
                            IconButton(onClick = {
                                DeviceScanMessageActivity.jump(this@SensorOtherSettingActivity, 2)
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_wearable),
                                    contentDescription = "connect")
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White
                    )
                    // These are read inside the composable, so each recomposition passes the
                    // layout whatever the view model currently holds.
                    val shutdownEnable = viewModel.autoShutdownEnable
                    val shutdownTime = viewModel.shutdownTime
                    val pressToSwitch = viewModel.pressToSwitchEnable
                    OtherSettingLayout(
                        autoShutdownEnable = shutdownEnable,
                        shutdownTime = shutdownTime,
                        onShutdownEnableSwitch = {
                            viewModel.onShutdownEnableSwitch(it)
                        },
                        onShutdownTimeSwitch = {
                            viewModel.onShutdownTimeSwitch(it)
                        },
                        pressToSwitchEnable = pressToSwitch,
                        onPressToSwitchEnableSwitch = {
                            if (it) {
                                // Only enabling is guarded. Until the user confirms, nothing
                                // reaches the view model, so cancelling leaves the stored value at
                                // false.
                                val dialog = MaterialDialog(this@SensorOtherSettingActivity)
                                    .message(text = getString(R.string.turn_on_double_tapping_button_when_successful_light_on))
                                    .positiveButton(R.string.confirm){
                                        // The dialog's positive button is the only path that
                                        // commits true for this option.
                                        viewModel.onPressToSwitchEnableSwitch(true)
                                        it.dismiss()
                                    }
                                    .negativeButton(R.string.cancel){
                                        it.dismiss()
                                    }
                                dialog.show()
                            } else {
                                // Turning the option off skips the dialog and updates the view
                                // model immediately.
                                viewModel.onPressToSwitchEnableSwitch(false)
                            }
                        },
                        onHeartRateZoneClick = {
                            WorkoutSettingActivity.jump(this@SensorOtherSettingActivity, isEditHrZone = true)
                        },
                        onResetDefaultClick = {
                            MaterialDialog(this@SensorOtherSettingActivity)
                                .message(text = getString(R.string.action_restore_default))
                                .positiveButton(R.string.confirm){
                                    // Defaults are restored only from the positive button, and the
                                    // dialog is dismissed after the view model call returns.
                                    viewModel.resetDefault()
                                    it.dismiss()
                                }
                                .negativeButton(R.string.cancel){
                                    it.dismiss()
                                }
                                .show()
                        }
                    )
                }
            }
        }
        // setContent was called before attachment; composition begins once the ComposeView is
        // attached through setContentView.
        setContentView(composeView)
    }

}
