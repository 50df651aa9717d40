/*
 * Draws the tab row's indicator as a short bar with rounded top corners. The bar tracks the
 * pager's position across the given tab positions and is inset by the activity's padding value.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
class TabIndicator(val pagerState: PagerState, val activity: FriendsActivity) : @Composable (List<TabPosition>) -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        val weight = Modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .width(28.dp)
            .height(2.dp)
        TabRowDefaults.Indicator(
            modifier = weight.padding(start = activity.indicationPadding.dp, top = 0.dp, end = activity.indicationPadding.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            )
        )
    }

}
