/*
 * Closes the share dialog, clears the requesting flag and opens the chat screen with the chosen
 * user name and member ID.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

/**
 * 分享给好友后关闭对话框并跳转到聊天页。
 */
class ShareToFriendsSender(
    private val dialog: IGSFriendsShareBottomDialog,
    private val activity: PlanningRouteDetailActivity,
    private val userName: String,
    private val memberId: String,
) {
    suspend fun send() {
        dialog.dismiss()
        activity.viewModel.isRequesting().postValue(false)
        // toInt throws NumberFormatException when memberId is not a decimal integer.
        ChatActivity.jump(activity, userName, memberId.toInt())
    }
}
