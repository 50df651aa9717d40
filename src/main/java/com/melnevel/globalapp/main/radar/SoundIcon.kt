/*
 * Draws the image whose resource id the caller passes, with "sound" as its content description;
 * picking the id is left to the caller.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun RowScope.SoundIcon(soundImageResource: Int) {
    Image(
        painter = painterResource(
            soundImageResource
        ),
        contentDescription = "sound"
    )
}
