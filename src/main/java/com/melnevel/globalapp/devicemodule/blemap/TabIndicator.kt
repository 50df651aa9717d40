/*
 * Draws the white bar under the selected tab, and the bar moves with the pager's scroll position
 * instead of jumping between tabs.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
internal class TabIndicator(private val pagerState: PagerState) {
  @Composable
  operator fun invoke(tabPositions: List<TabPosition>) {
    // pagerTabIndicatorOffset places the bar at the tab for the current pager offset, and the 60dp
    // side padding then narrows it, so on a 200dp tab the bar is 80dp wide and 2dp tall, with only
    // its top corners rounded.
    TabRowDefaults.Indicator(
      modifier = Modifier
        .pagerTabIndicatorOffset(pagerState, tabPositions)
        .padding(start = 60.dp, top = 0.dp, end = 60.dp, bottom = 1.dp)
        .height(2.dp)
        .clip(
          RoundedCornerShape(
            topStart = 2.dp,
            topEnd = 2.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
          )
        ),
      color = Color.White,
    )
  }
}
