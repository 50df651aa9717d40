/*
 * Row content that shows the localized updatable label in blue only when the flag is set;
 * otherwise it adds nothing to the row.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class UpdatableText(private val updatable: Boolean) {
    @Composable
    operator fun invoke(p1: RowScope) {
        p1.apply {
            if (updatable) Text(
                text = stringResource(id = R.string.updatable),
                color = Color.Blue,
                fontSize = 15.sp
            )
        }
    }
}
