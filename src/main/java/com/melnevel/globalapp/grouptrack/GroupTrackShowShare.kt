/*
 * Returns a callback that opens a friend-picker bottom sheet. Choosing a friend sends a share
 * message for the cached group ID and then opens a chat with that friend. The view model's
 * requesting flag is raised before the request and lowered on both success and failure. The
 * request runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
 */
package com.melnevel.globalapp.grouptrack

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.activity.v3.ChatActivity

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun groupTrackShowShare(activity: GroupTrackActivity): () -> Unit = {
    val dlg = IGSFriendsShareBottomDialog.newInstance()
    dlg.listener = (object : IGSFriendsShareBottomDialog.Listener {
        override fun onClickSend(userName: String, memberId: String) {
            LogUtils.e("Send to friend memberId= $memberId , userName = $userName")
            activity.viewModel.isRequesting().postValue(true)
            activity.lifecycleScope.launch {
                try {
                    val apiService = NewApiService.create()
                    apiService.sendShareMessage(
                        AddLetterRequestBean(
                            memberId.toInt(),
                            LocalCacheManager.getInstance().getGroupID(),
                            4
                        )
                    )
                    withContext(Dispatchers.Main) {
                        dlg.dismiss()
                        activity.viewModel.isRequesting().postValue(false)
                        ChatActivity.jump(activity, userName, memberId.toInt())
                    }
                } catch (e: Exception) {
                    activity.viewModel.isRequesting().postValue(false)
                    e.printStackTrace()
                }
            }
            // This runs right after the coroutine is launched, before the request finishes, so the
            // share dialog flag is cleared whether or not the send succeeds.
            activity.showShareDialog = false
        }
    })
    dlg.show(activity.supportFragmentManager, "")
}
