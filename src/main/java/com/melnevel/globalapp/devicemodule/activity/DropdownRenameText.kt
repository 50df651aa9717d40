/*
 * Draws the localized rename label in 12 sp dark grey text, taking the string from the activity's
 * resources; it can only be called inside a Row.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun RowScope.DropdownRenameText(activity: LinePlanningDetailActivity) {
    Text(
        text = activity.getString(R.string.rename),
        color = Color(0xFF242328),
        fontSize = 12.sp
    )
}
