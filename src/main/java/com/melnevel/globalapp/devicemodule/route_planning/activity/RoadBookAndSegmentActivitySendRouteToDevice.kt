/*
 * Suspending send of a route file to one device, with the requesting flag set for the duration and
 * a null title sent as empty.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun RoadBookAndSegmentActivity.sendRouteToDevice(
    item: RouteInfo,
    deviceHandler: DeviceBleManagerHandler,
) {
    viewModel.isRequesting().postValue(true)
    sendFileToDevice(
        item.roadId,
        item.title ?: "",
        item.distance.toInt(),
        deviceHandler,
        true
    )
    viewModel.isRequesting().postValue(false)
}
