/*
 * Timeout action for power calibration: if the progress dialog is still showing, it is dismissed
 * and the failed status dialog is shown.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import com.melnevel.globalapp.common.LogUtils

internal class CalibrateTimeoutRunnable(private val fragment: SensorDetailFragment) : Runnable {
    override fun run() {
        if (fragment.calibrateProcessDialog != null && fragment.calibrateProcessDialog!!.isShowing) {
            fragment.calibrateProcessDialog!!.dismiss()
            fragment.showCalibrateStatusDialog(false)
        }
        // This log line runs on every timeout, even when the dialog had already closed.
        LogUtils.e("校准失败222")
    }
}
