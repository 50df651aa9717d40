/*
 * Draws the common back-arrow image from mipmap resources as a composable, with a content
 * description for accessibility.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
internal fun WheelSizeSelectBackIcon() {
    Image(
        painter = painterResource(id = R.mipmap.icon_back_common),
        contentDescription = "back"
    )
}
