/*
 * Renders a button label as bold 13sp text in opaque white inside a Row; the caller supplies the
 * surrounding button, its background and its click handling.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * [buttonMessage] 按钮文案
 */
@Composable
internal fun RowScope.ErrorWithButtonText(
    buttonMessage: String
) {
    Text(
        text = buttonMessage,
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
