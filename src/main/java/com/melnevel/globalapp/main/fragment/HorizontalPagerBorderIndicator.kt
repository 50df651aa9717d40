/*
 * Draws a row of small rounded bars, one per page, spaced 4 dp apart and centred vertically. The
 * bar whose index equals the pager's current page is 16 dp wide and uses the selected colour.
 * Every other bar is 8 dp wide and uses the plain colour.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Page indicator of a pager: one short bar per page, the current page's bar longer and in
 * [selectBorderColor], the others in [borderColor]. [pageCount] defaults to the pager's own count.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerBorderIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectBorderColor: Color,
    borderColor: Color,
    pageCount: Int = pagerState.pageCount,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bars are indexed from 0 until pageCount. If a smaller pageCount is passed, pages past it
        // get no bar, so no bar is highlighted while one of those pages is current. A pageCount of
        // zero draws nothing.
        repeat(pageCount) { page ->
            val isSelected = page == pagerState.currentPage
            Box(
                modifier = Modifier
                    .size(width = if (isSelected) 16.dp else 8.dp, height = 4.dp)
                    .background(if (isSelected) selectBorderColor else borderColor, RoundedCornerShape(2.dp))
            )
        }
    }
}
