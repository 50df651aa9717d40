/*
 * Shows the screen title, read from the activity's string resources and styled with the theme's
 * subtitle1 typography.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

/**
 * 标题文本
 */
@Composable
internal fun OtherSettingTitle(activity: OtherSettingActivity) {
    Text(
        text = activity.getString(R.string.other_setting),
        style = typography.subtitle1
    )
}
