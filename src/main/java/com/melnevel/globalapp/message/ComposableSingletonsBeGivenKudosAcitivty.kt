/*
 * Holds one shared composable lambda that draws the common back-arrow image, created once with the
 * object.
 */
package com.melnevel.globalapp.message

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * Back arrow icon shown in the title bar.
 */
object ComposableSingletonsBeGivenKudosAcitivty {
    /**
     * Callers pass this same instance wherever the back icon is needed.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_common),
            contentDescription = "back"
        )
    }
}
