package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontal progress bar with rounded ends: the track in [backgroundColor] and, over it, the
 * filled part in [progressBarColor]. [progress] is a 0..1 fraction; values outside are drawn as
 * empty or full. The default corner makes both ends fully round at the usual bar heights.
 */
@Composable
fun LinearRoundedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    progressBarColor: Color = Color(0xFFFF3C1F),
    backgroundColor: Color = Color(0xFFF2F2F2),
    cornerRadius: Dp = 6.dp,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Box(modifier = modifier.clip(shape).background(backgroundColor, shape)) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(progressBarColor, shape)
        )
    }
}
