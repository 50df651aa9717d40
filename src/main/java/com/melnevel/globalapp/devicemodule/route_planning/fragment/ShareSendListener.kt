/*
 * Handles the friend dialog's send button. It marks the fragment as requesting, then launches
 * SendShareMessageCoroutine, which clears the flag after the chat opens or after any failure.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

import kotlinx.coroutines.launch

/***
 * 好友分享弹窗确定按钮点击监听
 */
class ShareSendListener(
    private val fragment: HotRoadBookFragment,
    private val item: RouteInfo,
    private val dialog: IGSFriendsShareBottomDialog
) : IGSFriendsShareBottomDialog.Listener {
    override fun onClickSend(userName: String, memberId: String) {
        LogUtils.e("Send to friend memberId= $memberId")
        // The flag is set before the launch, so the loading state shows right away.
        fragment.viewModel.isRequesting().postValue(true)
        // The launch returns at once; the send runs in the fragment's lifecycle scope and is
        // cancelled along with it.
        fragment.lifecycleScope.launch {
            SendShareMessageCoroutine(
                memberId,
                item,
                fragment,
                dialog,
                userName
            ).run()

        }
    }
}
