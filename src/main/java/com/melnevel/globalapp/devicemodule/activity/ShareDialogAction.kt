/*
 * Opens a friends-share bottom sheet, and when a friend is picked, sends that friend a share
 * message with the view model's current road id. After the send succeeds, it dismisses the sheet
 * and opens a chat with the friend. The request and the navigation run in a coroutine tied to the
 * activity's lifecycle.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShareDialogAction(private val activity: LinePlanningDetailActivityCn) : () -> Unit {
    override fun invoke() {
        val globalBottomDialog = IGSFriendsShareBottomDialog.newInstance()
        globalBottomDialog.listener = (object : IGSFriendsShareBottomDialog.Listener {
            // 发送给好友
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId")
                activity.lifecycleScope.launch {
                    try {
                        // A memberId that is not numeric makes toInt throw inside this try. That
                        // is caught the same way as a failed request.
                        NewApiService.create()
                            .sendShareMessage(
                                AddLetterRequestBean(
                                    memberId.toInt(),
                                    "${activity.mViewModel.roadId.value}",
                                    3
                                )
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Returning here skips the dismiss and the chat jump, so the sheet stays
                        // open after a failed send.
                        return@launch
                    }
                    try {
                        // Switching to Main makes sure the dismiss and the activity start run on
                        // the UI thread.
                        withContext(Dispatchers.Main) {
                            globalBottomDialog.dismiss()
                            ChatActivity.jump(activity, userName, memberId.toInt())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        globalBottomDialog.show(activity.supportFragmentManager, "")
    }
}
