/*
 * Progress listener for a route file transfer. Each report is moved to the UI thread and clears
 * the requesting flag. When the reported ID matches this road, it fills the sending dialog's road
 * id, file name, progress bar and percent text, then shows that dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.bluetooth.BluetoothDevice
import android.widget.ProgressBar
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class RoadBookSearchSendProgressCallback(private val activity: RoadBookSearchActivity,private val data:ByteArray,private val roadId:Int,private val fileName:String):(BluetoothDevice, Long, Long)->Unit {
    override fun invoke(
        device: BluetoothDevice,
        ID: Long,
        currentSize: Long
    ) {
        activity.runOnUiThread {
            activity.viewModel.isRequesting().postValue(false)
            LogUtils.e("onRoutePlanFileProgress id = $ID , totalSize = ${data.size} ,currentSize = $currentSize")
            // ID is a Long narrowed to Int before comparing; reports for other IDs are logged but
            // change nothing on screen.
            if (roadId == ID.toInt()) {
                activity.customView.findViewById<TextView>(R.id.tv_road_id)?.text =
                    "#$roadId"
                activity.customView.findViewById<TextView>(R.id.tv_file_name)?.text =
                    fileName
                // currentSize is used directly as a percentage, capped at 100 (e.g. 130 shows as
                // 100%); data's size only appears in the log.
                var progress1 = (currentSize).toInt()
                LogUtils.e("onRoutePlanFileProgress progress1 = $progress1")
                if (progress1 >= 100) progress1 = 100
                LogUtils.e("onRoutePlanFileProgress progress2 = $progress1")
                activity.customView.findViewById<ProgressBar>(R.id.pb_percent)?.progress =
                    progress1
                activity.customView.findViewById<TextView>(R.id.tv_percent)?.text =
                    "$progress1%"
                // show() runs on every matching report, but not once the activity is destroyed.
                if (!activity.isDestroyed) activity.sendingProgressDialog.show()
            }
        }

    }
}
