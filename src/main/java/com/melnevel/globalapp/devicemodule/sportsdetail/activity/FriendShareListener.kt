/*
 * Reacts to a friend being picked in the share bottom sheet. It sends the current ride to that
 * member as a share message, then closes the sheet and opens a chat with them. isRequesting is
 * raised before the coroutine starts and lowered on both success and failure.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendShareListener (
    private val activity: SportsDetailActivity,
    private val dialog: IGSFriendsShareBottomDialog
) : IGSFriendsShareBottomDialog.Listener {
    override fun onClickSend(userName: String, memberId: String) {
        LogUtils.e("Send to friend memberId= $memberId , userName = $userName")
        activity.viewModel.isRequesting.postValue(true)
        activity.lifecycleScope.launch {
            try {
                // memberId must parse as an Int. A non-numeric value throws before the request is
                // made, lands in the catch and leaves the sheet open without any message.
                NewApiService.create().sendShareMessage(
                    AddLetterRequestBean(memberId.toInt(), activity.rideId.toString(), 2)
                )
                SportDetailAnalysis.logSportEvent(61)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    activity.viewModel.isRequesting.postValue(false)
                    ChatActivity.jump(activity, userName, memberId.toInt())
                }
            } catch (e: Exception) {
                activity.viewModel.isRequesting.postValue(false)
                e.printStackTrace()
            }
        }
    }
}
