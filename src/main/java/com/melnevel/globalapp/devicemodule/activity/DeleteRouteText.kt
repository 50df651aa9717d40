package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * Label for the delete-route menu entry. It is callable so it fits where a RowScope composable is
 * expected.
 */
internal class DeleteRouteText(private val activity: LinePlanningDetailActivityCn) {
    // Content of the dropdown menu item; the row scope is not used
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            activity.getString(R.string.delete_route),
            color = Color(0xFF242328),
            fontSize = 12.sp
        )
    }
}
