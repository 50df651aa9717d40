/*
 * Coroutine task that sends the chosen route's id, name and distance to the device through
 * sendFileToDevice and the given BLE handler. It flags the view model as requesting while the send
 * runs.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope

internal class SendRouteTask(
    private val activity: RoadBookSearchActivity,
    private val item: RouteInfo, 
    private val handler: DeviceBleManagerHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.isRequesting.postValue(true)
        
        val targetUuid = item.roadId
        // A route with no title is sent with an empty string as its name.
        val routeName = item.title ?: ""
        // The distance is passed to sendFileToDevice as an Int, converted with toInt().
        val routeDistance = item.distance.toInt()
        
        activity.sendFileToDevice(targetUuid, routeName, routeDistance, handler, true)
        activity.viewModel.isRequesting.postValue(false)
    }
}
