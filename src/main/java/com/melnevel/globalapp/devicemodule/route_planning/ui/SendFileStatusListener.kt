/*
 * Handles send-status callbacks for a route file going to a Bluetooth device. Every status is
 * logged. Status 4 moves to the UI thread, clears the requesting flag, closes the sending progress
 * dialog and shows an OK alert saying the route file count is full. Other statuses have no further
 * effect.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.bluetooth.BluetoothDevice

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * 线路文件发送状态回调；状态 4 表示设备上的线路文件已满。
 */
class SendFileStatusListener(private val activity: PlanningRouteDetailActivity) {
    fun onStatus(device: BluetoothDevice, status: Byte) {
        LogUtils.e("onSendRoutePlanFileStatusResult status = $status")
        if (4.toByte() == status) {
            activity.runOnUiThread {
                activity.viewModel.isRequesting().postValue(false)
                if (activity.sendingProgressDialog.isShowing) {
                    activity.sendingProgressDialog.dismiss()
                }
                AlertDialog.Builder(activity).apply {
                    setMessage(activity.getString(R.string.route_plan_file_num_full))
                    setPositiveButton(activity.getString(R.string.ok)) { dialog, which ->
                        dialog.dismiss()
                    }
                }.create().apply {
                    show()
                    // getButton returns the button only after the dialog has been shown, so the
                    // colour has to be set after show().
                    getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                }
            }
        }
    }
}
