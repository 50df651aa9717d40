/*
 * Reacts to the BLE connection status and returns at once when disconnected. On DeviceReady it
 * clears the snack, reads battery and settings, and turns the radar on. Any other status shows
 * Disconnected after two seconds and clears shared state.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.ktx.turnOnOrOffTheRadar
import kotlinx.coroutines.delay

internal class RadarConnectionWatcher(
    private val activity: RadarRealTimeDetectionActivity,
    private val connectStatus: State<ConnectStatus>,
    private val isShowedLowBattery: MutableState<Boolean>,
) {
    suspend fun run() {
        when (connectStatus.value) {
            ConnectStatus.DeviceDisconnected -> return
            ConnectStatus.DeviceReady -> {
                // runCatching swallows any failure, so errors from the manager calls or the await
                // never escape run, and a null manager simply skips those calls.
                runCatching {
                    activity.viewModel.warningSnackState = WarningSnackState.None
                    activity.viewModel.currBleManagerHandler?.manager?.readBattery()
                    activity.viewModel.readSetting()
                    activity.viewModel.currBleManagerHandler?.manager?.turnOnOrOffTheRadar(true)
                        ?.await()
                }
            }

            else -> {
                delay(2000)
                activity.viewModel.warningSnackState = WarningSnackState.Disconnected
                // Re-arms the one-time low-battery warning for the next connection.
                isShowedLowBattery.value = false
                activity.viewModel.vehicleList.clear()
            }
        }
    }
}
