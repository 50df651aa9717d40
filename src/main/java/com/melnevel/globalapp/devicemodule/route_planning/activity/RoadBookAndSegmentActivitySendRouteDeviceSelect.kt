/*
 * Composable device picker for sending a route, shown through DeviceSelectView over the given
 * handlers. On confirm, devices whose function list includes ROUTE_SUPPORT_ONLY_SINGLE_ROUTE go to
 * useRoutePlan. Other devices get the file from sendFileToDevice in a lifecycle-scope coroutine,
 * with the requesting flag raised around the send. Cancel and confirm both hide the
 * dialogComposeView host.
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
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RoadBookAndSegmentActivity.SendRouteDeviceSelect(
    deviceList: List<DeviceBleManagerHandler>,
    item: RouteInfo,
) {
    val text = this.getString(R.string.pls_select_device_send_route)
    DeviceSelectView(
        handlers = deviceList,
        functionDescription = text,
        onCancel = {
            val view: ComposeView = this.findViewById(R.id.dialogComposeView)
            view.visibility = View.GONE
        },
        onConfirmed = {
            val deviceInfo: ScannedDevice? = it.deviceInfo
            val listList = deviceInfo?.devPbBean?.functionTypeListList
            val contains: Boolean =
                listList?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE) == true
            if(contains){
                useRoutePlan(item.roadId, item.title ?: "", item.distance.toInt(), it)
            }else{
                // A null device info or function list makes contains false, so such devices take
                // this file-send path.
                lifecycleScope.launch {
                    viewModel.isRequesting().postValue(true)
                    sendFileToDevice(
                        item.roadId,
                        item.title ?: "",
                        item.distance.toInt(),
                        it,
                        true
                    )
                    // The flag clears only after sendFileToDevice returns, but launch does not
                    // wait, so the dialog is hidden before the send finishes.
                    viewModel.isRequesting().postValue(false)
                }
            }
            val view: ComposeView = this.findViewById(R.id.dialogComposeView)
            view.visibility = View.GONE
        }
    )
}
