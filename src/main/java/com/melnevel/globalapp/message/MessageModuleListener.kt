package com.melnevel.globalapp.message

import com.melnevel.globalapp.core.MsgCenterBean

/**
 * Implemented by the activity hosting NoticeFragment and MessageFragment; their MessageAdapter
 * hands it each tapped or long-pressed entry.
 */
interface MessageModuleListener {
    fun onMessageClick(message: MsgCenterBean, isNotice: Boolean)

    fun onMessageLongClick(message: MsgCenterBean, isNotice: Boolean)
}
