/*
 * Draws the confirm label inside a button row, bold and in opaque white at 16sp, with the text
 * taken from the activity's string resources. Because it is a RowScope extension, it can only be
 * called from a Row-scoped content lambda.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
internal fun RowScope.ConfirmButtonContent(
    activity: PointOfInterestingDetailActivity
) {
    Text(
        text = activity.getString(R.string.confirm),
        style = TextStyle(color = Color(0xffffffff), fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
