/*
 * Handles each calibration result. It first clears the requesting flag. On true it shows the
 * progress dialog and arms a 30-second timeout; on any other value it shows the failure dialog at
 * once.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.os.Handler

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class CalibrationStatusCollector(private val fragment: SensorDetailFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // The flag is cleared before branching, so the loading state ends for success, failure and
        // null alike.
        fragment.sensorViewModel!!.isRequesting
            .postValue(false)
        if (value == true) {
            fragment.showCalibrateProcessDialog()
            //进入校准时 开始计时
            fragment.mHandler = Handler()
            fragment.mHandler!!.postDelayed(CalibrateTimeoutRunnable(fragment), (30 * 1000).toLong())
        } else {
            LogUtils.e("校准失败333")
            fragment.showCalibrateStatusDialog(false)
        }
    }
}
