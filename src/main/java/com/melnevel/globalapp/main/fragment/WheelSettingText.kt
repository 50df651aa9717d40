/*
 * Shows the localized wheel-setting label as 15 sp text, larger than the other labels and in
 * another opaque color.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

object WheelSettingText {

    /**
     * Needs a RowScope receiver, so it can only be called where a Row's scope is available; the
     * scope itself is not used.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.wheel_setting),
            color = Color(0xFF494A4E),
            fontSize = 15.sp
        )
    }

}
