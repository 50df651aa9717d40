package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene

/**
 * 关注按钮点击时添加关注的动作处理器
 */
class FollowButtonAddFollowing(
    private val activity: AddFriendsActivity,
    private val userId: Int,
    private val status: MutableState<Int>
) {
    suspend operator fun invoke() {
        // On success the status becomes 2; on any failed call it becomes 1, replacing the previous
        // value.
        status.value = if (activity.viewModel.addFollowing(userId)) AddFriendsViewModel.FRIEND else AddFriendsViewModel.FOLLOWED
        // The review dialog is triggered whether or not the follow request succeeded.
        activity.triggerReviewDialog(RecordScene.FollowUser)
        LogUtils.e("FollowButton addFollowing status = ${status.value}")
    }
}
