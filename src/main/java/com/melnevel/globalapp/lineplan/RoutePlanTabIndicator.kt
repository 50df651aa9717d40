/*
 * Draws the underline indicator for a tab row driven by the shared PagerState.
 * pagerTabIndicatorOffset moves and sizes the indicator to follow the pager, so it slides between
 * tabs during swipes.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
internal class RoutePlanTabIndicator(val pagerState: PagerState) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Modifier order matters here. The offset first fits the indicator to the tab's bounds,
        // then 60dp padding on each side narrows it; for example, a 200dp tab gives an 80dp bar.
        // Last, the 2dp height and rounded top corners shape a bar raised 1dp from the bottom.
        TabRowDefaults.Indicator(
            modifier = Modifier
                .pagerTabIndicatorOffset(pagerState, tabPositions)
                .padding(horizontal = 60.dp, vertical = 0.dp)
                .padding(bottom = 1.dp)
                .height(2.dp)
                .clip(
                    RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
                )
        )
    }
}
