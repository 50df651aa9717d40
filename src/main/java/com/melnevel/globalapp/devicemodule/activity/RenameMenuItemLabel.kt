/*
 * Renders the localized rename label for a menu item as 12 sp text in a fully opaque dark colour.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class RenameMenuItemLabel(private val activity: LinePlanningDetailActivityCn) {
    @Composable
    fun RowScope.Content() =
        Text(text = activity.getString(R.string.rename),
            color = Color(0xFF242328), fontSize = 12.sp
        )
}
