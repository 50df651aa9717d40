/*
 * Two invoke overloads split the work: the no-argument one builds the screen, and its
 * HorizontalPager calls the two-argument one for each page. The pager state picks the selected
 * tab, the list the search bar's clear action reloads and the list the unfollow confirm reloads.
 * The view model's isShowConfirmDialog flag decides whether the unfollow dialog is shown. A
 * remembered isLoading state links the confirm button to the loading dialog. state and scope
 * default to null, but the screen dereferences them with !!, so both must be passed non-null
 * before it composes.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

// Pager content for FriendsActivity: the whole screen (title, tabs, search, pager and the unfollow
// dialog), and each page, which renders FollowingList or FollowersList. list holds the tab titles,
// and its size sets both the tab count and the page count.
@OptIn(ExperimentalPagerApi::class)
internal class FriendsPagerContent(
    private val activity: FriendsActivity,
    private val state: PagerState? = null,
    private val list: ArrayList<String> = ArrayList(),
    private val scope: CoroutineScope? = null,
) {
    
    @Composable
    operator fun invoke(pagerScope: PagerScope, curPage: Int) {
        // Logs the page index each time this page composes.
        LogUtils.e("CurrentPage = $curPage")
        
        // Only indices 0 and 1 render a list, so any further title in list would give an empty
        // page.
        when (curPage) {
            0 -> {
                // collectAsState subscribes to the view model's flow, so a reload after an
                // unfollow or a cleared search recomposes this page with the new list.
                val followList by activity.viewModel.followList.collectAsState()
                activity.FollowingList(followList)
            }
            1 -> {
                val followerList by activity.viewModel.followerList.collectAsState()
                activity.FollowersList(followerList)
            }
        }
    }

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Passed as state so the confirm button can toggle the loading dialog
            val isLoading = remember { mutableStateOf(false) }
            // The column stacks the title bar, tabs, search box and pager from the top, on the
            // new_gray background.
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.new_gray))
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IGSTitleBar(
                    title = activity.getString(R.string.friends_list),
                    onBackClick = FinishActivityAction(activity)
                )
                // Reading state.currentPage ties the selected tab to the pager, so the row
                // recomposes on each page change.
                TabRow(
                    selectedTabIndex = state!!.currentPage,
                    modifier = Modifier.height(48.dp),
                    backgroundColor = colorResource(id = R.color.colorPrimary),
                    contentColor = Color.White,
                    indicator = { TabIndicator(state!!, activity)(it) },
                    tabs = { PagerTabs(list, state, scope!!, activity)() }
                )
                Box(
                    modifier = Modifier
                        .background(colorResource(id = R.color.new_gray))
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Clearing the search goes through PagerTapAction, which reloads the full list
                    // of the current page and hides the soft keyboard.
                    IGSSearchBar(
                        hint = stringResource(id = R.string.search_for_friend_id_or_name),
                        onSearch = FollowKeyHandler(state, activity),
                        onClear = PagerTapAction(state, activity)
                    )
                }
                // weight(1f) gives the pager the height left below the title bar, tabs and search
                // box.
                HorizontalPager(
                    count = list.size,
                    modifier = Modifier.weight(1f),
                    state = state,
                    content = { page -> this@FriendsPagerContent(this, page) }
                )
            }
            // The dismiss action, the cancel button and the confirm button each set this flag back
            // to false, which hides the dialog.
            if (activity.viewModel.isShowConfirmDialog) {
                AlertDialog(
                    onDismissRequest = DismissConfirmDialogAction(activity),
                    text = { SureUnfollowsText(activity)() },
                    confirmButton = { ConfirmUnfollowButton(activity, state!!, isLoading)() },
                    dismissButton = { CancelUnfollowButton(activity)() },
                )
            }

            // NoOpAction ignores dismiss requests, so the loading dialog stays until
            // ConfirmUnfollowButton's coroutine resets isLoading.
            if (isLoading.value) {
                LoadingDialog(onDismissRequest = NoOpAction)
            }
        }
    }
}
