/*
 * Composable building blocks for a device screen: a live heart-rate summary and two bottom panels
 * of selectable modes and settings shortcuts. AdvancedHearrateLayout installs a heart-rate
 * callback on the handler's manager. Each valid reading updates remembered state that three
 * SensorValueLabel cells display, and a restartable three-second timer blanks them when readings
 * stop. The panel composables hold no state of their own. They draw what the caller passes in,
 * such as the current SensorModel or whether to show the update dot, and they report taps only
 * through the lambdas they receive.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.manager.HRSManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.theme.dinFamily
import kotlinx.coroutines.delay
import no.nordicsemi.android.ble.data.Data

/**
 * Shows a small grey title above a large value in the DIN font, with a unit beside the value. The
 * start padding is added to the caller's modifier, so every use is indented by 10dp.
 */
@Composable
fun SensorValueLabel(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    unit: String
) {
    Column(modifier = modifier.padding(start = 10.dp)) {
        Text(text = title, color = Color(0xFF7C7C7E), fontSize = 10.sp)
        // Both texts align by baseline, so the 10sp unit sits on the same text line as the 22sp
        // value instead of being centred against it.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = value,
                modifier = Modifier.alignByBaseline(),
                color = Color(0xFF242328),
                fontSize = 22.sp,
                fontFamily = dinFamily
            )
            Text(
                text = unit,
                modifier = Modifier.alignByBaseline(),
                color = Color(0xFF494A4E),
                fontSize = 10.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows current, average and max/min heart rate in one row. A state holder is kept for each
 * displayed string, plus a list of every accepted reading from which the statistics are recomputed
 * on each new value.
 */
@Composable
fun AdvancedHearrateLayout(deviceBleManagerHandler: DeviceBleManagerHandler, versionNumber: Int) {
    val currentHearrate = remember { mutableStateOf("--") }
    val maxHearrate = remember { mutableStateOf("--") }
    val minHearrate = remember { mutableStateOf("--") }
    val averageHearrate = remember { mutableStateOf("--") }
    // A plain list rather than Compose state: changing it triggers no recomposition by itself, and
    // the string states set next to it do that. It is never cleared, so after the three-second
    // reset the next reading shows min, max and average over all readings since this composable
    // entered the composition.
    val listHearrate = remember { ArrayList<Int>() }
    // The timestamp of the last accepted reading; it keys the reset timer below. Its starting
    // value of 0 still launches the timer once on first composition.
    val updateHrTime = remember { mutableStateOf(0L) }

    // The callback is registered once per manager and cleared when this composable leaves the
    // composition. When manager is null, no readings arrive and every value stays "--".
    DisposableEffect(deviceBleManagerHandler.manager) {
        val hrManager = deviceBleManagerHandler.manager
        hrManager?.apply {
            setHrCallBack(object : HRSManager.HRCallback {
                override fun onHeartRateMeasurementReceived(
                    device: BluetoothDevice,
                    hrValue: Int,
                    sensorContact: Boolean?,
                    energyExpended: Int?,
                    rrIntervals: List<Int>?
                ) {
                    // Only readings between 30 and 250 are taken as valid
                    if (hrValue == 0 || hrValue > 250 || hrValue < 30) return
                    // Writing a new timestamp changes the LaunchedEffect key, which cancels the
                    // pending reset and starts a new three-second wait. Two readings in the same
                    // millisecond leave the key unchanged and do not restart it.
                    updateHrTime.value = System.currentTimeMillis()
                    listHearrate.add(hrValue)
                    currentHearrate.value = hrValue.toString()
                    // The list has just been added to, so it is never empty here and the "--"
                    // fallbacks are not reached on this path.
                    minHearrate.value = listHearrate.minOrNull()?.toString() ?: "--"
                    maxHearrate.value = listHearrate.maxOrNull()?.toString() ?: "--"
                    // average() yields a Double and toInt() truncates it. For example, readings 70
                    // and 71 average 70.5 and display as "70".
                    averageHearrate.value = listHearrate.average().toInt().toString()
                }

                // Only the current value is blanked. Min, max and average keep showing the history
                // until the timeout clears them.
                override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
                    currentHearrate.value = "--"
                }
            })
        }
        onDispose {
            // Detaching the callback stops a disposed composition from receiving readings. The
            // same cleanup runs before a new callback is set on a different manager when the key
            // changes.
            hrManager?.setHrCallBack(null)
        }
    }

    // Clear the readings when no valid heart rate arrives within 3 seconds
    LaunchedEffect(updateHrTime.value) {
        // For example, readings at 0 ms and 2000 ms restart the wait twice, so all four values
        // turn to "--" at 5000 ms unless another valid reading arrives first.
        delay(3000)
        currentHearrate.value = "--"
        maxHearrate.value = "--"
        minHearrate.value = "--"
        averageHearrate.value = "--"
    }

    // SpaceBetween spreads the three labels and two 1dp dividers evenly across the padded width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SensorValueLabel(
            title = stringResource(R.string.current_heart_rate),
            value = currentHearrate.value,
            unit = "bmp"
        )

        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(32.dp)
        )

        SensorValueLabel(
            title = stringResource(R.string.avg_heart_rate),
            value = averageHearrate.value,
            unit = "bmp"
        )

        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(32.dp)
        )

        // Max and min share one cell as "max/min". Each half falls back to "--" on its own, and
        // the timeout sets both together, giving "--/--".
        SensorValueLabel(
            title = stringResource(R.string.max_min_hr),
            value = "${maxHearrate.value}/${minHearrate.value}",
            unit = "bmp"
        )
    }
}

/**
 * A bordered selection button with a round icon and a one-line label. When active it fills with
 * the accent colour and shows white text; otherwise it has a white fill with accent-coloured text
 * and border.
 */
@Composable
fun AdvancedHeartRateSelectItem(
    modifier: Modifier = Modifier,
    imageResource: Int,
    text: String,
    accentColor: Color,
    isActivated: Boolean,
    onClick: () -> Unit,
) {
    // The two colours swap with isActivated, so the accent colour shows as either background or
    // text, never both.
    val bgColor = if (isActivated) accentColor else Color.White
    val textColor = if (isActivated) Color.White else accentColor
    Box(
        modifier = modifier
            .height(40.dp)
            .background(bgColor, RoundedCornerShape(4.dp))
            .border(width = 1.dp, color = accentColor, shape = RoundedCornerShape(4.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .height(24.dp)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second positional argument is the content description, passed as null. The image
            // is clipped to a circle and backed with white so the icon stays visible on an
            // accent-coloured fill.
            Image(
                painter = painterResource(imageResource),
                null,
                Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .background(Color.White)
            )
            Text(text, color = textColor, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * A tappable tile with a 48dp icon over a centred grey caption. It can overlay an 8dp dot on the
 * icon's top-end corner.
 */
@Composable
fun FunctionItem(
    modifier: Modifier = Modifier,
    isShowNewVersionDot: Boolean = false,
    imageResource: Int,
    name: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16dp of vertical padding is part of the touch area.
    Column(
        modifier = modifier
            .clickable { onClick() }
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(Modifier.size(48.dp)) {
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )

            // The dot is drawn after the main icon within the same Box, so it paints on top of it.
            if (isShowNewVersionDot) {
                Image(
                    painter = painterResource(id = R.mipmap.dot5),
                    contentDescription = "",
                    Modifier
                        .size(8.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = name,
            color = Color(0xFF7C7C7E),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A bottom sheet panel with two rows of sport-mode buttons and one row of three settings tiles.
 * Selection is controlled by the caller: a tap only invokes onModelChange, and the highlight moves
 * only when a new model is passed back in.
 */
@Composable
fun AdvancedHeartRateFunctionLayout(
    modifier: Modifier = Modifier,
    model: SensorModel,
    isShowNewVersionDot: Boolean,
    onModelChange: (SensorModel) -> Unit,
    onAlertSettingClick: () -> Unit,
    onUpdateClick: () -> Unit,
    onOtherSettingClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.sport_mode),
            color = Color(0xFF494A4E),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) splits each row equally between its two buttons, with 16dp between them.
            // Each button is active only when model equals its own SensorModel value.
            AdvancedHeartRateSelectItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.nornal_icon,
                text = stringResource(R.string.universal),
                accentColor = Color(0xFF008DFA),
                isActivated = model == SensorModel.Common,
                onClick = { onModelChange.invoke(SensorModel.Common) },
            )

            AdvancedHeartRateSelectItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.biking_icon,
                text = stringResource(R.string.sports_type_cycle),
                accentColor = Color(0xFFFABA40),
                isActivated = model == SensorModel.Cycling,
                onClick = { onModelChange.invoke(SensorModel.Cycling) },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            AdvancedHeartRateSelectItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.running_icon,
                text = stringResource(R.string.sports_type_run),
                accentColor = Color(0xFF18BA37),
                isActivated = model == SensorModel.Running,
                onClick = { onModelChange.invoke(SensorModel.Running) },
            )

            AdvancedHeartRateSelectItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.workout_icon,
                text = stringResource(R.string.fitness),
                accentColor = Color(0xFF8023E2),
                isActivated = model == SensorModel.Workout,
                onClick = { onModelChange.invoke(SensorModel.Workout) },
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.device_settings),
            color = Color(0xFF494A4E),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FunctionItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.ic_alarm,
                name = stringResource(R.string.alarm_setting),
                onClick = onAlertSettingClick,
            )

            // Of the three tiles, only the firmware tile receives isShowNewVersionDot; the alarm
            // and other-settings tiles keep the default of no dot.
            FunctionItem(
                modifier = Modifier.weight(1f),
                isShowNewVersionDot = isShowNewVersionDot,
                imageResource = R.mipmap.ic_firmware_upgrade_blue,
                name = stringResource(R.string.firmware_detection),
                onClick = onUpdateClick
            )

            FunctionItem(
                modifier = Modifier.weight(1f),
                imageResource = R.mipmap.ic_other_settings,
                name = stringResource(R.string.other_setting),
                onClick = onOtherSettingClick,
            )
        }
    }
}

/**
 * A settings panel with three shortcut tiles for firmware update, other settings and user warning.
 * It has no mode selection, and the dot flag again applies only to the firmware tile.
 */
@Composable
fun RadarFunctionLayout(
    modifier: Modifier = Modifier,
    isShowNewVersionDot: Boolean,
    onUpdateClick: () -> Unit,
    onOtherSettingClick: () -> Unit,
    onUserWarningClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.device_settings),
            color = Color(0xFF494A4E),
            fontSize = 15.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each tile has a fixed 92dp width rather than a weight, and SpaceBetween places the
        // leftover width in the two gaps between them.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            FunctionItem(
                modifier = Modifier.width(92.dp),
                isShowNewVersionDot = isShowNewVersionDot,
                imageResource = R.mipmap.ic_firmware_upgrade_blue,
                name = stringResource(R.string.firmware_detection),
                onClick = onUpdateClick
            )
            FunctionItem(
                modifier = Modifier.width(92.dp),
                imageResource = R.mipmap.ic_other_settings,
                name = stringResource(R.string.other_setting),
                onClick = onOtherSettingClick
            )
            FunctionItem(
                modifier = Modifier.width(92.dp),
                imageResource = R.mipmap.icon_user_warning,
                name = stringResource(R.string.user_warning),
                onClick = onUserWarningClick
            )
        }
    }
}
