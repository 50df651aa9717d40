/*
 * Suspends on the message-count request from NewApiService.create() and returns its data field.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UnReadMsgNum

internal suspend fun fetchUnreadMessageCount(): UnReadMsgNum {
    return NewApiService.create().getMsgNum().data
}
