/*
 * Keeps one reusable composable lambda in an object, so every caller shares the same instance,
 * created once on first access.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * Compose lambda wrappers for UserPwrZoneSettingFragment.
 */
internal object ComposableSingletonsUserPwrZoneSettingFragment {
    /**
     * Draws the shared back mipmap as an Image, labelled "back" for accessibility services; it can
     * only be invoked inside composition.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.mipmap.icon_back_common), contentDescription = "back")
    }
}
