/*
 * Draws the confirm button's label in a fixed dark color, at half alpha while the button is
 * disabled.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

private class CreateGroupDialogConfirmLabel(
    private val isButtonEnable: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        // isButtonEnable is fixed per instance, so the label's dimming follows whatever value it
        // was built with.
        Text(
            stringResource(R.string.confirm),
            color = if (isButtonEnable) Color(0xFF242328) else Color(0xFF242328).copy(alpha = 0.5F),
            fontSize = 14.sp
        )
    }
}
