/*
 * Turns the view model's alert level into a warning snack on the radar activity, but only while
 * the connection is DeviceReady. Levels 1 and 2 also play sound and vibration, level 0 shows Safe
 * briefly, and any other value changes nothing.
 */
package com.melnevel.globalapp.main.radar

import android.util.Log
import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import kotlinx.coroutines.delay

internal class AlertSnackWatcher(
    private val activity: RadarRealTimeDetectionActivity,
    private val connectStatus: State<ConnectStatus>,
) {
    suspend fun run() {
        Log.e("viewModel.currentAlertState", "${activity.viewModel.currentAlertState}")
        if (connectStatus.value != ConnectStatus.DeviceReady) {
            return
        }
        when (activity.viewModel.currentAlertState) {
            0 -> {
                activity.viewModel.warningSnackState = WarningSnackState.Safe
                // Keeps Safe visible for 2000 ms before clearing it, while levels 1 and 2 leave
                // their state set.
                delay(2000)
                activity.viewModel.warningSnackState = WarningSnackState.None
            }

            1 -> {
                activity.playSoundAndVibrate(1)
                activity.viewModel.warningSnackState = WarningSnackState.SlowIncoming
            }

            2 -> {
                activity.playSoundAndVibrate(2)
                activity.viewModel.warningSnackState = WarningSnackState.FastIncoming
            }
        }
    }
}
