/*
 * Reacts to route file transfer progress from a Bluetooth device by updating the sending dialog's
 * views on the UI thread. Only reports whose id matches this listener's roadId touch the views.
 * Every other report is just logged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.bluetooth.BluetoothDevice
import android.widget.ProgressBar
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class RoutePlanFileProgressListener(
    private val activity: RoadBookAndSegmentActivity,
    private val data: ByteArray,
    private val roadId: Int,
    private val fileName: String
) : (BluetoothDevice, Long, Long) -> Unit {

    override fun invoke(device: BluetoothDevice, id: Long, currentSize: Long) {
        activity.runOnUiThread {
            activity.viewModel.isRequesting().postValue(false)
            LogUtils.e("onRoutePlanFileProgress id = $id , totalSize = ${data.size} ,currentSize = $currentSize")
            // The id arrives as a Long and is narrowed to Int before it is compared with roadId.
            if (roadId == id.toInt()) {
                val tvRouteID = activity.customView.findViewById<TextView>(R.id.tv_road_id)
                tvRouteID?.text = "#$roadId"
                val tvFileName = activity.customView.findViewById<TextView>(R.id.tv_road_name)
                tvFileName?.text = fileName
                // currentSize is used directly as the percent value, and data.size appears only in
                // the log line.
                var progress = (currentSize).toInt()
                LogUtils.e("onRoutePlanFileProgress progress1 = $progress")
                // Values above 100 are capped, so a report of 130 shows 100%. Negative values pass
                // through unchanged.
                if (progress >= 100) {
                    progress = 100
                }
                LogUtils.e("onRoutePlanFileProgress progress2 = $progress")
                val pbPercent = activity.customView.findViewById<ProgressBar>(R.id.pb_percent)
                pbPercent?.progress = progress
                val tvPercent = activity.customView.findViewById<TextView?>(R.id.tv_percent)
                tvPercent?.text = "$progress%"
                // The dialog is shown only while the activity is not destroyed, because showing a
                // dialog on a destroyed activity can throw.
                if (!activity.isDestroyed) {
                    activity.sendingProgressDialog.show()
                }
            }
        }
    }
}
