/*
 * Gives each tab a no-argument click callback that animates the pager to the fixed page index the
 * action was built with.
 */
package com.melnevel.globalapp.equipment

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The callback cannot suspend, so it launches a coroutine in the given scope for the
        // suspending scroll.
        scope.launch {
            // Call scroll to on pagerState
            ScrollToPageRoutine(pagerState, index).run()
        }
    }
}
