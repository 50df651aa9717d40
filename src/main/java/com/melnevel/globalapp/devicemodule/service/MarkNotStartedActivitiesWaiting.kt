/*
 * Walks the given activities and moves each one still in NotStart to Waiting through the handler,
 * then passes it to setIsCurReadData; activities in any other state are left alone.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

/**
 * 将未开始的活动，标记为等待中
 */
class MarkNotStartedActivitiesWaiting(
    private val activityListBeans: MutableList<ActivityListBean>,
    private val handler: DeviceBleManagerHandler
) {
    fun run() {
        for (activityListBean in activityListBeans) {
            if (activityListBean.fileStatus == ActivityFileStatus.NotStart) {
                //设置某个item信息为等待接收状态
                handler.setActivityFitFileStatus(
                    activityListBean,
                    ActivityFileStatus.Waiting
                )
                // Runs after the status update, so the handler receives an item already marked
                // Waiting.
                handler.setIsCurReadData(activityListBean)
            }
        }
    }
}
