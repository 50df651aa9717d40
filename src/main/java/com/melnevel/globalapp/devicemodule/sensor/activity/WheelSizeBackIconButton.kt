/*
 * Back icon button that calls the activity's onBackPressed through a click handler remembered per
 * activity.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun WheelSizeBackIconButton(activity: WheelSizeSelectActivity) = IconButton(onClick = remember(activity) { WheelSizeBackAction(activity) }) {
}
