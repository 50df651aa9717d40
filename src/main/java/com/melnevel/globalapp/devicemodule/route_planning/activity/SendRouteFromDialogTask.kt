/*
 * Coroutine task that sends one route, chosen from a dialog, to the device through the given BLE
 * handler. The view model is marked as requesting for the duration of the transfer.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope

internal class SendRouteFromDialogTask(
    private val activity: RoadBookSearchActivity, 
    private val item: RouteInfo, 
    private val handler: DeviceBleManagerHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isRequesting is set to true before the send and to false after sendFileToDevice returns,
        // so observers see the busy state for the whole transfer.
        activity.viewModel.isRequesting.postValue(true)
        val uuid = item.roadId
        // A null title is sent as an empty name.
        val name = item.title ?: ""
        val distance = item.distance.toInt()
        
        activity.sendFileToDevice(uuid, name, distance, handler, true)
        activity.viewModel.isRequesting.postValue(false)
    }
}
