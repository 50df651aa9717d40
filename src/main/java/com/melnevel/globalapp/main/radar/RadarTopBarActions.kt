/*
 * Draws the radar screen's top bar in a full-width box 56 dp tall: a back button at the left edge,
 * a connection image in the centre and a battery gauge at the right. The caller supplies the
 * connection state and battery values. Reading connectStatus.value and batterInt.value during
 * composition makes the bar recompose when either changes. Clicks on the back button go to a
 * BackPressHandler built from the activity.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R

@Composable
internal fun RowScope.RadarTopBarActions(
    activity: RadarRealTimeDetectionActivity,
    connectStatus: State<ConnectStatus>,
    batterInt: MutableState<Int>,
    batteryPercentPercentage: Float,
    batteryBackgroundColor: Color
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
    ) {
        IconButton(
            onClick = BackPressHandler(activity),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.dp)
        ) {
            Icon(
                painterResource(id = R.mipmap.ic_landscape_back),
                contentDescription = "Back",
            )
        }

        Image(
            painter = painterResource(
                id = when (connectStatus.value) {
                    // Only DeviceReady shows the connected image; every other status shows the
                    // disconnected one.
                    ConnectStatus.DeviceReady -> R.mipmap.radar_connected
                    else -> R.mipmap.radar_disconnected
                }
            ),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Center)
        )

        val currentBatter = batterInt.value
        // A value of 0 hides the whole gauge, outline included; any other value, negative ones
        // too, shows it.
        if (currentBatter != 0) {
            // Inside this 27 by 20 dp box the fill is inset 4 dp left, 5 dp right and 6.5 dp top
            // and bottom, leaving 18 by 7 dp; batteryPercentPercentage is the fraction of that 18
            // dp it covers, so 0.5 gives 9 dp.
            Box(
                modifier = Modifier
                    .size(width = 27.dp, height = 20.dp)
                    .align(Alignment.CenterEnd)
            ) {
                // The outline fills the box, and the fill drawn after it sits on top.
                Image(
                    painter = painterResource(id = R.mipmap.outline_battery),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // Fill level drawn inside the battery outline.
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 4.dp, end = 5.dp)
                        .padding(vertical = 6.5.dp)
                        .fillMaxWidth(batteryPercentPercentage)
                        .background(
                            batteryBackgroundColor,
                            shape = RoundedCornerShape(1.dp)
                        )
                )
            }
        }
    }
}
