/*
 * Shows the localized rename-device label as 12 sp text in a fixed, fully opaque color.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

object RenameDeviceText {

    /**
     * Needs a RowScope receiver, so it can only be called where a Row's scope is available; the
     * scope itself is not used.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.rename_device),
            color = Color(0xFF242328),
            fontSize = 12.sp
        )
    }

}
