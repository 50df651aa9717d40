/*
 * Sends one trace log tagged as an activity count above the limit, carrying the device name and
 * the maximum file count it is given. No count is compared here, so the caller decides when the
 * limit is passed.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * 码表活动数量超出最大限制时上报
 */
object ActivityCountAboveMaxCountDataCollection : BaseDataCollection() {
    // 活动数量超出码表限制上报,
    private const val TYPE_ACTIVITY_COUNT_ABOVE_MAX_COUNT = "活动数量超出码表限制上报"

    /**
     *
     *  需要传入
     *  deviceMaxActivityFileNum(码表最大文件数)
     */
    fun reportData(deviceInfo: ScannedDevice?, deviceMaxActivityFileNum:Int) {
        // A null device sends and logs nothing.
        if (deviceInfo == null)
            return
        val reportInfo = "deviceMaxFileNum=$deviceMaxActivityFileNum"
        uploadLogToServer(TYPE_ACTIVITY_COUNT_ABOVE_MAX_COUNT, deviceInfo.deviceName,  reportInfo)
        LogUtils.d("reportActivityCountAboveMaxCountData: device = ${deviceInfo.deviceName}, reportInfo = $reportInfo")
    }
}
