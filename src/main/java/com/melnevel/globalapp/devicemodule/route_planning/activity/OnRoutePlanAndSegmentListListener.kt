package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean

/**
 * What the route book and segment lists (their fragments and adapters) hand to the screen that holds them:
 * collect, delete, send and use a route; collect and remove a segment; show or hide the add button.
 * The search screen lists routes only, so the segment and add-button calls do nothing unless a screen takes them.
 */
interface OnRoutePlanAndSegmentListListener {
    fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean)

    fun onDeleteRoute(routeId: Int)

    fun onSendRoute(item: RouteInfo)

    fun onUseRoute(item: RouteInfo)

    fun onCollectSegment(bean: SegmentMemberActionOperationRequestBean, isCollectedPage: Boolean) {}

    fun onDeleteSegment(id: String) {}

    fun onShowAddButtonVisibility(isVisible: Boolean) {}
}
