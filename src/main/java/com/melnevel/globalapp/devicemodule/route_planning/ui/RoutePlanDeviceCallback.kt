/*
 * Starts a route-plan transfer to a single chosen device, using the route id, file name and
 * distance given at construction. If that device's manager reports that it is disconnected, an
 * alert asks the user to connect and the call stops there. Otherwise activity.useRoutePlan
 * receives the route and the handler.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class RoutePlanDeviceCallback(
    private val activity: PlanningRouteDetailActivity,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double
) : (DeviceBleManagerHandler) -> Unit {

    override fun invoke(handler: DeviceBleManagerHandler) {
        // Only a known but disconnected device blocks the transfer
        if (handler.manager?.isConnected() == false) {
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
            // Returning here keeps useRoutePlan from running while the alert is shown.
            return
        }
        // A null manager also reaches this line. distance is truncated, so 7.8 is passed as 7.
        activity.useRoutePlan(roadId, fileName, distance.toInt(), handler)
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
