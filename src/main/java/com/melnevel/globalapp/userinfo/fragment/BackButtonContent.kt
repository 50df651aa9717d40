/*
 * Composable lambda that draws an icon button showing the fragment's backIcon, whose click runs a
 * BackClickAction bound to the same fragment.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val fragment: UserHrZoneSettingFragment) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        fragment.run {
            IconButton(onClick = BackClickAction(this), content = backIcon)
        }
    }
}
