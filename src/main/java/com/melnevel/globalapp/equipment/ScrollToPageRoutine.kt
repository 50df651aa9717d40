/*
 * Suspends while the pager animates to the stored page index, and is run inside
 * ScrollToPageAction's coroutine.
 */
package com.melnevel.globalapp.equipment

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToPageRoutine(private val pagerState: PagerState, private val index: Int) {
    @OptIn(ExperimentalPagerApi::class)
    suspend fun run() {
        pagerState.animateScrollToPage(page = index)
    }
}
