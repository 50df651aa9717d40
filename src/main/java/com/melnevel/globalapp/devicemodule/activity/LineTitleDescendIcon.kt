/*
 * Draws a 14 dp descend arrow aligned to the bottom of the enclosing Row.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Keeps the caller's RowScope because the per-child align(Alignment.Bottom) modifier exists only
 * inside a Row's scope. Content must therefore be called within that same Row.
 */
class LineTitleDescendIcon(private val rowScope: RowScope) {
    @Composable
    fun Content(){
        with(rowScope) {
            Image(
                painter = painterResource(id = R.mipmap.descend),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Bottom).size(14.dp))
        }
    }
}
