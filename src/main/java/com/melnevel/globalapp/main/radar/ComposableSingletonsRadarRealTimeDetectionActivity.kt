package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Shared composable content used by the radar real-time detection screen.
 */
object ComposableSingletonsRadarRealTimeDetectionActivity {

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_black),
            contentDescription = "back",
            modifier = Modifier.size(24.dp)
        )
    }
}
