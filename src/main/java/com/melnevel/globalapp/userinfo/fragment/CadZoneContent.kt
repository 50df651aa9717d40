/*
 * Lays out the zone settings screen as a column: a top bar with the interval title and back arrow,
 * then a button that resets the six zone lower bounds to their defaults.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

@Composable
fun CadZoneContent(
    fragment: UserCadZoneSettingFragment,
    view: ComposeView
) {
    Column {
        TopAppBar(
            title = { CadZoneIntervalTitle(fragment) },
            navigationIcon = { CadZoneBackButton(fragment) }
        )
        Button(onClick = CadZoneResetDefaults(fragment)) {
            CadZoneResetLabel(fragment)
        }
    }
}
