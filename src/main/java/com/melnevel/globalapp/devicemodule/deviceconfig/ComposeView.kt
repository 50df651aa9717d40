/*
 * Shows a promotion panel: a grey hint line above a looping Lottie animation loaded from a given
 * URL. The animation is a classic Android view, so a remembered factory builds and starts it, and
 * AndroidView hosts it at a fixed size in the centre of the column.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melnevel.globalapp.R

/**
 * 推广View
 */
@Composable
fun MotionDetectPromotionView(url: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.screen_display_go_to_remind_you),
            color = Color(0xFF7C7C7E),
            fontSize = 12.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Keyed on url, so recompositions with the same url reuse one factory lambda instead of
        // creating a new one each time.
        val factory = remember(url) {
            { context: Context ->
                val animationView = LottieAnimationView(context)
                animationView.also {
                    // INFINITE with RESTART replays the animation from its first frame on every
                    // loop instead of reversing it.
                    it.repeatCount = LottieDrawable.INFINITE
                    it.repeatMode = LottieDrawable.RESTART
                    // Lottie loads the URL asynchronously. playAnimation is issued straight away
                    // and playback begins once the loaded composition is set.
                    it.setAnimationFromUrl(url)
                    it.playAnimation()
                }
            }
        }

        AndroidView(
            factory = factory,
            modifier = Modifier
                .width(138.dp)
                .height(189.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
