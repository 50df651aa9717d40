/*
 * Builds, for a given activity, a composable lambda that renders its alarm-setting string resource
 * as Text in subtitle1 style.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal fun AlarmSettingTitle(activity: WarningConfigActivity): @Composable () -> Unit = {
    Text(
        activity.getString(
            R.string.alarm_setting
        ), style = typography.subtitle1
    )
}
