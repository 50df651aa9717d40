/*
 * Emits one tab per page title. A tab is marked selected when its index equals the pager's current
 * page, and clicking it scrolls the pager to that index.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@ExperimentalPagerApi
internal class TabRowContent(
    private val pages: ArrayList<String>, private val pagerState: PagerState,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        pages.forEachIndexed { index, title ->
            val selectedContentColor = Color.White

            // An alpha of 0x99 (153 of 255) draws unselected titles in white at about 60% opacity.
            val unselectedContentColor = Color(0x99FFFFFF)
            // Each tab gets its own ScrollToPageAction bound to its index, so the click handler
            // needs no arguments.
            Tab(
                selected = pagerState.currentPage == index,
                onClick = ScrollToPageAction(scope, pagerState, index),
                text = {
                    TabTitleText(title)()
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor
            )
        }
    }
}
