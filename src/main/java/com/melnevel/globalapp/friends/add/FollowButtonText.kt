/*
 * Draws the white, medium-weight, 13sp label of a follow button; the RowScope receiver means it
 * can only be called inside a row scope.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.FollowButtonText(
    text: String
) {
    // With one line and an ellipsis, long text is cut off instead of wrapping onto a second line.
    Text(
        text = text,
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
