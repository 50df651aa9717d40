/*
 * Sends one member action for a road book to the server and returns the server's Boolean result
 * unchanged, and the meaning of each actionType value is left to the service.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.RoadBookMemberActionOperationRequestBean

class RouteUserBehaviorActionLoader(
    private val actionType: Int,
    private val routeID: Int
) {
    suspend operator fun invoke(): ResultData<Boolean> {
        // Nothing is caught here, so any exception from the call propagates to the caller.
        return NewApiService.getInstance().roadBookMemberActionOperation(
            data = RoadBookMemberActionOperationRequestBean(
                actionType = actionType,
                roadBookId = routeID
            )
        )
    }
}
