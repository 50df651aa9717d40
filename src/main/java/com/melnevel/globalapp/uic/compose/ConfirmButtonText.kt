/*
 * Renders the confirm label as a composable row slot; only its color reflects whether confirm is
 * enabled, and it handles no clicks.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class ConfirmButtonText(
    private val isConfirmEnable: Boolean,
    private val confirmText: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // When disabled, the text keeps the same color at alpha 0.5.
        Text(
            text = confirmText,
            color = if (isConfirmEnable) Color(0xFFFF3C1F) else Color(0xFFFF3C1F).copy(alpha = 0.5f),
            fontSize = 14.sp
        )
    }
}
