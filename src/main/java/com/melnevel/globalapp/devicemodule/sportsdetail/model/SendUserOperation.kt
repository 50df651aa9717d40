/*
 * Sends the operation type to the server as a record request; any exception is caught and only
 * printed, so callers never see a failure.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService

internal suspend fun SportsDetailViewModel.sendUserOperation(operationType: Int) {
    try {
        val newApiService = NewApiService.create()
        val request = AddMemberOperationRequestBean(operationType)
        newApiService.recordUserOperation(request)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
