/*
 * Draws the auto-sync settings row: a bordered card 48dp tall with an icon and a one-line label on
 * the left and a switch pinned to the right edge. The switch shows the caller's checked value and
 * reports taps through a no-argument callback, so the caller owns the toggle state and must change
 * it itself.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The fragment is used only to look up the label string.
 */
@Composable
fun AutoSynchronizeTab(checked: Boolean, onCheckedChange: () -> Unit, fragment: DeviceManagementFragment) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp),
        shape = RoundedCornerShape(4.dp),
        elevation = 0.dp,
        border = BorderStroke(width = 0.5.dp, color = Color(0xFFD9D9D9))
    ) {
        // A Box rather than a single Row lets the switch sit over the row and align to the end,
        // whatever the label's width.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painterResource(R.mipmap.ic_automatic_synchronization),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The label fills the width but keeps 35dp clear at the end, so a long label is
                // cut with an ellipsis before it reaches the switch instead of drawing beneath it.
                Text(
                    text = fragment.getString(R.string.activity_auto_sync),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 35.dp),
                    color = Color(0xFF494A4E),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The switch's new Boolean is discarded and only checked is displayed, so if the
            // caller does not change that value the switch stays where it was.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange() },
                modifier = Modifier.align(Alignment.CenterEnd),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                )
            )
        }
    }
}
