/*
 * Reacts to the result of sending a route file to a Bluetooth device. It closes the progress
 * dialog if it is showing, and on success it shows a toast. Unless sendOnly is set, it also passes
 * the route id and file type to setRoutePlan.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.bluetooth.BluetoothDevice

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * @param sendOnly 是否只发送，不设置线路
 *
 * 发送线路规划到码表的回调
 */
class SendFileSuccessCallback(private val activity: LinePlanningDetailActivity, private val sendOnly: Boolean) :
    (BluetoothDevice, Long, String, Boolean) -> Unit {
    override fun invoke(device: BluetoothDevice, routeId: Long, fileType: String, isSuccess: Boolean) {
        LogUtils.d("发送线路文件到码表  isSuccess =$isSuccess")
        if (activity.dialog?.isShowing!!) {
            activity.dialog!!.dismiss()
        }
        // On failure, nothing happens beyond dismissing the dialog.
        if (isSuccess) {
            val string = activity.getString(R.string.line_send_complete)
            with(activity) { string.toast() }
            if (!sendOnly) {
                activity.setRoutePlan(routeId, fileType)
            }
        }
    }
}
