/*
 * Reloads the list on the pager's current page with the submitted search key, then hides the soft
 * keyboard.
 */
package com.melnevel.globalapp.friends.list

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class FollowKeyHandler(val pagerState: PagerState, val activity: FriendsActivity) : (String) -> Unit {
    override fun invoke(key: String) {
        // Page 0 reloads the follow list and page 1 the follower list. Any other page only hides
        // the keyboard.
        when (pagerState.currentPage) {
            0 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowList(key)
            }

            1 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowerList(key)
            }
        }
        // Runs at once, without waiting for the launched load.
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }
}
