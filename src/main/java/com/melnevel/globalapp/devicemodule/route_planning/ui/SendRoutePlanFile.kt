/*
 * Sends a route plan file to a device with the view model's requesting flag set, and clears the
 * flag once sendFileToDevice returns.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun PlanningRouteDetailActivity.sendRoutePlanFile(
    roadId: Int,
    fileName: String,
    distance: Double,
    handler: DeviceBleManagerHandler
) {
    viewModel.isRequesting().postValue(true)
    sendFileToDevice(roadId, fileName, distance.toInt(), handler, true)
    viewModel.isRequesting().postValue(false)
}
