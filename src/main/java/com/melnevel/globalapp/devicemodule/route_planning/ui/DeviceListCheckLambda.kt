/*
 * Checks the device handlers and shows a connect prompt when none has a connected manager.
 * Otherwise it fills the activity's dialog compose view with a device picker. Picking a device
 * sends the captured route id, file name and distance in one of two ways, chosen by whether that
 * device lists the single-route function type. The picker is then hidden again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

class DeviceListCheckLambda(
    private val activity: PlanningRouteDetailActivity,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double
) : (List<DeviceBleManagerHandler>) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(list: List<DeviceBleManagerHandler>) {
        // An empty list, or one where every manager is null or not connected, takes the dialog
        // branch.
        if (!list.any { it.manager?.isConnected == true }) {
            // The positive button can only be fetched after show(), so its text color is set on
            // the already shown dialog.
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
            activity.findViewById<ComposeView>(R.id.dialogComposeView).apply {
                setContent {
                    DeviceSelectView(
                        list,
                        activity.getString(R.string.pls_select_device_send_route),
                        {
                            // Dismiss callback: hides the view without sending anything.
                            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility =
                                View.GONE
                        },
                        { handler ->

                            val supportSingleRoutePlan = handler.deviceInfo?.devPbBean
                                ?.functionTypeListList?.contains(
                                    DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
                                ) ?: false
                            // A missing device info, bean or function list counts as unsupported
                            // through the elvis false.
                            if (supportSingleRoutePlan) {
                                // Distance is truncated toward zero, so 12.9 becomes 12.
                                activity.useRoutePlan(
                                    roadId, fileName, distance
                                        .toInt(), handler
                                )
                            } else {
                                activity.lifecycleScope.launch {
                                    // The requesting flag is raised before the suspending send and
                                    // cleared after it returns.
                                    activity.viewModel.isRequesting().postValue(true)
                                    activity.sendFileToDevice(roadId, fileName, distance.toInt(), handler, true)
                                    activity.viewModel.isRequesting().postValue(false)
                                }

                            }
                            // Hidden right after the choice, while the launched send may still be
                            // running.
                            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility =
                                View.GONE
                        }
                    )
                }
            }.visibility = View.VISIBLE
        }
    }
}
