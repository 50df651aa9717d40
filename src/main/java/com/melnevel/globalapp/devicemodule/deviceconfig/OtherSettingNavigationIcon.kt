/*
 * Renders a back button whose taps go to the activity's standard back handling.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * 导航图标（返回按钮）
 */
@Composable
internal fun OtherSettingNavigationIcon(activity: OtherSettingActivity) {
    IconButton(
        onClick = { activity.onBackPressed() }
    ) {
        BackIcon()
    }
}
