/*
 * Renders a fixed cancel label as a composable row slot; the RowScope argument only fits the
 * lambda type and is never used.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class CancelButtonText(private val cancelText: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = cancelText, color = Color(0xFFFF3C1F), fontSize = 14.sp)
    }
}
