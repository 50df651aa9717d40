/*
 * Wraps a fixed label string as a composable RowScope content lambda, so it can be passed where
 * row content is expected; the scope itself goes unused.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Reusable button label row item.
 */
private class ThemeButtonText(
    /** Label content text. */
    private val text: String,
) : @Composable (RowScope) -> Unit {
    /**
     * Render the button label text.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // The label is clipped to one line with an ellipsis, so a long label never makes the row
        // taller.
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
