/*
 * Records activity-list sync steps into the handler's getActivityListLog. On reportData it sends
 * only the last record's step and status, as one message, through the inherited uploadLogToServer,
 * then clears the list.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

object GetActivityListDataCollection : BaseDataCollection() {

    private const val TYPE_GET_ACTIVITY_LIST = "获取活动列表上报"

    fun addLog(
        managerHandler: DeviceBleManagerHandler,
        stepName: GetActivityListStepName,
        currStepStatus: String
    ) {
        val deviceInfo = managerHandler.deviceInfo
        val getActivityListLog = managerHandler.getActivityListLog
        val bean = SyncActivityStepBean(
            deviceName = deviceInfo?.deviceName,
            currStepName = stepName.stepName,
            currStepStatus = currStepStatus
        )
        getActivityListLog.add(bean)
    }

    /**
     * Every record is logged, but only the last one is reported. For example, a final
     * ReadActivityList record with status "ok" gives "读取活动文件列表,ok". An empty list returns without
     * clearing.
     */
    fun reportData(beanList: MutableList<SyncActivityStepBean>) {
        for (bean in beanList) {
            LogUtils.d("reportGetActivityListData: $bean")
        }
        if (beanList.isEmpty()) {
            return
        }

        val lastBean = beanList.last()
        val reportInfo =
            "${lastBean.currStepName},${lastBean.currStepStatus}"

        // A cancelled coroutine job is not uploaded. Its text is still logged and the list is
        // still cleared.
        if (!reportInfo.contains("Job was cancelled")) {
            uploadLogToServer(
                type = TYPE_GET_ACTIVITY_LIST,
                deviceName = lastBean.deviceName,
                message = reportInfo
            )
        }
        LogUtils.d("reportGetActivityListData: device = ${lastBean.deviceName}, reportInfo = $reportInfo")

        beanList.clear()
    }
}
