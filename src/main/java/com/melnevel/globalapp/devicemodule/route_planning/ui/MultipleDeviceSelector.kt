/*
 * Lets the user pick which device receives a route plan, given the list of device handlers. If no
 * handler reports a connected manager, an alert asks the user to connect a device. Otherwise the
 * activity's dialog ComposeView is filled with a DeviceSelectView and made visible. Cancelling
 * hides the view again. Choosing a device passes it, with the route id, file name and distance
 * stored at construction, to activity.useRoutePlan and then hides the view.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView

internal class MultipleDeviceSelector(
    private val activity: PlanningRouteDetailActivity,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double
) : (List<DeviceBleManagerHandler>) -> Unit {

    /**
     * A null manager counts as not connected, so the alert branch is taken for an empty list and
     * for a list whose managers are all null or disconnected.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(handlers: List<DeviceBleManagerHandler>) {
        // Without any connected device ask the user to connect; otherwise let them pick one
        if (handlers.none { it.manager?.isConnected() == true }) {
            val dialog =
                AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.please_connecting_the_device))
                    .setPositiveButton(activity.getString(R.string.ok), ::dismissDialog)
                    .create()
            dialog.show()
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorPrimary
                )
            )
        } else {
            activity.binding.dialogComposeView.setContent {
                DeviceSelectView(
                    handlers,
                    activity.getString(R.string.pls_select_device_enable_route),
                    {
                        activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility =
                            View.GONE
                    },
                    {
                        // distance is truncated by toInt, so 12.9 becomes 12. The view is hidden
                        // only after useRoutePlan returns.
                        activity.useRoutePlan(roadId, fileName, distance.toInt(), it)
                        activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility =
                            View.GONE
                    }
                )
            }
            activity.findViewById<ComposeView>(R.id.dialogComposeView).visibility = View.VISIBLE
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
