/*
 * Handles a status byte reported after a route plan is sent to a Bluetooth device. Only status
 * 0x04 triggers a reaction: on the UI thread it clears the requesting flag, closes the progress
 * dialog if it is showing, and shows an alert that the route file count is full. Any other status
 * is only logged.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.bluetooth.BluetoothDevice

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * 发送线路规划到码表的状态回调
 * 状态 4 时提示线路文件数量已满
 */
class SendFileStatusCallback(private val activity: LinePlanningDetailActivity) :
    (BluetoothDevice, Byte) -> Unit {
    override fun invoke(device: BluetoothDevice, status: Byte) {
        LogUtils.e("onSendRoutePlanFileStatusResult status = $status")
        if (status == 0x04.toByte()) {
            activity.runOnUiThread {
                activity.mViewModel.isRequesting().postValue(false)
                if (activity.dialog?.isShowing!!) {
                    activity.dialog!!.dismiss()
                }
                val context = activity
                val dialog = AlertDialog.Builder(context).setMessage(activity.getString(R.string.route_plan_file_num_full))
                    .setPositiveButton(activity.getString(R.string.string_ok)) { d, _ -> d.dismiss() }.create()
                dialog.show()
                // getButton is called after show() because the dialog's buttons exist only once it
                // has been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            }
        }
    }
}
