/*
 * Draws one Tab for each entry in pages and uses the entry as the tab label. A tab counts as
 * selected when its index equals the PagerState's current page. Clicking a tab animates the pager
 * to that index in the given scope. Because tabs and pager share one PagerState, swiping the pager
 * also moves the selection.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

@OptIn(ExperimentalPagerApi::class)
internal class RoutePlanTabContent(
    val pages: ArrayList<String>,
    val pagerState: PagerState,
    val scope: CoroutineScope
){
    @Composable
    operator fun invoke() {
        pages.forEachIndexed { pageIndex, page ->
            Tab(
                selected = pagerState.currentPage == pageIndex,
                onClick = {
                    scope.launch {
                        // animateScrollToPage is a suspend function, so it has to run inside the
                        // launched coroutine rather than directly in the click callback.
                        pagerState.animateScrollToPage(pageIndex)
                    }
                },
                text = {
                    Text(
                        text = page,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal
                    )

                },
                selectedContentColor = colorResource(R.color.colorPrimary),
                unselectedContentColor = Color(0xFF7C7C7E)
            )
        }
    }
}
