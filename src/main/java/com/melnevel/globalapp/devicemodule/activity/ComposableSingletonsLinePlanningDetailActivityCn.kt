/*
 * Holds two composable lambdas, built once, that draw the back and menu icons from mipmap
 * resources for use as slot content.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

internal object ComposableSingletonsLinePlanningDetailActivityCn {
    /**
     * Kept as a stored value, so every use shares one lambda instance instead of creating a new
     * one on each composition.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_common),
            contentDescription = "back"
        )
    }

    val menuIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.menu_dot),
            contentDescription = "menu"
        )
    }
}
