/*
 * Builds the scrollable auto-recording settings screen as a Compose column whose rows appear only
 * when the connected device reports support for each feature through compatible(). Values are read
 * from the activity's view model on each recomposition, and toggles and range adjusters hand user
 * changes to handler objects. LaunchedEffect blocks push the auto-start and auto-pause settings
 * through sync calls when their keys change. When both are enabled, the ranges offered keep the
 * pause threshold at or below the start threshold. While no BLE manager handler is available, only
 * the empty column renders.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.uic.compose.ButtonAdjustRangeItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.util.UnitType

@Composable
internal fun AutoSettingContent(activity: AutoSettingActivity, state: MutableState<DrawerType>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
            .verticalScroll(rememberScrollState())
    ) {

        // Upper bound of the speed thresholds, depending on the length unit
        val progressMax = if (activity.mUnitTypeLength == UnitType.Metric) {
            // Example: with no other bound, a metric unit gives a threshold adjuster a 0..20 range
            // and an imperial unit gives 0..12.
            20
        } else {
            12
        }
        activity.viewModel.run {
            // Copied into a local so the null check smart-casts it for the compatible() and sync
            // calls below.
            val handler = currBleManagerHandler
            if (handler != null) {
                // Held as an Int in the view model, so any nonzero value counts as enabled.
                val autoStartState = activity.viewModel.autoStartState != 0
                if (compatible(DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION, handler)) {
                    val autoStart = autoStartState
                    // Keyed on the Boolean, so the sync runs on first composition and again each
                    // time auto start flips, not on every recomposition.
                    LaunchedEffect(autoStart) {
                        syncAutoStartValue(autoStart, handler, activity)
                    }
                    // remember keyed on the activity keeps one handler instance across
                    // recompositions, so the toggle is not handed a new callback each time.
                    ToggleableItem(title = activity.getString(R.string.auto_start),
                        checked = autoStart,
                        enabled = true,
                        onCheckedChange = remember(activity) { AutoStartStateHandler(activity) })

                    if (autoStart) {
                        // The threshold adjuster shows only while auto start is on and the device
                        // supports a start threshold.
                        if (compatible(DeviceInformation.FunctionType.AUTO_RECORD_START_SUPPORT_THRESHOLD, handler)) {
                            val min: Int
                            val max: Int
                            // With auto pause on, the start threshold cannot drop below the pause
                            // threshold; for example, a pause value of 5 in metric gives a range
                            // of 5..20.
                            if (activity.viewModel.isAutoPause) {
                                min = activity.viewModel.autoPauseValue
                                max = progressMax
                            } else {
                                min = 0
                                max = progressMax
                            }
                            val initialValue =
                                activity.viewModel.autoStartValue
                            val indicatorText = this.speedUnit()
                            ButtonAdjustRangeItem(
                                initialValue = initialValue,
                                range = IntRange(min, max),
                                indicatorText = indicatorText,
                                reverse = false,
                                onValueChanged = remember(activity) { AutoStartValueHandler(activity) }
                            )
                        }
                    }
                    // This 8dp strip has the column's own background colour and separates the
                    // auto-start group from the next one; it renders only when that group does.
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFF2F2F2))
                    )
                }

                // Auto pause
                if (compatible(DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION, handler)) {
                    val autoPause =
                        activity.viewModel.isAutoPause
                    // Keyed on the pause flag, so this sync reruns only when auto pause toggles,
                    // yet it is passed the auto-start state read above.
                    LaunchedEffect(activity.viewModel.isAutoPause) {
                        syncAutoPauseValue(autoStartState,
                            handler,
                            activity)
                    }
                    ToggleableItem(title = activity.getString(R.string.auto_pause),
                        checked = autoPause,
                        enabled = true,
                        onCheckedChange = remember(activity) { AutoPauseHandler(activity) })

                    // Auto pause threshold adjustment
                    if (activity.viewModel
                            .isAutoPause
                    ) {
                        if (compatible(DeviceInformation.FunctionType.AUTO_PAUSE_SUPPORT_THRESHOLD, handler)) {
                            val min: Int
                            val max: Int
                            // This mirrors the start-threshold rule: with auto start on and a
                            // start value of 8, the pause adjuster offers 0..8, whatever the unit.
                            if (autoStartState) {
                                min = 0
                                max = activity.viewModel
                                    .autoStartValue
                            } else {
                                min = 0
                                max = progressMax
                            }
                            val autoPauseValue =
                                activity.viewModel.autoPauseValue
                            val indicator = this.speedUnit()
                            // Unlike the start adjuster, this one passes reverse = true.
                            ButtonAdjustRangeItem(
                                initialValue = autoPauseValue,
                                range = IntRange(min, max),
                                indicatorText = indicator,
                                reverse = true,
                                onValueChanged = remember(activity) { AutoPauseValueHandler(activity) }
                            )
                        }
                    }
                    // Spacer after auto pause settings
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFF2F2F2))
                    )
                }

                // Smart record
                if (compatible(DeviceInformation.FunctionType.SMART_SAVE_FUNCTION, handler)) {
                    // Smart record has no threshold and no sync effect; its checked state comes
                    // straight from the view model.
                    ToggleableItem(title = activity.getString(R.string.smart_record),
                        checked = activity.viewModel
                            .isSmartSave,
                        enabled = true,
                        onCheckedChange = remember(activity) { SmartSaveHandler(activity) })
                }

                // Auto lap
                if (compatible(DeviceInformation.FunctionType.LAP_SET_SUB_MODULE, handler)) {
                    // LapTypeContent returns a composable that is invoked at once; it receives the
                    // view model through this@run and is the only section given the drawer state.
                    StringTitleColumn(title = activity.getString(R.string.auto_lap),
                        content = { LapTypeContent(activity, this@run, state)() })
                }

                // Auto flip
                if (compatible(DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION, handler)) {
                    // AutoFlipContent also returns a composable that is invoked immediately, but
                    // it receives only the activity.
                    StringTitleColumn(title = activity.getString(R.string.auto_flip),
                        content = { AutoFlipContent(activity)() })
                }
            }
        }

    }
}
