/*
 * Draws a full-width, 48dp-tall card with a thin grey border and an accessories icon followed by a
 * caller-supplied title on the left. Caller-supplied content is pinned to the right edge. Tapping
 * anywhere on the card runs the optional onClick. Both slot lambdas are RowScope extensions, so
 * whatever they emit becomes children of the row they are placed in and gets its spacing and
 * vertical centring.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal class AccessoriesFunctionLayoutCard(
    private val onClick: (() -> Unit)?,
    private val descriptionTitleView: @Composable RowScope.() -> Unit,
    private val contentView: @Composable RowScope.() -> Unit
) {

    @Composable
    fun Content() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(48.dp)
                .clickable { onClick?.invoke() },
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(0.5.dp, Color(0xFFD9D9D9)),
            elevation = 0.dp
        ) {
            // A Box rather than a Row lets the two rows be aligned independently to start and end,
            // so neither row pushes the other; wide title and content can overlap instead of
            // wrapping.
            Box(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Image(
                        modifier = Modifier
                            .size(24.dp),
                        painter = painterResource(id = R.mipmap.accessories_icon),
                        contentDescription = "",
                    )
                    descriptionTitleView()
                }

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    contentView()
                }
            }
        }
    }
}
