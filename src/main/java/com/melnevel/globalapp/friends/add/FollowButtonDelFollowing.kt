/*
 * Handles an unfollow tap by asking the activity's view model to drop the follow for one user, and
 * resets the shared button status to not followed only when that call succeeds.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils

/**
 * 关注按钮点击时取消关注的动作处理器
 */
class FollowButtonDelFollowing(
    private val activity: AddFriendsActivity,
    private val userId: Int,
    private val status: MutableState<Int>
) {
    suspend operator fun invoke() {
        // A false result leaves the status as it was, so the button keeps its previous state.
        if (activity.viewModel.delFollowing(userId)) {
            status.value = AddFriendsViewModel.NOT_FOLLOWED
            LogUtils.e("FollowButton delFollowing status = ${status.value}")
        }
    }
}
