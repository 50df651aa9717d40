package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

/**
 * Suspends until no activity is Uploading, polling every 2 seconds, then logs the outcome.
 */
private suspend fun DeviceBleManagerHandler.whetherTheSyncedActivitiesAreSuccessful() {
        // 等待所有活动上传结束
        while (true) {
            var uploading = false
            mActivityLists.map { it.fileStatus }.forEach {
                if (ActivityFileStatus.Uploading == it){
                    uploading = true
                    // This only leaves the lambda for this element, so iteration continues, but
                    // the flag stays true.
                    return@forEach
                }
            }
            if (uploading){
                delay(2000)
                LogUtils.d("kai  shi   tong bu 等待...")
            }else{
                break
            }
        }
        if (true){
            val fileStatusList = mActivityLists.map { it.fileStatus.name }
            var hasDownloadError = false
            var hasUploadError = false
            // Stays true only if every activity is Uploaded, so an empty list leaves it true.
            var allOk = true
            mActivityLists.forEach {
                if (it.fileStatus == ActivityFileStatus.DownloadError) {
                    hasDownloadError = true
                }
                if (it.fileStatus == ActivityFileStatus.UploadError) {
                    hasUploadError = true
                }
                if (it.fileStatus != ActivityFileStatus.Uploaded) {
                    allOk = false
                }
            }

            // Nothing is logged when there are no activities.
            if (fileStatusList.isEmpty())return
            LogUtils.d("kai  shi   tong bu fileStatusList = $fileStatusList ，size = ${fileStatusList.size}")
            LogUtils.d("kai  shi   tong bu hasDownloadError = $hasDownloadError, hasUploadError = $hasUploadError, allOk = $allOk")
        }
    }
