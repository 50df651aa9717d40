/*
 * Collects activity sync step records per device and reports only the final one. addLog appends a
 * step to the handler's syncActivityLog. reportData later takes such a list, logs every entry,
 * uploads a summary of the last step and empties the list.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

object SyncActivityDataCollection : BaseDataCollection() {
    private const val  TYPE_SYNC_ACTIVITY = "同步活动上报"
   fun addLog(
        managerHandler: DeviceBleManagerHandler,
       stepName: SynActivityStepName,
       currStepStatus: String,
        fixCode: Int? = null) {
            managerHandler.syncActivityLog.add(
                SyncActivityStepBean(
                    managerHandler.deviceInfo?.deviceName,
                    stepName.stepName,
                    currStepStatus,
                    fixCode
                )
            )
    }

    fun reportData(beanList: MutableList<SyncActivityStepBean>) {
        beanList.forEach {
            LogUtils.d("reportSyncActivityData: $it")
        }
        if (beanList.isEmpty()) return
        val last = beanList.last()
        // Comma-joined. For example, step UploadOssFit with status "fail" and no fixCode gives
        // "上传oss,fail,null".
        var reportInfo = "${last.currStepName},${last.currStepStatus},${last.fixCode}"
        //只需要最后一步的数据
        if (!reportInfo.contains("Job was cancelled")){
            uploadLogToServer(TYPE_SYNC_ACTIVITY, last.deviceName, reportInfo)
        }
        LogUtils.d("reportSyncActivityData: device = ${last.deviceName}, reportInfo = $reportInfo")
        beanList.clear()
    }
}
