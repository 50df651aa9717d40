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
        // On success the status becomes 2 when the user follows back, else 1; a failed call keeps
        // the previous value.
        activity.viewModel.addFollowing(userId)?.let { status.value = if (it) AddFriendsViewModel.FRIEND else AddFriendsViewModel.FOLLOWED }
        // The review dialog is triggered whether or not the follow request succeeded.
        activity.triggerReviewDialog(RecordScene.FollowUser)
        LogUtils.e("FollowButton addFollowing status = ${status.value}")
    }
}
