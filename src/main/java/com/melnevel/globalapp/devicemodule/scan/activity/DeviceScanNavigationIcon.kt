/*
 * Composable that fills the top bar's navigation slot with an auto-mirrored back arrow, which
 * flips in right-to-left layouts.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Back arrow for the top bar; it runs the activity's back handling.
 */
class DeviceScanNavigationIcon(private val activity: DeviceScanActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A BackPressHandler is built for the activity on each recomposition. The icon has no
        // content description, so it has no spoken label.
        IconButton(
            onClick = BackPressHandler(activity)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }

}
