/*
 * Sends a route to the chosen friend as a chat message, then switches to the main thread and hands
 * off to ShareJumpToChatCoroutine to close the dialog and open the chat. If any step throws, the
 * fragment's requesting flag is cleared instead.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送分享消息协程
 */
internal class SendShareMessageCoroutine(
    private val memberId: String,
    private val item: RouteInfo,
    private val fragment: HotRoadBookFragment,
    private val dialog: IGSFriendsShareBottomDialog,
    private val userName: String
) {
    suspend fun run() {
        try {
            val api = NewApiService.create()
            // memberId must parse as an Int; a non-numeric id throws here, the catch below handles
            // it, and nothing is sent.
            val requestBean = AddLetterRequestBean(
                memberId.toInt(),
                item.roadId.toString(),
                3 //消息类型 3：道路Id
            )
            api.sendShareMessage(requestBean)
            // The follow-up dismisses a dialog and starts an activity, which is UI work that
            // belongs on the main thread.
            withContext(Dispatchers.Main) {//UI线程操作
                ShareJumpToChatCoroutine(
                    dialog,
                    fragment,
                    userName,
                    memberId
                ).run()
            }
        } catch (e: Exception) {
            // postValue can be called from any thread, and it ends the loading state that
            // ShareSendListener turned on.
            fragment.viewModel.isRequesting().postValue(false)
            e.printStackTrace()
        }
    }
}
