/*
 * Shows the view model's titleString as a bold 18 sp heading, reading the value each time this
 * composable composes.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun OnCreateTitleText(activity: LinePlanningDetailActivity) {
    Text(text = activity.mViewModel.titleString, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
