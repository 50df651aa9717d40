/*
 * Renders the localized Europe label as 12sp text in a fixed colour, for use inside a Row of the
 * area menu.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class EuropeAreaLabel(
    private val activity: BleMapManagementActivity
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        Text(text = activity.getString(R.string.europe),
            color = Color(0xFF494A4E),
            fontSize = 12.sp)
    }
}
