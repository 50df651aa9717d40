/*
 * Handles the unfollow confirmation. The click hides the confirm dialog. A coroutine in the
 * activity's lifecycle scope then shows the loading dialog through the shared state and removes
 * the following for activity.requestingUserId. On success it reloads the visible page's list, and
 * then it hides the loading dialog again.
 */
package com.melnevel.globalapp.friends.list

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ConfirmButtonText

// Confirm unfollow button composable
// Creates a TextButton that handles the unfollow confirmation logic
@OptIn(ExperimentalPagerApi::class)
class ConfirmUnfollowButton(
    private val activity: FriendsActivity,
    private val pagerState: PagerState,
    private val isShowLoadingDialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                activity.viewModel.isShowConfirmDialog = false
                activity.lifecycleScope.launch {
                    isShowLoadingDialogState.value = true
                    // A false result skips the reload, so the shown list stays as it was.
                    val isSuccess = activity.viewModel.delFollowing(activity.requestingUserId)
                    if (isSuccess) {
                        // Page 0 reloads the following list and page 1 the follower list; any
                        // other page index reloads nothing.
                        when (pagerState.currentPage) {
                            0 -> activity.viewModel.getFollowList()
                            1 -> activity.viewModel.getFollowerList()
                        }
                    }
                    // Runs after both a success and a failure result, so the loading dialog closes
                    // either way.
                    isShowLoadingDialogState.value = false
                }
            }
        ) {
            ConfirmButtonText(true, activity.getString(R.string.confirm))(this)
        }
    }
}
