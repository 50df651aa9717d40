/*
 * Holds fixed Compose pieces for the add-device category screen: a title, a back-arrow image and
 * two spacers for lazy list items. Each is stored as a val, so every read returns the same lambda
 * object rather than building a new one.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

/**
 * DeviceCategoryActivity 中不捕获外部变量的 Composable lambda，作为单例复用。
 */
object ComposableSingletonsDeviceCategoryActivityKt {

    /**
     * The text and style are looked up during composition, so the title follows the current
     * locale's add_device string and the theme's subtitle1 style.
     */
    internal val addDeviceTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_device),
            style = typography.subtitle1,
        )
    }

    /**
     * The content description is the literal "back" rather than a string resource, so
     * accessibility services read it untranslated in every locale.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_common),
            contentDescription = "back",
        )
    }

    /**
     * The LazyItemScope receiver means this can only be used where a lazy list expects item
     * content; it draws a full-width, 16dp-tall white band.
     */
    internal val popularDevicesTopGap: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(Color.White),
        )
    }

    /**
     * This gap matches popularDevicesTopGap but is a separate instance, so changing one does not
     * change the other.
     */
    internal val popularDevicesBottomGap: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(Color.White),
        )
    }
}
