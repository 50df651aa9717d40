/*
 * Row content that shows the localized recent-version label, then a space and the given version
 * string, in 15sp grey text.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class RecentVersionContent(private val versionString: String) {
    @Composable
    operator fun invoke(p1: RowScope) {
        p1.apply {
            Text(
                text = stringResource(id = R.string.recent_version) + " " + versionString,
                color = Color(0xFF494A4E),
                fontSize = 15.sp
            )
        }
    }
}
