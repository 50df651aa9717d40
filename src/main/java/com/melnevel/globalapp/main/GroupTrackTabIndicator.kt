package com.melnevel.globalapp.main

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

// Indicator that follows the pager, inset from both tab edges and rounded on top
@OptIn(ExperimentalPagerApi::class)
internal fun groupTrackTabIndicator(pagerState: PagerState): @Composable (List<TabPosition>) -> Unit =
    { tabPositions ->
        TabRowDefaults.Indicator(
            Modifier
                .pagerTabIndicatorOffset(pagerState, tabPositions)
                .padding(start = 40.dp, end = 40.dp, bottom = 1.dp)
                .height(2.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 2.dp,
                        topEnd = 2.dp
                    )
                )
        )
    }
