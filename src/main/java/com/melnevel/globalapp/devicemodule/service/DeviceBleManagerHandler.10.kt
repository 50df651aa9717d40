package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
import com.melnevel.globalapp.core.NewApiService

class DeviceBleManagerHandler() {
    var manager: IGPDeviceManager? = null

    // 是否使用C修复 (全局配置 fixFit)
    private var isUseCFix: Boolean? = null

    // 是否开启删除最小文件 (全局配置 delMinFile)
    private var isOpenDeleteMinFile: Boolean? = null

    /// 自动删除旧的已同步文件
    suspend fun automaticallyDeleteOldSyncedFitFiles() {

        // A failed read or a null manager ends the method without fetching device data.
        val arrayList = runCatching {
            manager?.readActivityList()?.await()
        }.onFailure { e ->
            LogUtils.e(" readActivityList error $e")
        }.getOrNull()
        if (arrayList == null) {
            return
        }

        // Keeps only the first entry for each displayTime.
        val uniqueActivityList = arrayList
            .distinctBy { it.displayTime }
            .toMutableList()

        // 设备上的文件名: 本地时间减去8小时后格式化
        val fileNames = uniqueActivityList.map {
            // 28800 seconds is 8 hours (8 × 3600), so a localTime of 1700028800 is formatted as
            // 1700000000.
            FitUtil.convertFitTimeToString(it.localTime - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
        }

        val activityList = setActivityUploadedStatus(uniqueActivityList, fileNames)

        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - size:${activityList.count()}")

        if (activityList.count() < deviceMaxActivityFileNum) {
            this.fetchDeviceData()
            return
        }

        /// 都是还没同步完成
        val isAllNotUploaded = activityList.all { it.fileStatus != ActivityFileStatus.Uploaded }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - isAllNotUploaded:$isAllNotUploaded")

        // No file is uploaded, so none may be deleted.
        if (isAllNotUploaded) {
            this.fetchDeviceData()
            return
        }

        // Each round deletes at most 9 uploaded files, taken from the end of the list; the
        // recursive call after deletion repeats this until the count falls below the limit.
        val deleteActivityList = activityList
            .filter { it.fileStatus == ActivityFileStatus.Uploaded }
            .takeLast(9)
            .map { it.activity.localTime }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - deleteActivityList:${deleteActivityList.count()}")

        /// 删除同步完成的文件
        deleteActivityFitFile(deleteActivityList)
        /// 删除后,再次判断
        this.automaticallyDeleteOldSyncedFitFiles()
    }

    private suspend fun deleteActivityFitFile(delIdList: List<Long>): Boolean {
        var isSuccess = false
        try {
            val result = manager?.deleteActivityFitFile(*delIdList.toLongArray())?.await()
            // A null result counts as failure, and mActivityLists is left unchanged.
            if (result == true) {
                mActivityLists.removeAll { it.activity.localTime in delIdList }
                isSuccess = true
            }
        } catch (error: Throwable) {
            val errorDetail = if (error is CommandError) {
                "CommandError = $error"
            } else {
                "Error = $error"
            }
            LogUtils.d("自动删除功能--  " + "删除活动fit文件 失败 $errorDetail")
        }
        return isSuccess
    }

    /// 请求全局配置: 是否使用C修复、是否开启删除最小文件
    private suspend fun requestIsUseCFix() {
        runCatching {
            val model = NewApiService.getInstance().getGlobalConfigList(
                GetGlobalConfigListRequestBean(listOf("fixFit", "delMinFile"))
            )
            model.data
        }.onSuccess { configList ->
            LogUtils.d("-----configList = $configList")
            // A missing config type sets the field to null; a failed request keeps the previous
            // values.
            isUseCFix = configList.firstOrNull { it.type == "fixFit" }?.value
            isOpenDeleteMinFile = configList.firstOrNull { it.type == "delMinFile" }?.value
            LogUtils.d("-----isUseCFix = $isUseCFix , isOpenDeleteMinFile = $isOpenDeleteMinFile")
        }
    }

}
