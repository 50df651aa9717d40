/*
 * Holds composable lambdas that each draw one fixed mipmap image, so callers can pass them
 * wherever an icon slot expects content.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/** 共享的 Compose 图标内容。 */
internal val backIcon: @Composable () -> Unit = {
    Image(painterResource(R.mipmap.icon_back_common), contentDescription = "back")
}

/**
 * Like backIcon, it sets a content description that accessibility services read aloud.
 */
internal val menuDotIcon: @Composable () -> Unit = {
    Image(painterResource(R.mipmap.menu_dot), contentDescription = "menu")
}
