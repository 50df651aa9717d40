/*
 * Adds a help icon button to the top bar's action row. Tapping it opens DeviceScanMessageActivity
 * from the scan activity.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.runtime.Composable

class DeviceScanTopBarAction(private val activity: DeviceScanActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The fixed value 9 is passed to jump together with the activity.
        IconButton(onClick = {
            DeviceScanMessageActivity.jump(activity, 9)
        }) {
            // The "help" content description gives the icon a spoken label.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Help,
                contentDescription = "help"
            )
        }
    }
}
