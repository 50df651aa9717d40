package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import kotlinx.coroutines.launch

/**
 * Fixed 280dp bottom drawer whose content depends only on the current DrawerType in state.
 */
@Composable
fun BottomDrawerContent(
    activity: OtherSettingActivity,
    state: MutableState<DrawerType>,
    scope: CoroutineScope,
) {
    // Padding comes after background, so the white fill also covers the 16dp bottom padding.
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
        // Only Distance shows a picker; any other DrawerType leaves the column empty.
        when (state.value) {
            DrawerType.Distance -> {
                // The close action is rebuilt on every recomposition, while the select callback is
                // remembered per activity and state.
                DistancePicker(
                    distance = activity.viewModel.lapDistance,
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
 * Shows the picker chosen by drawerType. Every pick or dismiss sets drawerType back to Null, which
 * empties the drawer.
 */
@Composable
internal fun ColumnScope.BottomDrawerContent(
    activity: WarningConfigActivity,
    viewModel: ConfigViewModel,
    drawerType: MutableState<DrawerType>,
    scope: CoroutineScope,
) {
    // Unqualified names such as timeThreshold and saveTimeThreshold resolve to viewModel members.
    with(viewModel) {
        Column(
            Modifier
                .height(280.dp)
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = 16.dp)
        ) {
            when (drawerType.value) {
                DrawerType.Time -> {
                    // The callback is remembered on activity and drawerType only, so it keeps the
                    // viewModel captured when it was first remembered.
                    activity.TimePicker(
                        timeThreshold,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { time ->
                                timeThreshold = time
                                // A null device model counts as not a computer. Otherwise the new
                                // time is kept but saved only when its alert is on.
                                if (activity.connectedDeviceModel?.isComputer() == true || timeThresholdEnable)
                                    saveTimeThreshold()
                                drawerType.value = DrawerType.Null
                            }
                        }
                    )
                }

                DrawerType.Distance -> {
                    activity.DistancePicker(
                        distanceThreshold,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { distance ->
                                distanceThreshold = distance
                                // On a computer the warning data is saved first, even when the
                                // picked distance is zero.
                                if (activity.connectedDeviceModel?.isComputer() == true) saveWarningData(false)
                                // A zero distance on a non-watch device stays disabled and
                                // unsaved. Any other pick enables the alert.
                                if (activity.connectedDeviceModel?.isWatch() == true || distanceThreshold > 0) {
                                    viewModel.distanceThresholdEnable = true
                                    saveDistanceThreshold()
                                }
                                drawerType.value = DrawerType.Null
                            }
                        })
                }

                DrawerType.Calorie -> {
                    activity.CaloriePicker(
                        calorieThreshold,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { calorie ->
                                calorieThreshold = calorie
                                // Here watches, not computers, save even while the calorie alert
                                // is off.
                                if (activity.connectedDeviceModel?.isWatch() == true || calorieThresholdEnable)
                                    saveCalorieThreshold()
                                drawerType.value = DrawerType.Null
                            }
                        })
                }

                // Both stored bounds are converted with getComputerSpeed for display. A pick
                // replaces only the lower bound and keeps the stored upper one.
                DrawerType.Speed -> {
                    activity.SpeedPicker(
                        valueRange = Range(
                            activity.getComputerSpeed(viewModel.speedRange.lower).toDouble(),
                            activity.getComputerSpeed(viewModel.speedRange.upper).toDouble()
                        ),
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { speedRange ->
                                viewModel.speedRange = Range(speedRange.getBandSpeed(), viewModel.speedRange.upper)
                                // On a computer the alert is always enabled, and warning data is
                                // saved before the threshold, as in the distance branch.
                                if (activity.connectedDeviceModel?.isComputer() == true) {
                                    viewModel.speedRangeEnable = true
                                    saveWarningData(false)
                                    saveSpeedThreshold()
                                } else if (speedRangeEnable) {
                                    saveSpeedThreshold()
                                }
                                drawerType.value = DrawerType.Null
                            }
                        }
                    )
                }

                // The offered bounds are 30..251. The picked Range is truncated with toInt, and
                // picking always enables the alert before saving.
                DrawerType.HeartRate -> {
                    activity.AutoSaveInRangePicker(
                        dialogTitle = activity.getString(R.string.heart_rate),
                        unit = "bpm",
                        enableRange = viewModel.heartRateRange,
                        selectedRange = 30..251,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { range ->
                                viewModel.heartRateRange = IntRange(range.lower.toInt(), range.upper.toInt())
                                viewModel.enableHeartRateAlert = true
                                saveHeartRateThreshold()
                                drawerType.value = DrawerType.Null
                            }
                        }
                    )
                }

                // Same flow as heart rate, with offered bounds 1..251.
                DrawerType.Cadence -> {
                    activity.AutoSaveInRangePicker(
                        dialogTitle = activity.getString(R.string.cadence),
                        unit = "rpm",
                        enableRange = viewModel.cadenceRange,
                        selectedRange = 1..251,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { range ->
                                viewModel.cadenceRange = IntRange(range.lower.toInt(), range.upper.toInt())
                                viewModel.enableCadenceAlert = true
                                saveCadenceThreshold()
                                drawerType.value = DrawerType.Null
                            }
                        }
                    )
                }

                // Same flow again, with offered bounds 1..2501.
                DrawerType.Power -> {
                    activity.AutoSaveInRangePicker(
                        dialogTitle = activity.getString(R.string.power),
                        unit = "w",
                        enableRange = viewModel.powerRange,
                        selectedRange = 1..2501,
                        onDismiss = { scope.launch { drawerType.value = DrawerType.Null } },
                        onSelected = remember(activity, drawerType) {
                            { range ->
                                viewModel.powerRange = IntRange(range.lower.toInt(), range.upper.toInt())
                                viewModel.enablePowerAlert = true
                                savePowerThreshold()
                                drawerType.value = DrawerType.Null
                            }
                        }
                    )
                }

                // Null, and any type without a picker here, leaves the drawer empty.
                DrawerType.Null -> {
                }

                else -> {
                }
            }
        }
    }
}
