/*
 * Maps byte-count progress for one activity file to a whole percent. On each rise of at least one
 * point, it stores the percent on the bean, marks the file Downloading and launches a status
 * update.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActivityFitProgressCallback(
    private val activityBean: ActivityListBean,
    private val lastProgress: Ref.IntRef,
    private val handler: DeviceBleManagerHandler
) : (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        // Download progress in percent, capped at 100
        val percent = ((p2.toDouble() / activityBean.size) * 100).toInt().coerceAtMost(100)
        // Size 2000: 30 bytes gives 1 percent and passes from 0, while 35 bytes still gives 1 and
        // is skipped.
        if (percent - lastProgress.element >= 1) {
            if (percent >= 0) {
                activityBean.progress = percent
                handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                handler.handlerMainScope.launch(Dispatchers.Default, block = SetDownloadingStatusBlock(handler))
            }
        }
        lastProgress.element = percent
    }
}
