/*
 * Fills the bottom drawer of two settings screens with the picker chosen by the current
 * DrawerType. Each picker gets a cancel action and a pick handler, and the handlers are remembered
 * by their inputs so recomposition reuses the same instances. The OtherSettingActivity version
 * offers only the lap distance picker. The WarningConfigActivity version offers time, distance,
 * calorie, speed and range pickers for alarm thresholds. For any other DrawerType, including Null,
 * the column stays empty at its fixed 280 dp height.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.DistancePicker
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottomDrawerContent(
    activity: OtherSettingActivity,
    state: MutableState<DrawerType>,
    scope: CoroutineScope,
) {
    // Background comes before the bottom padding, so the 16 dp padded strip is painted white too.
    val modifier = Modifier
        .height(280.dp)
        .fillMaxWidth()
        .background(Color.White)
        .padding(bottom = 16.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading state.value here subscribes this composable, so when LapDistanceSelect sets the
        // state to Null the drawer recomposes empty.
        when (state.value) {
            DrawerType.Distance -> {
                // DrawerCloseAction launches resetDrawerTask on scope for a dismiss, while
                // LapDistanceSelect handles a pick and resets the state itself.
                DistancePicker(
                    activity.viewModel.lapDistance,
                    unit = activity.lengthUnit(),
                    DrawerCloseAction(scope, state),
                    remember(activity, state) { LapDistanceSelect(activity, state) }
                )

            }

            else -> {

            }
        }

    }
}


/**
 * Shows the picker chosen by drawerType. A pick stores the value in viewModel (the picker then
 * writes the alarm settings to the device) and sets drawerType back to Null, which empties the
 * drawer; a dismiss only empties it.
 */
@Composable
internal fun BottomDrawerContent(
    activity: WarningConfigActivity,
    viewModel: ConfigViewModel,
    drawerType: MutableState<DrawerType>,
    scope: CoroutineScope,
) {
    Column(
        Modifier
            .height(280.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp)
    ) {
        // One cancel action is built per scope and drawerType and shared by every picker below.
        val onCancel = remember(scope, drawerType) { WarningPickerCancelAction(scope, drawerType) }
        when (drawerType.value) {
            // Each pick handler is keyed on activity and drawerType, so a new instance is made
            // only when one of them changes.
            DrawerType.Time -> activity.TimePicker(
                viewModel.timeThreshold, onCancel, remember(activity, drawerType) { TimeThresholdChange(activity, drawerType) }
            )

            DrawerType.Distance -> activity.DistancePicker(
                viewModel.distanceThreshold, onCancel, remember(activity, drawerType) { DistanceThresholdChange(activity, drawerType) }
            )

            DrawerType.Calorie -> activity.CaloriePicker(
                viewModel.calorieThreshold, onCancel, remember(activity, drawerType) { CalorieThresholdSetter(activity, drawerType) }
            )

            // Both stored bounds are converted with getComputerSpeed for display; SpeedRangeSetter
            // converts the picked bounds back.
            DrawerType.Speed -> activity.SpeedPicker(
                with(viewModel) {
                    Range(speedRange.lower.getComputerSpeed().toDouble(), speedRange.upper.getComputerSpeed().toDouble())
                },
                onCancel, remember(activity, drawerType) { SpeedRangeSetter(activity, drawerType) }
            )

            // The offered bounds are 30..251, 1..251 and 1..2501.
            DrawerType.HeartRate -> activity.AutoSaveInRangePicker(
                activity.getString(R.string.heart_rate), "bpm", viewModel.heartRateRange, 30..251,
                onCancel, remember(activity, drawerType) { HeartRateRangeChange(activity, drawerType) }
            )

            DrawerType.Cadence -> activity.AutoSaveInRangePicker(
                activity.getString(R.string.cadence), "rpm", viewModel.cadenceRange, 1..251,
                onCancel, remember(activity, drawerType) { CadenceRangeChange(activity, drawerType) }
            )

            DrawerType.Power -> activity.AutoSaveInRangePicker(
                activity.getString(R.string.power), "w", viewModel.powerRange, 1..2501,
                onCancel, remember(activity, drawerType) { PowerRangeChange(activity, drawerType) }
            )

            else -> {
            }
        }
    }
}
