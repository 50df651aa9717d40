/*
 * Composable row content that shows the given title as text in the theme's h4 style, with its
 * color overridden by a fixed ARGB value.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.theme.typography

private class ConfirmTitle(
    private val title: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = title, style = typography.h4.copy(color = Color(0xde000000)))
    }
}
