/*
 * Finishes a successful share by closing the friend dialog, clearing the requesting flag and
 * opening the chat with that friend. requireContext needs the fragment to be attached, and
 * memberId is parsed to Int again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

/**
 * 跳聊天界面
 */
internal class ShareJumpToChatCoroutine(
    private val dialog: IGSFriendsShareBottomDialog,
    private val fragment: HotRoadBookFragment,
    private val userName: String,
    private val memberId: String
) {
    fun run() {
        dialog.dismiss()
        fragment.viewModel.isRequesting().postValue(false)
        val context = fragment.requireContext()
        ChatActivity.jump(
            context,
            userName,
            memberId.toInt()
        )
    }
}
