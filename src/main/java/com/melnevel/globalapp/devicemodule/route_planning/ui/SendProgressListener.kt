/*
 * Updates the sending progress dialog as route-file progress callbacks arrive. Each callback moves
 * to the UI thread, clears the requesting flag and logs the values. Only callbacks whose id
 * matches this listener's road ID fill in the road number, file name, progress bar and percent
 * text, and then show the dialog unless the activity is destroyed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.bluetooth.BluetoothDevice
import android.widget.ProgressBar
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * 线路文件发送进度回调，更新发送进度对话框。
 */
class SendProgressListener(
    private val activity: PlanningRouteDetailActivity,
    private val data: ByteArray,
    private val roadId: Int,
    private val fileName: String,
) {
    fun onProgress(device: BluetoothDevice, id: Long, currentSize: Long) {
        activity.runOnUiThread {
            activity.viewModel.isRequesting().postValue(false)
            LogUtils.e("onRoutePlanFileProgress id = $id , totalSize = ${data.size} " +
                ",currentSize = $currentSize")
            if (roadId == id.toInt()) {
                activity.customView.findViewById<TextView>(R.id.tv_road_id)?.text =
                    "#${roadId}"
                activity.customView.findViewById<TextView>(R.id.tv_road_name)?.text =
                    fileName
                // currentSize is used directly as a percentage and capped at 100. For example, 57
                // shows 57% and 120 shows 100%.
                var progressD = currentSize.toInt()
                LogUtils.e("onRoutePlanFileProgress progress1 = $progressD")

                if (progressD >= 100) progressD = 100
                LogUtils.e("onRoutePlanFileProgress progress2 = $progressD")
                activity.customView.findViewById<ProgressBar>(R.id.pb_percent)
                    ?.progress = progressD
                activity.customView.findViewById<TextView>(R.id.tv_percent)
                    ?.text = "$progressD%"

                if (!activity.isDestroyed) {
                    activity.sendingProgressDialog.show()
                }
            }
        }
    }
}
