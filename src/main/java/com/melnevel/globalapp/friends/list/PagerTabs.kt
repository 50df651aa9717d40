/*
 * Draws one tab per page title and marks as selected the tab whose index matches the pager's
 * current page. Clicking a tab animates the pager to that tab in the given scope and stores the
 * index on the activity's view model.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class PagerTabs(val pages: ArrayList<String>, val pagerState: PagerState, val scope: CoroutineScope, val activity: FriendsActivity) : @Composable () -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke() {
        pages.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // The scroll runs in the scope, so the click handler returns at once. The
                        // view model index below is set before the scroll finishes.
                        pagerState.animateScrollToPage(index)
                    }
                    activity.viewModel.currentPage = index
                },
                text = { Text(fontSize = 14.sp, text = title) },
                selectedContentColor = colorResource(id = R.color.white),
                unselectedContentColor = colorResource(id = R.color.white_alpha_60)
            )
        }
    }
}
