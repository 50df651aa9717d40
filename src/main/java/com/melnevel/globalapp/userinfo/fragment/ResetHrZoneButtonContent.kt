/*
 * Supplies the reset-to-default button label as a row-scoped composable, with the text read from
 * the fragment's string resources.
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

internal class ResetHrZoneButtonContent(private val fragment: UserHrZoneSettingFragment) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            fragment.getString(R.string.reset_default),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color(0xFF242328),
            fontSize = 15.sp
        )
    }
}
