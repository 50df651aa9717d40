/*
 * Compose dialog body that asks the user to pick a device for sending a route, then branches on
 * that device's capabilities. Single-route devices get the route applied through useRoutePlan. All
 * others get the file pushed by sendFileToDevice in a coroutine. Both cancel and confirm hide the
 * shared dialogComposeView.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.ui.ExperimentalComposeUiApi
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RoadBookSearchSendRouteDeviceSelect(managers:List<DeviceBleManagerHandler>,activity:RoadBookSearchActivity,item:RouteInfo){
    val message = activity.getString(R.string.pls_select_device_send_route)
    // A missing deviceInfo, pb bean or function list makes isSingleRouteDevice false, so such
    // devices take the file-sending branch.
    DeviceSelectView(
        handlers = managers,
        message,
        onCancel = {
            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility = View.GONE
        },
        onConfirmed = { handle->
            val isSingleRouteDevice = handle.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
            ) ?: false

            if (isSingleRouteDevice) {
                //单线路设备直接发送线路
                activity.useRoutePlan(item.roadId, item?.title ?: "", item.distance.toInt(), handle)
            }else{
                // Multi-route devices get the route file sent. The dialog is hidden at once, without
                // waiting for the transfer.
                activity.lifecycleScope.launch {
                    // Runs in the activity's lifecycleScope, so the transfer is cancelled if the
                    // activity is destroyed; the title falls back to an empty string.
                    activity.sendFileToDevice(item.roadId, item.title ?: "", item.distance.toInt(), handle, true)
                }
            }
            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility = View.GONE
        }
    )
}
