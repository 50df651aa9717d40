/*
 * Draws the major icon as RowScope content and greys it once the captured value reaches the
 * range's last element. The value and range are fixed for each instance, and the scope argument is
 * unused.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

class ButtonAdjustRangeMajorIcon(
    private val value: Int,
    private val range: IntRange,
) : @Composable (RowScope) -> Unit {
    // 已到最大值时图标着灰色
    @Composable
    override fun invoke(scope: RowScope) {
        Image(
            painter = painterResource(id = R.mipmap.major_icon),
            contentDescription = null,
            colorFilter = if (value == range.last) {
                ColorFilter.tint(Color(0xFFD9D9D9))
            } else {
                null
            },
        )
    }
}
