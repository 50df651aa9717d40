/*
 * Draws the device_menu mipmap at its own size, since no modifier is set, through the object's
 * invoke operator.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

object DeviceMenuIcon {

    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = R.mipmap.device_menu),
            contentDescription = "Device Edit Button",
        )
    }

}
