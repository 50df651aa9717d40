/*
 * Marks an activity's file as failed to upload, storing a user message chosen by error type, and
 * reports the failure details to Firebase analytics.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils.getApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.OssUtil.ErrorType

/**
 * OSS 上传失败的处理
 */
class OssUploadFailure(
    private val activityBean: ActivityListBean,
    private val errorType: ErrorType,
    private val handler: DeviceBleManagerHandler,
    private val errorCode: Int,
    private val objectName: String,
    private val errorMsg: String,
) {
    fun run() {
        // Either network error gets the poor-network text; other types join the sync-failed and
        // resync texts with a full-width comma.
        val errorMessages = when (errorType) {
            ErrorType.OssNetworkError, ErrorType.TokenNetworkError -> getApp().getString(R.string.the_network_condition_is_not_good)
            else -> getApp().getString(R.string.sync_fail) + "，" + getApp().getString(R.string.is_resync)
        }
        activityBean.errorMsg = errorMessages
        handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)

        // Type and code are joined, e.g. "OssNetworkError errorCode:403".
        FirebaseAnalyticsUtils.collectOssUploadActivityInfo("${errorType.name} errorCode:$errorCode", objectName, errorMsg)
    }
}
