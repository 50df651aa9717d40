/*
 * Sends a user operation record with an optional scene to the server, and for operation type 11
 * first opens the feedback screen. Any exception from either step is only logged, so callers never
 * see a failure.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

internal suspend fun recordUserOperation(activity: MainActivity,operationType : Int , scene: Int ?= null) {
    try {
        if (operationType == 11) {
            UserFeedbackActivity.start(activity)
        }
        NewApiService.create().recordUserOperation(AddMemberOperationRequestBean(operationType,scene))
    } catch (e: Exception) {
        LogUtils.e("recordUserOperation error = $e")
    }

}
