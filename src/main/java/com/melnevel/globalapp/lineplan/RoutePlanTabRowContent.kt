/*
 * Returns a composable lambda that draws a white tab row whose selected tab follows the pager's
 * current page. RoutePlanTabIndicator and RoutePlanTabContent supply the indicator and the tabs,
 * and share the same pager state. The tabs also get the page titles and the coroutine scope. The
 * divider is empty.
 */
package com.melnevel.globalapp.lineplan

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because the accompanist pager API is experimental.
 */
@OptIn(ExperimentalPagerApi::class)
internal fun RoutePlanTabRowContent(
    pagerState: PagerState,
    pages: ArrayList<String>,
    scope: CoroutineScope
): @Composable () -> Unit = {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.White,
        contentColor = colorResource(id = R.color.colorPrimary),
        indicator = RoutePlanTabIndicator(pagerState),
        divider = {},
        content = RoutePlanTabContent(pages, pagerState, scope)
    )
}
