package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R

/**
 * The radar's live screen: the top bar with link state and battery, the approaching vehicles with the
 * warning bar over them, and the vibration, sound and light-mode buttons below. The screen runs
 * through its pieces: RadarConnectionWatcher on each connection change, AlertSnackWatcher on each
 * alert change and LowBatteryCallback on each battery reading.
 */
@Composable
internal fun RadarRealTimeDetectionScreen(activity: RadarRealTimeDetectionActivity) {
    // Runs once each time this screen enters composition.
    LaunchedEffect(true) {
        OnCreateReadSettingAction(activity).run()
    }
    val mRadarBattery = remember {
        mutableStateOf(0)
    }
    val isShowedLowBattery = remember {
        mutableStateOf(false)
    }
    // The raw level as a fraction, e.g. 45 becomes 0.45. It drives both the bar colour and its width.
    val batteryLevel = mRadarBattery.value / 100.0f
    // Green above 9 % battery, red otherwise
    val mRadarBatteryColor = Color(if (batteryLevel > 0.09f) 0xFF18BA37 else 0xFFFA3E3E)

    // Registered on every recomposition; each callback writes into the same remembered state.
    activity.viewModel.currBleManagerHandler?.manager?.setBatteryCallback(
        LowBatteryCallback(activity, mRadarBattery, isShowedLowBattery)
    )

    // The handler must be set before this screen composes; the non-null assertion throws otherwise.
    val connectStatus = activity.viewModel.currBleManagerHandler!!.deviceConnectStatusLiveData
        .observeAsState(ConnectStatus.DeviceDisconnected)
    // Keyed on the status value, so the watcher runs again only when the status changes.
    LaunchedEffect(key1 = connectStatus.value) {
        RadarConnectionWatcher(activity, connectStatus, isShowedLowBattery).run()
    }
    // Only alert-state changes relaunch this effect; the watcher acts while the radar is ready.
    LaunchedEffect(key1 = activity.viewModel.currentAlertState) {
        AlertSnackWatcher(activity, connectStatus).run()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE5E5E5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            backgroundColor = Color.White,
            contentColor = Color(0xFFFFFFFF),
            elevation = 0.dp,
        ) {
            RadarTopBarActions(activity, connectStatus, mRadarBattery, batteryLevel, mRadarBatteryColor)
        }

        // The inner box reserves 48dp at the bottom so the 48dp control row aligned to
        // BottomCenter does not cover the vehicle view.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFE5E5E5))
                .padding(bottom = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 48.dp)
                    .background(Color(0xFFE5E5E5)),

                contentAlignment = Alignment.TopStart
            ) {
                activity.VehicleView(activity.viewModel.vehicleList)
                // Dismissing clears the warning; reconnecting asks the handler to reconnect a
                // disconnected radar.
                activity.WarningSnackBar(
                    state = activity.viewModel.warningSnackState,
                    onDismissClick = remember(activity) { ResetWarningSnackAction(activity) },
                    onReconnectClick = remember(activity) { ReconnectDeviceAction(activity) }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color(0xFFE5E5E5))
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Icons are picked from the view-model state at composition time.
                val vibrationResId = if (activity.viewModel.isVibrationActivated) {
                    R.mipmap.vib_on
                } else {
                    R.mipmap.vib_off
                }
                val soundResId = if (activity.viewModel.isSoundActivated) {
                    R.mipmap.sound_on
                } else {
                    R.mipmap.sound_off
                }
                // A square 48dp button whose icon is inset 8dp, leaving a 32dp image.
                Button(
                    modifier = Modifier.size(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                    ),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color(0xFFD9D9D9)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    contentPadding = PaddingValues(8.dp),
                    onClick = remember(activity) { ToggleVibrationAction(activity) },
                ) {
                    VibrationIcon(vibrationResId)
                }
                Button(
                    modifier = Modifier.size(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                    ),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color(0xFFD9D9D9)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    contentPadding = PaddingValues(8.dp),
                    onClick = remember(activity) { ToggleSoundAction(activity) },
                ) {
                    SoundIcon(soundResId)
                }
                // The light mode can be changed only once the radar is DeviceReady.
                Button(
                    modifier = Modifier
                        .width(199.dp)
                        .fillMaxHeight(),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                    ),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color(0xFFD9D9D9)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        disabledBackgroundColor = Color.White.copy(alpha = 0.3f),
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = remember(activity) { RadarRealTimeDetectionLightModeAction(activity) },
                    enabled = connectStatus.value == ConnectStatus.DeviceReady
                ) {
                    RadarRealTimeDetectionRowContent(activity, connectStatus)(this)
                }
            }
        }
    }
}
