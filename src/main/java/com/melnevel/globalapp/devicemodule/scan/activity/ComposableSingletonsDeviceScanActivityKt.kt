/*
 * Supplies two fixed images for the device scan screen: the shared back arrow and the
 * white_circle_ask icon, each kept as one reusable lambda.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * DeviceScanActivity 中不捕获外部变量的 Composable lambda，作为单例复用。
 */
object ComposableSingletonsDeviceScanActivityKt {

    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_common),
            contentDescription = "back",
        )
    }

    /**
     * Unlike backIcon, this sets its own 24dp size, and its empty description gives accessibility
     * services no spoken text.
     */
    internal val askIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.white_circle_ask),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
        )
    }
}
