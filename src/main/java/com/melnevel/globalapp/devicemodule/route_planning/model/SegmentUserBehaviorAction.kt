/*
 * Sends a segment member action request through the shared NewApiService instance and returns its
 * wrapped Boolean result.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean

suspend fun segmentUserBehaviorAction(bean: SegmentMemberActionOperationRequestBean): ResultData<Boolean> {
    return NewApiService.getInstance().segmentMemberActionOperation(bean)
}
