/*
 * Shows a hint telling the user to long-press on the map to add an auxiliary point: a tap-gesture
 * image above centred white text, read from the activity's string resources.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * Keeps the activity only to read a localized string. Calling an instance emits the composable, so
 * the call must be made from inside composable code.
 */
internal class PointOfInterestingDetailActivityTapHint(
    private val activity: PointOfInterestingDetailActivity
) {
    @Composable
    operator fun invoke() {
        // The column fills all available space with 16dp of padding and centres its children
        // horizontally. spacedBy adds 12dp between the image and the text but aligns them to the
        // top, so they are not centred vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.tap_gesture),
                contentDescription = "tap icon",
                modifier = Modifier.size(48.dp)
            )

            Text(
                activity.getString(R.string.long_press_to_add_auxiliary_point),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
