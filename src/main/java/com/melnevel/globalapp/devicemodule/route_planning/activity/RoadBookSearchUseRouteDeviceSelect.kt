/*
 * Compose dialog body asking the user to pick a device to enable a route on. Confirming calls
 * useRoutePlan with the route's id, title (empty if null) and distance converted to Int, then
 * hides dialogComposeView; cancelling only hides it. Unlike the send dialog, every device takes
 * this single path.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.ui.ExperimentalComposeUiApi
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RoadBookSearchUseRouteDeviceSelect(managers:List<DeviceBleManagerHandler>,activity:RoadBookSearchActivity,item:RouteInfo){

    val message = activity.getString(R.string.pls_select_device_enable_route)
    DeviceSelectView(
        handlers = managers,
        message,
        onCancel = {
            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility = View.GONE
        },
        onConfirmed = { handle->
            activity.useRoutePlan(item.roadId, item?.title ?: "", item.distance.toInt(), handle)
            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility = View.GONE
        }
    )
}
