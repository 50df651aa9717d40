/*
 * Decides from a device's activity state whether to send one of two trace logs. reportData checks
 * the activity list only for devices whose pbData supports activity paging. reportDataFileIsFull
 * compares a file count with a limit set per model. Both methods ignore a null device and pass
 * uploads to the shared base upload.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

/**
 * 仅对支持活动分页的码表上报
 */
object Collected20DataAllNotSync : BaseDataCollection() {
    // 20条数据都未同步,
    private const val TYPE_ALL_NOT_SYNC = "20条数据都未同步"

    // 码表数量已满,
    private const val TYPE_DEVICE_QUANTITY_IS_FULL = "码表数量已满"

    fun reportData(deviceInfo: ScannedDevice?, mActivityLists: List<ActivityListBean>) {
        if (deviceInfo == null)
            return
        if (ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.ACTIVITIES, deviceInfo.pbData)) {
            // 活动界面的列表全部为未同步时上报
            val allNotUpdate =
                mActivityLists.all { it.fileStatus == ActivityFileStatus.NotStart }
            LogUtils.d("mActivityLists size = " + mActivityLists.size + ", allNotUpdate = " + allNotUpdate)
            // Only a list of exactly 20 entries, all NotStart, triggers a report. An empty list
            // passes all{} but fails the size check, and a list of 21 entries never reports.
            if (mActivityLists.size == 20 && allNotUpdate) {
                uploadLogToServer(TYPE_ALL_NOT_SYNC, deviceInfo.deviceName, "")
                LogUtils.d("reportCollected20DataAllNotSyncData: device = ${deviceInfo.deviceName}, allNotUpdate ")
            }
        }
    }

    fun reportDataFileIsFull(deviceInfo: ScannedDevice?, deviceActivityFilesCount: Int) {
        if (deviceInfo == null)
            return
        // 各码表型号的最大文件个数
        val max: Int = when (deviceInfo.deviceName) {
            "iGS50", "iGS50E", "iGS10S" -> {
                99
            }
            "iGS630","BSC100S" -> {
                500
            }
            "iGS620" -> {
                198
            }
            else -> 199
        }
        // The limit is chosen by exact device name, and any name not listed gets 199. The check is
        // >=, so an iGS620 reports at 198 files but not at 197.
        if (deviceActivityFilesCount >= max) {
            val reportInfo = "deviceFilesCount = $deviceActivityFilesCount"
            uploadLogToServer(TYPE_DEVICE_QUANTITY_IS_FULL, deviceInfo.deviceName, reportInfo)
            LogUtils.d("reportFileIsFull: device = ${deviceInfo.deviceName}, max = $max,  deviceFilesCount = ${deviceActivityFilesCount}")
        }
    }


}
