/*
 * Composable device picker for enabling a route: DeviceSelectView lists the given handlers, and
 * either choice hides the dialogComposeView host.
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
internal fun RoadBookAndSegmentActivity.UseRouteDeviceSelect(
    deviceList: List<DeviceBleManagerHandler>,
    item: RouteInfo,
) {
    val text = this.getString(R.string.pls_select_device_enable_route)
    // Unlike the send picker, confirm never checks device capabilities and always calls
    // useRoutePlan, with a null title passed as an empty string.
    DeviceSelectView(
        handlers = deviceList,
        functionDescription = text,
        onCancel = {
            val view: ComposeView = this.findViewById(R.id.dialogComposeView)
            view.visibility = View.GONE
        },
        onConfirmed = {
            useRoutePlan(item.roadId, item.title ?: "", item.distance.toInt(), it)
            val view: ComposeView = this.findViewById(R.id.dialogComposeView)
            view.visibility = View.GONE
        }
    )
}
