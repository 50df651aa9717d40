/*
 * Adds an icon button to a top-bar row that opens the device scan message screen from this
 * activity, passing 2 as its argument.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity

/**
 * 顶部操作区域（跳转到设备扫描信息页）
 */
@Composable
internal fun RowScope.OtherSettingActions(activity: OtherSettingActivity) {
    IconButton(
        onClick = { DeviceScanMessageActivity.jump(activity, 2) }
    ) {
        ActionIcon()
    }
}
