package com.melnevel.globalapp.friends.list

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

// Pager tap action for FriendsActivity
// Reloads the list of the current page and hides the soft keyboard
@OptIn(ExperimentalPagerApi::class)
class PagerTapAction(
    private val pagerState: PagerState,
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        // Page 0 reloads the following list and page 1 the followers; any other page reloads
        // nothing.
        when (pagerState.currentPage) {
            0 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowList()
            }
            1 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowerList()
            }
        }
        // Runs at once, without waiting for the reload launched above.
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }
}
