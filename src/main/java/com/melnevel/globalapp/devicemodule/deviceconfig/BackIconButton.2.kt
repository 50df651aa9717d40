package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class BackIconButton(
    private val activity: WarningConfigActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on activity, so recomposition reuses the same click handler instead of building a
        // new one each time.
        val onClick = remember(activity) { OnCreateBackClick(activity) }
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
    }
}
