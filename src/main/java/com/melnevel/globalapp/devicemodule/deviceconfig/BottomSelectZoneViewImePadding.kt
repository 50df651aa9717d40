/*
 * Adds the on-screen keyboard (IME) insets as padding to a given Modifier, so the content it wraps
 * is not covered by the keyboard.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

private object BottomSelectZoneViewImePadding {

    @Composable
    operator fun invoke(base: Modifier): Modifier {
        val windowInsets = LocalWindowInsets.current
        // Start, end and bottom are padded, while the top edge stays unpadded.
        return base.padding(
            rememberInsetsPaddingValues(
                windowInsets.ime,
                applyStart = true,
                applyEnd = true,
                applyBottom = true
            )
        )
    }

}
