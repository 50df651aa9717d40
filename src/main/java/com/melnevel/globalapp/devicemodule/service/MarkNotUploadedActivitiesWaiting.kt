/*
 * Does the same NotStart-to-Waiting pass as the not-started variant, but over an optional list: a
 * null list is skipped by the safe call and an empty one does nothing.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

/**
 * 将未上传的活动，标记为等待中
 */
class MarkNotUploadedActivitiesWaiting(
    private val needSyncActivityListBeanList: MutableList<ActivityListBean>?,
    private val handler: DeviceBleManagerHandler
) {

    fun run() {
        needSyncActivityListBeanList?.let {
            for (activityListBean in it) {
                if (activityListBean.fileStatus == ActivityFileStatus.NotStart) {
                    //设置某个item信息为等待接收状态
                    handler.setActivityFitFileStatus(
                        activityListBean,
                        ActivityFileStatus.Waiting
                    )
                    // The status is set first, so setIsCurReadData receives an item already in
                    // Waiting.
                    handler.setIsCurReadData(activityListBean)
                }
            }
        }
    }
}
