/*
 * Renders one line of small grey hint text inside a Compose row, resolving the string through the
 * wrapped view's context.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class EphemerisHint(private val view: ComposeView) {
    /**
     * As a RowScope extension, it can be called only inside a Row's content.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = view.context.getString(R.string.pls_update_ephemeris_info_in_time),
            color = colorResource(R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
