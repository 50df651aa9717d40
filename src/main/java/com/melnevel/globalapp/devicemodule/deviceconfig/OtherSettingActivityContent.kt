/*
 * Builds the scrollable "other settings" screen for the device that the activity's viewModel is
 * currently connected to. Each option row appears only when `compatible` accepts the matching
 * `DeviceInformation.FunctionType` for the current handler. Rows read their displayed state from
 * fields on `activity.viewModel`. Changes go either to helper handlers built from the activity or
 * to inline lambdas that update a viewModel field and then call its matching write method. The
 * promotion view at the bottom also depends on the motion-detection toggle being on and on
 * `demoAddressState` holding a value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem

/**
 * `demoAddressState` is a Compose `MutableState` read during composition, so this content
 * recomposes when its value changes, for example when the promotion address becomes available.
 */
@Composable
fun OtherSettingActivityContent(activity: OtherSettingActivity, demoAddressState: MutableState<String?>) {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a current handler no function check can run, so the lambda returns early and the
        // grey scrolling column is drawn with no rows at all.
        val currHandler = activity.viewModel.currBleManagerHandler ?: return@Column
        // 自动息屏
        if (compatible(DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION, currHandler)) {
            // The checked state comes from the viewModel field, while changes are routed through
            // `AutoSleepToggle`, which is rebuilt with the activity on each recomposition; the
            // auto-shutdown row below follows the same pattern.
            ToggleableItem(
                icon = null,
                title = activity.getString(R.string.auto_sleep),
                checked = activity.viewModel.isAutoSleep,
                onCheckedChange = AutoSleepToggle(activity)
            )
        }
        // 自动关机
        if (compatible(DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION, currHandler)) {
            ToggleableItem(
                icon = null,
                title = activity.getString(R.string.auto_shut_down),
                checked = activity.viewModel.isAutoShutdown,
                onCheckedChange = AutoShutdownToggle(activity)
            )
        }
        // 省电模式
        if (compatible(DeviceInformation.FunctionType.POWER_SAVING_MODEL, currHandler)) {
            // The power-saving rows are produced by `AutoSavePowerItems` inside a titled group, so
            // the rows appear only if the device passes the power-saving check.
            StringTitleColumn(title = activity.getString(R.string.power_saving_mode)) {
                AutoSavePowerItems(activity)
            }
        }
        // 按键功能
        if (compatible(DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE, currHandler)) {
            StringTitleColumn(title = activity.getString(R.string.button_func_config)) {
                // This maps the current key function to its label, and any other enum value gives
                // an empty string. For example, with `enum_RECORD_STATUS_MANUAL_LAP` both rows
                // below receive the lap text as `title`, while each row's `item` keeps its own
                // fixed label.
                val funcText = when(activity.viewModel.keyFunctionType) {
                    Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE -> {
                        activity.getString(R.string.record_pause)
                    }
                    Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP -> {
                        activity.getString(R.string.lap)
                    }
                    else -> {
                        ""
                    }
                }
                SelectableItem(
                    title = funcText,
                    item = SelectableItemBean(activity.getString(R.string.record_pause)),
                    onItemClick = KeyFunctionManualPauseSelect(activity)
                )
                SelectableItem(
                    title = funcText,
                    item = SelectableItemBean(activity.getString(R.string.lap)),
                    onItemClick = KeyFunctionManualLapSelect(activity)
                )
            }
        }
        // 分割线
        Spacer(modifier = Modifier.height(10.dp))
        // 平均踏频算0
        if (compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE, currHandler)) {
            // The new value is stored on the viewModel before `writeFilterCadence` is called. The
            // power-filter and motion-detection toggles below use the same order: assign the
            // field, then write.
            ToggleableItem(
                icon = null,
                title = activity.getString(R.string.calculate_avg_cad_filter_0),
                checked = activity.viewModel.isFilterCadenceZero,
                onCheckedChange = {
                    activity.viewModel.isFilterCadenceZero = it
                    activity.viewModel.writeFilterCadence()
                }
            )
        }
        // 平均功率算0
        if (compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_POWER_FILTER_0_VALUE, currHandler)) {
            ToggleableItem(
                icon = null,
                title = activity.getString(R.string.calculate_avg_pwr_filter_0),
                checked = activity.viewModel.isFilterPowerZero,
                onCheckedChange = {
                    activity.viewModel.isFilterPowerZero = it
                    activity.viewModel.writeFilterPower()
                }
            )
        }
        // 运动状态检测
        if (compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION, currHandler)) {
            ToggleableItem(
                icon = null,
                title = activity.getString(R.string.motion_state_detection),
                checked = activity.viewModel.isAutoMotionDetect,
                onCheckedChange = {
                    activity.viewModel.isAutoMotionDetect = it
                    activity.viewModel.writeAutomaticSetting()
                }
            )
        }
        // 运动状态检测推广
        if (compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION, currHandler) &&
            activity.viewModel.isAutoMotionDetect) {
            // This view is shown only when motion detection is supported and `isAutoMotionDetect`
            // is true. If the address is still null, `return@Column` ends the column lambda here;
            // because this is the last child, no other row is skipped.
            MotionDetectPromotionView(url = demoAddressState.value ?: return@Column)
        }
    }
}
