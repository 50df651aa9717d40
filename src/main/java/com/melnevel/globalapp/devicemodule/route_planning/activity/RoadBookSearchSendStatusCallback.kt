/*
 * Handles the device's status reply to a route file transfer. Only the NUM_FULL status, a constant
 * on RoadBookAndSegmentActivity, is acted on. On the UI thread it clears the requesting flag and
 * closes the progress dialog if open. It then shows an alert with only an OK button saying the
 * route file limit is reached; any other status is just logged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * 将线路文件发送设备的监听器
 */
class RoadBookSearchSendStatusCallback(private val activity: RoadBookSearchActivity):(BluetoothDevice,Byte)->Unit {
    override fun invoke(device: BluetoothDevice,status: Byte) {
        LogUtils.e("onSendRoutePlanFileStatusResult status = $status")
        if (status == RoadBookAndSegmentActivity.NUM_FULL) {
            //规划文件
            //b4: 文件数量已满，操作失败。文件传输stop
            activity.runOnUiThread {
                activity.viewModel.isRequesting().postValue(false)
                // Guarded by isShowing, because the progress dialog only appears after a progress
                // report for the matching road.
                if (activity.sendingProgressDialog.isShowing) activity.sendingProgressDialog.dismiss()
                AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.route_plan_file_num_full))
                    .setPositiveButton(activity.getString(R.string.ok)) { dialog2, which ->
                        dialog2.dismiss()
                    }
                    .create()
                    .apply {
                        show()
                        // The button color is set after show(), because getButton only returns the
                        // button once the dialog has been shown.
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorPrimary
                            )
                        )
                    }
            }
            return
        }
    }

}
