/*
 * Reports a push message as read. A null id is sent as "0", and runCatching silently discards any
 * failure.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.DeleteSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService

suspend fun MainActivity.markNotificationRead(systemInformationId: String?) {
    runCatching {
        NewApiService.instance.updatePushMessageRead(DeleteSegmentRequestBean(systemInformationId ?: "0"))
    }
}
