/*
 * Renders a row with the label of the current light mode and a fixed icon, both dimmed to 30%
 * opacity unless the connection status is DeviceReady.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R

/**
 * Reading connectStatus.value during composition makes this row recompose whenever the connection
 * status changes.
 */
internal class RadarRealTimeDetectionRowContent(
    private val activity: RadarRealTimeDetectionActivity,
    private val connectStatus: State<ConnectStatus>
) {

    @Composable
    operator fun invoke(button: RowScope) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A mode missing from taillightModeMap falls back to the constant-light label, so an
        // unmapped mode still shows text.
        Text(
            text = stringResource(taillightModeMap[activity.viewModel.currentLightMode] ?: R.string.constant_light_mode),
            color = if (connectStatus.value == ConnectStatus.DeviceReady)
                Color(0xFF494A4E)
            else
                Color(0xFF494A4E).copy(alpha = 0.3f),
            fontSize = 16.sp,
        )

        // The icon stays the same for every mode, and its alpha follows the same ready check as
        // the label.
        Image(
            painter = painterResource(id = R.mipmap.breath_mode),
            contentDescription = "nothing",
            modifier = Modifier
                .size(20.dp)
                .alpha(if (connectStatus.value == ConnectStatus.DeviceReady) 1f else 0.3f)
        )
    }
}
