/*
 * Wraps HorizontalPagerBorderIndicator for callers that hold the pager's item list rather than a
 * page count. The list's size becomes pageCount, color becomes the selected border color and
 * lineColor becomes the plain border color.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.main.fragment.HorizontalPagerBorderIndicator

/**
 * [HorizontalPagerBorderIndicator] with one bar per item of [pageTotal], the list the pager shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CustomHorizontalPagerBorderIndicator(
    pagerState: PagerState,
    pageTotal: List<Any?>,
    modifier: Modifier = Modifier,
    color: Color,
    lineColor: Color,
) {
    // An empty list gives a page count of zero. Only the list's size is read, never its items.
    HorizontalPagerBorderIndicator(
        pagerState = pagerState,
        modifier = modifier,
        selectBorderColor = color,
        borderColor = lineColor,
        pageCount = pageTotal.size
    )
}
