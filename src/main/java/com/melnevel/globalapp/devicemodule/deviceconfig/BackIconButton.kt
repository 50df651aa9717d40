/*
 * Provides back-arrow buttons as composable function objects for the auto-setting and
 * warning-config screens.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

// 返回按钮
class BackIconButton(private val activity: AutoSettingActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Taps call the activity's back handling; the icon has no content description, and an
        // unspecified tint keeps its drawn colors.
        IconButton(onClick = { activity.onBackPressed() }, content = @Composable {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.Unspecified)
        })
    }
}


internal class WarningConfigNavigationIcon(
    private val activity: WarningConfigActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered per activity, so recomposition reuses one click handler instead of building a
        // new one.
        val onClick = remember(activity) { NavigateBackClick(activity) }
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
    }
}
