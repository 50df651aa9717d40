/*
 * Handles the status byte a Bluetooth device returns after a route file is sent. Only status 4 is
 * acted on. On the UI thread it clears the requesting flag, closes the progress dialog and shows
 * an alert, while every other status is only logged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class SendRouteStatusListener(
    private val activity: RoadBookAndSegmentActivity
) : (BluetoothDevice, Byte) -> Unit {

    override fun invoke(device: BluetoothDevice, status: Byte) {
        LogUtils.e("onSendRoutePlanFileStatusResult status = $status")
        // Status 4: the device has no room left for more route files
        if (4 == status.toInt()) {
            activity.runOnUiThread {
                activity.viewModel.isRequesting().postValue(false)
                // The dialog is dismissed only if it is showing, so a status that arrives before
                // the progress dialog appeared is harmless.
                if (activity.sendingProgressDialog.isShowing) {
                    activity.sendingProgressDialog.dismiss()
                }
                val alertDialog = AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.route_plan_file_num_full))
                    .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    .create()
                alertDialog.show()
                // The positive button exists only after show(), so its colour is set after the
                // dialog is displayed.
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorPrimary
                    )
                )
            }
        }
    }
}
