/*
 * Draws the create and join tabs, which drive a pager between pages 0 and 1. Each tab is selected
 * when the pager's current page matches its index. A tap launches an animated scroll to that page,
 * so the highlighted tab follows the pager's position.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits two tabs with no container of its own, so the caller's layout places them. Because
 * animateScrollToPage suspends, each click launches it in the given scope.
 */
@Composable
@ExperimentalPagerApi
internal fun GroupTrackTabs(pagerState: PagerState, scope: CoroutineScope) {
    // Page 0 is the create tab. Only its top-left corner is rounded, pairing with the join tab's
    // top-right corner.
    Tab(
        selected = pagerState.currentPage == 0,
        onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
        modifier = Modifier.background(Color.White, RoundedCornerShape(topStart = 4.dp)),
        text = { Text(text = stringResource(id = R.string.tab_create_team)) },
        selectedContentColor = colorResource(id = R.color.colorPrimary),
        unselectedContentColor = Color(0xFF7C7C7E)
    )
    // Page 1 is the join tab. Tapping it while already on page 1 scrolls to the page the pager is
    // on.
    Tab(
        selected = pagerState.currentPage == 1,
        onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
        modifier = Modifier.background(Color.White, RoundedCornerShape(topEnd = 4.dp)),
        text = { Text(text = stringResource(id = R.string.tab_join_team)) },
        selectedContentColor = colorResource(id = R.color.colorPrimary),
        unselectedContentColor = Color(0xFF7C7C7E)
    )
}
