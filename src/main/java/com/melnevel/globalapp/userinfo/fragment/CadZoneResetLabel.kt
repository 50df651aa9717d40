/*
 * Reset button label: reset_default text at 15sp in a fixed dark colour, centred vertically.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The RowScope receiver is needed for Modifier.align with a vertical alignment, and Button's
 * content lambda provides it.
 */
@Composable
fun RowScope.CadZoneResetLabel(fragment: UserCadZoneSettingFragment) {
    Text(
        text = fragment.getString(R.string.reset_default),
        fontSize = 15.sp,
        color = Color(0xFF242328),
        modifier = Modifier.align(Alignment.CenterVertically)
    )
}
