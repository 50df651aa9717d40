package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * Shared composable content used by the radar light mode selection dialog.
 */
object ComposableSingletonsSelectRadarLightModeDialog {

    // Close icon of the dialog
    internal val closeIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_close_dialog),
            contentDescription = "close"
        )
    }
}
