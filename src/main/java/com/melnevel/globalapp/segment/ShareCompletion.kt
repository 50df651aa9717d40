/*
 * Finishes a successful share by closing the friend dialog, clearing the requesting flag and
 * opening a chat with the chosen member.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

internal class ShareCompletion(
    private val dialog: IGSFriendsShareBottomDialog,
    private val activity: SegmentDetailActivity,
    private val userName: String,
    private val memberId: String
) {
    operator fun invoke() {
        dialog.dismiss()
        activity.viewModel.isRequesting.postValue(false)
        // memberId must parse as an Int; SendShareMessage has already parsed it once before this
        // runs.
        ChatActivity.jump(activity, userName, memberId.toInt())
    }
}
