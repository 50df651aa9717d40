/*
 * Progress callback for a route-plan file sent to a Bluetooth device, taking the route id and the
 * bytes sent so far. Each call moves to the UI thread, posts false to the view model's requesting
 * flag, and then updates the activity's progress dialog. It reads roadId, currentTitle,
 * currentFileSize, customView and dialog straight from the activity, so those values decide what
 * is shown.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.bluetooth.BluetoothDevice
import android.widget.ProgressBar
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

import kotlin.jvm.functions.Function3

internal class SendFileProgressHandler(private val activity: LinePlanningDetailActivity) :
    Function3<BluetoothDevice, Long, Long, Unit> {

    override fun invoke(device: BluetoothDevice, id: Long, currentSize: Long) {
        activity.runOnUiThread {
            activity.mViewModel.isRequesting().postValue(false)
            LogUtils.e("onRoutePlanFileProgress id = $id , totalSize = ${activity.currentFileSize} ,currentSize = $currentSize")
            // Calls for any other route id only clear the flag and log.
            if (activity.roadId == id.toInt()) {
                activity.customView?.findViewById<TextView>(R.id.tv_road_id)?.text = "#${activity.roadId}"
                activity.customView?.findViewById<TextView>(R.id.tv_roadbook_title)?.text = activity.currentTitle

                // The 1.0 factor forces floating-point division: 512 of 2048 bytes gives 0.25,
                // then 25 percent.
                val progress1 = currentSize * 1.0 / activity.currentFileSize
                var progress = (progress1 * 100).toInt()
                LogUtils.e("onRoutePlanFileProgress progress1 = $progress")
                // Caps the display at 100 when currentSize exceeds the stored total.
                if (progress >= 100) {
                    progress = 100
                }

                LogUtils.e("onRoutePlanFileProgress progress2 = $progress")

                activity.customView?.findViewById<ProgressBar>(R.id.pb_percent)
                    ?.setProgress(progress)
                activity.customView?.findViewById<TextView>(R.id.tv_percent)
                    ?.setText("$progress" + "%")
                activity.dialog?.show()
            }
        }
    }
}
