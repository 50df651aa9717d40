/*
 * Draws a follow button's label as one line of 13sp white medium-weight text, cut off with an
 * ellipsis when too long.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Private and a RowScope extension, so only a Row's content in this file can call it.
 */
@Composable
private fun RowScope.FollowButtonText(text: String) {
    Text(
        text,
        fontSize = 13.sp,
        color = Color.White,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
