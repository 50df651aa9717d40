package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.manager.BatteryManager
import com.melnevel.globalapp.R

@Composable
internal fun RadarRealTimeDetectionScreen(activity: RadarRealTimeDetectionActivity) {
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(true) {
        // LaunchedEffect(true) runs once each time this screen enters composition. Clearing the
        // extra means a recreated activity with the same intent asks for permissions instead of
        // reconnecting again.
        if (activity.intent.getBooleanExtra("isReConnect", false)) {
            activity.intent.putExtra("isReConnect", false)
            activity.reConnectDevices()
        } else {
            activity.requestPermissions()
        }
    }
    val mRadarBattery = remember {
        mutableStateOf(0)
    }
    // The raw level as a fraction, e.g. 45 becomes 0.45. It drives both the bar colour and the bar
    // height below.
    val batteryLevel = mRadarBattery.value / 100.0f
    // Green above 9 % battery, red otherwise
    val mRadarBatteryColor = Color(if (batteryLevel > 0.09f) 0xFF18BA37 else 0xFFFA3E3E)
    val mRadarBatteryEnable = remember {
        mutableStateOf(false)
    }

    // This runs on every recomposition and registers a fresh callback each time. Each callback
    // writes into the same remembered state, so updates always reach this screen.
    activity.viewModel.currBleManagerHandler?.manager?.setBatteryCallback(object :
        BatteryManager.BatteryCallback {
        override fun onBatteryLevelChange(battery: Int) {
            mRadarBattery.value = battery
            mRadarBatteryEnable.value = true
        }
    })

    // The handler must be set before this screen composes; the non-null assertion throws
    // otherwise.
    val connectStatus = activity.viewModel.currBleManagerHandler!!.deviceConnectStatusLiveData.observeAsState()
    // Keyed on the status value, so the effect relaunches only when the status changes. Two equal
    // emissions in a row do nothing.
    LaunchedEffect(key1 = connectStatus.value) {
        when (connectStatus.value) {
            ConnectStatus.DevicesInit -> {
                activity.bleConnectDialog =
                    activity.getText(R.string.ble_connect_state_scanning)
                        .toString()
            }

            ConnectStatus.BLEManagerBroadCastListening ->
                Unit

            // Broadcast setup failed, so the spinner stops and the error text becomes the alert
            // title.
            ConnectStatus.BLEManagerBroadCastInitError -> {
                activity.stopConnecting()
                activity.alertTitle = activity.getText(R.string.ble_connect_state_error)
                    .toString()
            }

            // Resets the flag so it turns true again only when the next battery reading arrives.
            ConnectStatus.ConnectedSuccess -> {
                activity.stopConnecting()
                mRadarBatteryEnable.value = false
            }

            // The connecting state stops and the alert title is set before the disconnect starts
            // on its own thread.
            ConnectStatus.ConnectedFailed -> {
                activity.stopConnecting()
                activity.alertTitle =
                    activity.getText(R.string.ble_connect_state_failed).toString()

                activity.disconnectInThread()
            }

            // An empty label leaves the connect button with no text once broadcasting closes.
            ConnectStatus.BLEManagerBroadCastClosed -> {
                activity.bleConnectDialog = ""
            }
            else -> {}
        }

    }



    // Only alert-state changes relaunch this effect, and the connection status is read when it
    // launches. An alert state set before DeviceReady is not handled until the alert state changes
    // again.
    LaunchedEffect(key1 = activity.viewModel.currentAlertState) {
        // Alert changes are only handled while the radar is ready
        if (connectStatus.value == ConnectStatus.DeviceReady) {
            activity.viewModel.handleAlertLogic()
        }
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
        ){

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                ) {
                    Text(
                        modifier = Modifier
                            .width(198.dp)
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp),
                        text = "SPEED(Km/h):${activity.viewModel.speed}",
                        color = Color(0xFF51615B),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        modifier = Modifier
                            .width(89.dp)
                            .advancedShadow(
                                Color(0xff000000),
                                alpha = 0.25f,
                                cornersRadius = 4.dp,
                                shadowBlurRadius = 4.dp,
                                offsetX = 0.dp,
                                offsetY = 0.dp
                            )
                            .background(Color(0xFFFFFFFF))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                            .align(Alignment.CenterVertically),
                        text = "DISTANCE:${activity.viewModel.distance}",
                        color = Color(mRadarBatteryColor.value),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    Row(
                        modifier = Modifier
                            .width(70.dp)
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            text = "BATTERY:",
                            color = Color(0xFF51615B),
                            fontSize = 12.sp
                        )
                        // The battery chip is dimmed to 30 % alpha unless the radar is
                        // DeviceReady.
                        val buttonEnable = connectStatus.value == ConnectStatus.DeviceReady
                        val batteryBGColor = if (buttonEnable) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.3f)
                        }
                        // With enabled = false this button is display-only and onClick never
                        // fires. Because of that, disabledBackgroundColor is the colour actually
                        // drawn, so it is given the same dimmed colour.
                        Button(
                            modifier = Modifier.height(16.dp),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 0.dp,
                                disabledElevation = 0.dp,
                                hoveredElevation = 0.dp,
                            ),
                            shape = RoundedCornerShape(4.dp),
                            border = BorderStroke(1.dp, Color(0xFFB6C6C0)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = batteryBGColor,
                                disabledBackgroundColor = batteryBGColor,
                            ),
                            contentPadding = PaddingValues(0.dp),
                            onClick = { },
                            enabled = false,
                        ) {
                            // The text follows the same rule as the chip background: full colour
                            // only when DeviceReady.
                            val batteryTextColor = if (buttonEnable) {
                                Color(0xFF51615B)
                            } else {
                                Color(0xFF51615B).copy(alpha = 0.3f)
                            }
                            Row(
                            ) {
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .fillMaxHeight(),
                                    text = "${mRadarBattery.value}",
                                    color = batteryTextColor,
                                    fontSize = 10.sp,
                                )
                                Row(
                                    modifier = Modifier
                                        .padding(start = 2.dp, end = 1.dp)
                                        .align(Alignment.CenterVertically)
                                        .size(9.dp, 10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The fill height is 8dp scaled by the level, e.g. 45 gives
                                    // 3.6dp. It is aligned to the bottom of its 10dp row, so the
                                    // bar fills upward.
                                    Box(
                                        modifier = Modifier
                                            .background(
                                                color = mRadarBatteryColor,
                                                shape = RoundedCornerShape(1.dp)
                                            )
                                            .width(8.dp)
                                            .height(8.dp * batteryLevel)
                                            .align(Alignment.Bottom),
                                    )
                                }
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically),
                                    text = "mV",
                                    color = batteryTextColor,
                                    fontSize = 10.sp
                                )
                            }
                        }

                    }
                    Spacer(modifier = Modifier.width(1.dp))

                    Spacer(modifier = Modifier.width(11.dp))
                    Text(
                        modifier = Modifier
                            .width(90.dp)
                            .align(Alignment.CenterVertically)
                            .padding(start = 0.dp),
                        text = "TIME:${activity.viewModel.time}",
                        color = Color(0xFF51615B),
                        fontSize = 12.sp
                    )
                }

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
                activity.VehicleView(vehicleList = activity.viewModel.vehicleList)
                // The button opens the radar BLE connect flow and then sets the alert title.
                // Dismissing stops discovery and turns off both the courtesy sound and the alert
                // flag.
                activity.WarningSnackBar(
                    warningSnackState = activity.viewModel.warningSnackState,
                    onButtonClick = {
                        activity.goToRadarBLEConnect()
                        activity.alertTitle =
                            activity.getText(R.string.ble_connect_title).toString()

                    },
                    onDismiss = {
                        activity.stopDiscovery()
                        activity.isPlayCourtesySound = false
                        activity.isShowAlert = false
                    }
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
                // Icons are picked from the view-model state at composition time. A toggle shows
                // up only once that state change triggers a recomposition.
                val vibrationResId = if (activity.viewModel.isVibrationActivated()) {
                    R.mipmap.vib_on
                } else {
                    R.mipmap.vib_off
                }
                val soundResId = if (activity.viewModel.isSoundActivated()) {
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
                    contentPadding = PaddingValues(0.dp),
                    onClick = {
                        activity.toggleVibration()
                    },
                ) {
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        bitmap = ImageBitmap.imageResource(
                            id = vibrationResId,
                        ),
                        contentDescription = null
                    )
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
                    contentPadding = PaddingValues(0.dp),
                    onClick = {
                        activity.toggleSound()
                    },
                ) {
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        bitmap = ImageBitmap.imageResource(
                            id = soundResId,
                        ),
                        contentDescription = null
                    )
                }
                // Connecting is only possible once the radar is DeviceReady; in any other state
                // the button is disabled and startConnect cannot be called from here.
                val connectButtonEnabled =
                    connectStatus.value == ConnectStatus.DeviceReady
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
                    onClick = {
                        activity.startConnect()
                    },
                    enabled = connectButtonEnabled
                ) {
                    // The label colour matches the enabled state: full colour when DeviceReady, 30
                    // % alpha otherwise.
                    val textColor = if (connectStatus.value == ConnectStatus.DeviceReady) {
                        Color(0xFF51615B)
                    } else {
                        Color(0xFF51615B).copy(alpha = 0.3f)
                    }
                    Row(
                    ) {

                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .fillMaxHeight(),
                            textAlign = TextAlign.Center,
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = textColor)) {
                                    // Shows whatever status text the connect-status effect last
                                    // stored, e.g. the scanning text after DevicesInit, or nothing
                                    // after BLEManagerBroadCastClosed.
                                    append(activity.bleConnectDialog)
                                }
                            },
                            fontSize = 12.sp,
                        )
                        Box(
                            modifier = Modifier
                                .padding(start = 2.dp, end = 1.dp)
                                .align(Alignment.CenterVertically)
                                .size(14.dp, 13.dp),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            val connectIconResID = if (connectStatus.value == ConnectStatus.DeviceReady) {
                                R.mipmap.ubicacion
                            } else {
                                R.mipmap.ubicacion
                            }
                            Image(
                                modifier = Modifier
                                    .width(13.dp)
                                    .height(13.dp),
                                bitmap = ImageBitmap.imageResource(
                                    id = connectIconResID,
                                ),
                                contentDescription = null
                            )
                        }

                    }
                }
            }
        }
    }
}
