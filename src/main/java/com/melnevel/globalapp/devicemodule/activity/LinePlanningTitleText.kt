/*
 * Shows the plan title in bold 18 sp text on a single line, cut off with an ellipsis when it is
 * too long.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class LinePlanningTitleText(private val activity: LinePlanningDetailActivityCn) {
    @Composable
    fun Content() =
        Text(
            text = activity.mViewModel.title.value?: activity.getString(R.string.preview),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
}
