/*
 * Draws a 24dp square with 4dp rounded corners, filled with a color built from the model's
 * modeColor field.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.bean.Config

@Composable
fun ModelColorSwatch(model: Config.mode_msg) {
    // The color passed to Color(Long) is modeColor plus a fixed Long constant, and Compose reads
    // that sum as a packed ARGB value.
    Spacer(
        modifier = Modifier
            .background(color = Color(4278190080L + model.modeColor), shape = RoundedCornerShape(4.dp))
            .size(24.dp)
    )
}
