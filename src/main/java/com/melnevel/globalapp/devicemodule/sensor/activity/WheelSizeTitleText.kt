/*
 * Title text showing the localized wheel diameter string, read through the given activity, in the
 * theme's subtitle1 style.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

@Composable
fun WheelSizeTitleText(activity: WheelSizeSelectActivity) = Text(activity.getString(R.string.wheel_diameter), style = typography.subtitle1)
