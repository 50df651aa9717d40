/*
 * Builds one tab for each page title and keeps the tabs and the pager in sync: the selected tab
 * follows the pager's current page, and tapping a tab animates the pager to that page.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
internal class TabList(
  private val pages: ArrayList<String>,
  private val pagerState: PagerState,
  private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // Each title's list index is used as its page index, so pages must be in the same order as
        // the pager's pages.
        pages.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                //连接Tab和PagerState,实现滑动切换
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(text = title, style = typography.h5) },
                selectedContentColor = Color.White,
                unselectedContentColor = Color(0x99FFFFFF),
            )
        }
    }
}
