/*
 * Draws an icon button whose click calls onBackClicked on the fragment's listener; while that
 * listener is null, the click does nothing.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class PowerZonesBackButton(private val fragment: UserPwrZoneSettingFragment) {
    @Composable
    operator fun invoke() {
        IconButton(
                onClick = { fragment.listener?.onBackClicked() },
                content = ComposableSingletonsUserPwrZoneSettingFragmentKt.backIcon
                )
    }
}
