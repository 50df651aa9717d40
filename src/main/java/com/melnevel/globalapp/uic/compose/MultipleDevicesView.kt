/*
 * Renders a modal device picker: a translucent full-screen scrim around a centered white card that
 * lists every handler as a selectable row above two buttons. DeviceSelectView keeps the chosen
 * handler as remembered state and gives each row an isSelected flag plus a click callback that
 * replaces that state. Tapping the scrim or the outlined button calls onCancel. The other button
 * passes the handler selected at that moment to onConfirmed. SelectableDeviceItem builds each
 * row's labels from the handler's device info and a version string derived from firmwareCode.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * 多设备中选择单个设置功能的弹窗组件
 *
 * 用法：
 * 1. 局部变量控制是否展示弹窗
 * 2. 传入功能描述
 * 3. 传入所有设备
 */
@ExperimentalCoilApi
@ExperimentalComposeUiApi
@Composable
fun DeviceSelectView(
    handlers: List<DeviceBleManagerHandler>,
    functionDescription: String,
    onCancel: () -> Unit,
    onConfirmed: (handler: DeviceBleManagerHandler) -> Unit
) {
    QiWuTheme {
        // handlers.first() throws NoSuchElementException on an empty list, so callers must pass at
        // least one handler; the key-less remember keeps this selection across recompositions even
        // if a different list is passed later.
        var selectedHandler by remember { mutableStateOf(handlers.first()) }
        // Clicks that land on the dimmed area outside the card, including the 24dp side padding,
        // dismiss the picker through onCancel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickable(onClick = onCancel)
                .padding(horizontal = 24.dp)
        ) {
            // The card registers its own no-op click with no indication, so taps inside it are
            // consumed here and do not reach the scrim's onCancel handler.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    }
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 22.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = functionDescription,
                        modifier = Modifier.align(Alignment.Start),
                        color = Color(0xFF242328),
                        fontSize = 15.sp
                    )
                    Column(
                        modifier = Modifier.background(
                            Color(0x80F2F2F2),
                            shape = RoundedCornerShape(4.dp)
                        ),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // One row per handler in list order; selection is decided with ==, so
                        // handlers that compare equal would all show as selected.
                        for (deviceBleHandler in handlers) {
                            SelectableDeviceItem(
                                deviceBleHandler,
                                deviceBleHandler == selectedHandler
                            ) {
                                // Writing the state triggers recomposition, which moves the radio
                                // mark to the tapped row.
                                selectedHandler = deviceBleHandler
                            }
                        }
                    }
                    // Both buttons take weight 1f, so they split the width left after the 16dp
                    // spacer equally.
                    Row(
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth(), horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Flat outlined cancel button: white background, gray 1dp border and zero
                        // elevation.
                        Button(
                            onClick = onCancel,
                            Modifier.weight(1f),
                            border = BorderStroke(1.dp, Color(0xFF7C7C7E)),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                            elevation = ButtonDefaults.elevation(0.dp)
                        ) {
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // The lambda reads selectedHandler when clicked, so it reports the latest
                        // choice rather than the one at first composition.
                        Button(
                            onClick = { onConfirmed.invoke(selectedHandler) },
                            Modifier.weight(1f)
                        ) {
                        }
                    }
                }
            }
        }
    }
}

/**
 * 设备选项
 */
@ExperimentalCoilApi
@ExperimentalComposeUiApi
@Composable
fun SelectableDeviceItem(handler: DeviceBleManagerHandler, isSelected: Boolean, onClick: () -> Unit) {
    // Stays empty when firmwareCode has too few digits for the formatting below.
    var firmwareVersionString = ""
    try {
        // Two-digit codes become "V0.xy", e.g. 12 gives "V0.12"; larger codes take the first three
        // digits as "Vx.yz", e.g. 123 gives "V1.23" and 1234 also gives "V1.23". A single-digit
        // code such as 5 makes index 1 throw ArrayIndexOutOfBoundsException, which is caught so
        // the version text stays empty.
        if (handler.firmwareCode < 100) {
            firmwareVersionString =
                "V0." + handler.firmwareCode.toString().toCharArray()[0] + handler.firmwareCode.toString()
                    .toCharArray()[1]
        } else {
            firmwareVersionString =
                "V" + handler.firmwareCode.toString().toCharArray()[0] + "." + handler.firmwareCode.toString()
                    .toCharArray()[1] + handler.firmwareCode.toString().toCharArray()[2]
        }
    } catch (e: ArrayIndexOutOfBoundsException) {

    }

    // Prefers the nickname and falls back to deviceName when the nickname is null, empty or
    // whitespace; if both are null the title shows as an empty string.
    var name = handler.deviceInfo?.deviceNickname
    if (name.isNullOrBlank()) {
        name = handler.deviceInfo?.deviceName
    }
    // The whole 48dp row and the radio button share the same onClick, so tapping anywhere on the
    // row selects it.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        RadioButton(
            selected = isSelected, onClick = onClick, modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
        )

        val smallImageUrl = handler.deviceInfo!!.smallImageUrl
        // Coil loads the small image URL asynchronously and remembers the painter across
        // recompositions; the empty builder adds no request options.
        val painter = rememberImagePainter(data = smallImageUrl) {}
        // The white circle is drawn at the full 40dp, while scale shrinks only the image inside it
        // to 80%, leaving a white margin around the picture.
        Image(
            painter = painter, contentDescription = "",
            modifier = Modifier
                .background(Color.White, CircleShape)
                .size(40.dp)
                .scale(0.8f)
        )
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Text(text = name.orEmpty())
            // The subtitle always repeats deviceName next to the version, so when the nickname is
            // blank the same name appears on both lines.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                Text(
                    text = handler.deviceInfo?.deviceName.orEmpty(),
                    color = Color(0xFF7C7C7E),
                    fontSize = 10.sp
                )
                Text(text = firmwareVersionString, color = Color(0xFF7C7C7E), fontSize = 10.sp)
            }
        }
    }
}
