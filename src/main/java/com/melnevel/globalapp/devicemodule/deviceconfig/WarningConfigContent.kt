/*
 * Builds a scrollable list of alarm settings by reading state from the activity's view model and
 * adding one row for each alarm type that the current handler reports as compatible. Each row
 * passes `activity.WarningItem` an enable flag, a toggle object built on the view model, a label,
 * a fixed range text, the current value formatted with its unit, and a selector object built on
 * `drawerType`. `drawerType` is the same MutableState the caller passed in, so every selector
 * shares it with code outside this list.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.globalapp.devicemodule.base.oneDecimal
import com.melnevel.globalapp.devicemodule.base.twoDecimals
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * Holds no state of its own: every value comes from `activity.viewModel`, and `drawerType` is
 * owned by the caller.
 */
class WarningConfigContent(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>
) {

    /**
     * Calls `remember`, so it must be invoked from within composition, e.g. as `content()` inside
     * a composable body.
     */
    @Composable
    operator fun invoke() {
        // The outer column owns the scroll state, so all rows scroll together.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0XFFF2F2F2))
                .verticalScroll(rememberScrollState())
        ) {
            // The inner white column groups every row into one panel, drawn above the grey outer
            // background.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(vertical = 8.dp)
            ) {
                // Inside `run`, `this` is the view model, so the unqualified threshold fields and
                // the `remember(this)` keys all refer to it. If `currBleManagerHandler` is null,
                // each `?.let` yields null, `== true` is false, and no row is drawn.
                activity.viewModel.run {
                    // Each warning row is shown only when the connected device supports that alarm
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION, it) } == true)
                        // The toggle is rebuilt only when the view model instance changes, and the
                        // selector only when a different `drawerType` state object is passed. A
                        // change to the state's value does not rebuild it.
                        activity.WarningItem(
                            timeThresholdEnable,
                            remember(this) { ToggleTimeThreshold(this) },
                            activity.getString(R.string.time),
                            "[00:01:00, 12:00:00]",
                            DigitalDisplayUtil.secondToTime(timeThreshold),
                            remember(drawerType) { SelectTimeType(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION, it) } == true)
                        // The current value is `getLength()` shown with two decimals, followed by
                        // the same `lengthUnit()` suffix as the range text.
                        activity.WarningItem(
                            distanceThresholdEnable,
                            remember(this) { ToggleDistanceThreshold(this) },
                            activity.getString(R.string.distance),
                            "[1.00, 99.99]" + lengthUnit(),
                            distanceThreshold.getLength().twoDecimals() + lengthUnit(),
                            remember(drawerType) { SelectDistanceType(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_CALORIE_FUNCTION, it) } == true)
                        // The calorie value is the raw number, with no rounding, followed by
                        // "Kcal".
                        activity.WarningItem(
                            calorieThresholdEnable,
                            remember(this) { ToggleCalorieThreshold(this) },
                            activity.getString(R.string.calories),
                            "[1, 999]Kcal",
                            calorieThreshold.toString() + "Kcal",
                            remember(drawerType) { SelectCalorieType(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_SPEED_FUNCTION, it) } == true)
                        // Both speed bounds go through `getComputerSpeed()` and are shown with one
                        // decimal, joined by a dash, with one unit at the end. For example, bounds
                        // of 10 and 35 give "10.0-35.0" plus the unit.
                        activity.WarningItem(
                            speedRangeEnable,
                            remember(this) { ToggleSpeedRange(this) },
                            activity.getString(R.string.speed),
                            "[1, 150]" + speedUnit(),
                            speedRange.lower.getComputerSpeed().oneDecimal() + "-" + speedRange.upper.getComputerSpeed().oneDecimal() + speedUnit(),
                            remember(drawerType) { SelectSpeedType(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_HRM_FUNCTION, it) } == true)
                        // Range fields are shown as `first-last`. For example, a heart rate range
                        // from 60 to 180 gives "60-180bpm".
                        activity.WarningItem(
                            heartRateRangeEnable,
                            remember(this) { HeartRateRangeToggle(this) },
                            activity.getString(R.string.heart_rate),
                            "[30, 250]bpm",
                            "${heartRateRange.first}-${heartRateRange.last}" + "bpm",
                            remember(drawerType) { HeartRateDrawerSelect(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_CAD_FUNCTION, it) } == true)
                        // Cadence uses the same `first-last` format as heart rate, with an "rpm"
                        // suffix.
                        activity.WarningItem(
                            cadenceRangeEnable,
                            remember(this) { CadenceRangeToggle(this) },
                            activity.getString(R.string.cadence),
                            "[1, 250]rpm",
                            "${cadenceRange.first}-${cadenceRange.last}" + "rpm",
                            remember(drawerType) { CadenceDrawerSelect(drawerType) }
                        )
                    if (currBleManagerHandler?.let { compatible(DeviceInformation.FunctionType.ALARM_PWR_FUNCTION, it) } == true)
                        // Unlike the other rows, the power range text has no space after the
                        // comma, and its unit is a lowercase "w".
                        activity.WarningItem(
                            powerRangeEnable,
                            remember(this) { PowerRangeToggle(this) },
                            activity.getString(R.string.power),
                            "[1,2500]w",
                            "${powerRange.first}-${powerRange.last}w",
                            remember(drawerType) { PowerDrawerSelect(drawerType) }
                        )
                }
            }
        }

    }
}
