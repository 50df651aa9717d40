/*
 * Draws the tab-row indicator as a thin white bar that follows the pager's current page and scroll
 * offset over the given tab positions. Because the invoke operator is composable, an instance can
 * be passed as a tab row's indicator lambda.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
private class TabIndicatorContent(private val pagerState: PagerState) {
    @Composable
    @OptIn(ExperimentalPagerApi::class)
    operator fun invoke(tabPositions: List<TabPosition>) {
        val indicatorColor = Color.White
        // pagerTabIndicatorOffset places and sizes the indicator over the tab for the current
        // page, and the 60 dp side padding then makes the bar 120 dp narrower than that tab.
        val modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
            .padding(start = 60.dp, end = 60.dp, bottom = 1.dp)
        // A 2 dp height with only the top corners rounded at 2 dp leaves the bottom edge flat.
        TabRowDefaults.Indicator(
            modifier.height(2.dp).clip(
                RoundedCornerShape(
                    topStart = 2.dp, topEnd = 2.dp
                )
            ), color = indicatorColor
        )
    }
}
