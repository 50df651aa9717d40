/*
 * Draws the image for the caller's resource id, described as "vibration". Unlike SoundIcon it uses
 * fillMaxSize, so its bounds take all the space the parent allows.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
internal fun RowScope.VibrationIcon(vibrationImageResource: Int) {
    Image(
        painter = painterResource(
            vibrationImageResource
        ),
        contentDescription = "vibration",
        modifier = Modifier.fillMaxSize()
    )
}
