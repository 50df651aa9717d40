/*
 * Top-bar action showing a settings icon button that opens the device scan message screen from the
 * auto-setting activity.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity

class ScanMessageAction internal constructor(private val activity: AutoSettingActivity) : @Composable
(RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Each tap calls the scan message activity's jump helper with this activity and the fixed
        // argument 1.
        IconButton(onClick = {
            DeviceScanMessageActivity.jump(
                activity,
                1
            )
        }, content = @Composable {
            // Unspecified tint draws the settings icon in its own colors.
            Icon(
                Icons.Filled.Settings,
                contentDescription = null,
                tint = Color.Unspecified
            )
        })
    }
}
