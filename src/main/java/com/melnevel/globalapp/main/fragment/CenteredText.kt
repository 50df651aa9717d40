/*
 * Composable content that draws the label captured at construction as small grey centered text,
 * padded on all sides, and skips redrawing when its inputs are unchanged.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CenteredText(private val finalName: String) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Skip when the parameters are unchanged since the last composition
        if ((flags and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Size, colour, alignment and padding are fixed, so finalName is the only input that
            // changes what appears.
            Text(text = finalName,
                textAlign = TextAlign.Center,
                fontSize = 10.sp,
                color = Color(0xFF7C7C7E),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp))
        }
    }
}
