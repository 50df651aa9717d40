/*
 * Provides the back-arrow image for the scan message screen, using the same resource and "back"
 * description as the other two backIcon values.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * DeviceScanMessageActivity 中不捕获外部变量的 Composable lambda，作为单例复用。
 */
object ComposableSingletonsDeviceScanMessageActivityKt {

    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_common),
            contentDescription = "back",
        )
    }
}
