/*
 * Sends the route given at construction to a single chosen device handler, following the same
 * selection path as the picker's callback. It shows a connect prompt when the device reports
 * disconnected. Otherwise it chooses the single-route plan or a file send according to the
 * device's function types.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.launch

class RouteSendHandlerLambda (
    private val activity: PlanningRouteDetailActivity,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double
) : (DeviceBleManagerHandler) -> Unit {
    override fun invoke(handler: DeviceBleManagerHandler) {
        // Only an explicit false shows the prompt; a null manager falls through to sending.
        if (handler.manager?.isConnected == false) {
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.please_connecting_the_device))
                .setPositiveButton(
                    activity.getString(R.string.ok)
                ) { d, _ -> d.dismiss() }
                .create()
                .apply { show() }
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        } else {
            val supportSingleRoutePlan = handler.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
            ) ?: false
            // Devices listing the single-route type use the plan path; all others get the file
            // sent while the requesting flag is raised.
            if (supportSingleRoutePlan){
                activity.useRoutePlan(roadId, fileName, distance.toInt(), handler)
            }else{
                activity.lifecycleScope.launch {
                    activity.viewModel.isRequesting().postValue(true)
                    activity.sendFileToDevice(roadId, fileName, distance.toInt(), handler, true)
                    activity.viewModel.isRequesting().postValue(false)
                }
            }

        }
    }
}
