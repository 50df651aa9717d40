/*
 * Downloads firmware through NewApiService and writes it into the app's external files directory,
 * naming it from the content-disposition filename or a default. The file is returned only when the
 * response succeeded, had a body and the old file was replaced; otherwise the result is null.
 * Every call ends by uploading one log entry.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import java.io.File

suspend fun downloadFirmware(url: String): File? {
    var errorMsg = ""
    var logMsg = ""
    var firmwareFile: File? = null
    // This stays 0 when the request throws before a successful response, so the failure log then
    // reports 0ms.
    var downloadTime = 0L
    val startDownloadTime = System.currentTimeMillis()
    try {
        LogUtils.d("下载线程 ${Thread.currentThread().name}")
        val apiService = NewApiService.create()
        val response =
            apiService.downloadFileByUrlSuspend(url)
        if (response.isSuccessful) {
            downloadTime = System.currentTimeMillis() - startDownloadTime
            logMsg = "OSS下载固件成功"
            errorMsg = "耗时 ${downloadTime}ms,url=$url"
            //解析文件名  文件后缀
            val disposition = response.headers()["content-disposition"]
            LogUtils.d("disposition = :$disposition")
            // For attachment; filename="fw.bin" this takes the text after filename=" and drops the
            // header's final character, giving fw.bin. File(...).name then strips any path, and an
            // empty name, . or .. is rejected.
            var fileName = disposition?.takeIf { it.contains("filename=\"") }?.substring(
                (disposition.indexOf("filename=\"") + "filename=\"".length),
                disposition.length - 1
            )?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            val namePrefix = fileName?.split(".")?.get(0)
            // This is the second dot-separated part of the name, or null when the name has no dot;
            // like namePrefix, it is only logged.
            val fileHostname = fileName?.split(".")?.getOrNull(1)
            val fileBytes = response.body()?.bytes()
            LogUtils.d("fileName = :$namePrefix  , fileExtension = :$fileHostname , fileBytes = :${fileBytes?.size} ")
            // 写入文件
            val file = File(Utils.getApp().getExternalFilesDir(null), fileName ?: "mcuFirmware")
            if (fileBytes != null && FileUtils.createFileByDeleteOldFile(file)) {
                file.writeBytes(fileBytes)
                LogUtils.d("mcuFirmwareFile: path=${file.path}  , length=${file.length()}")
                firmwareFile = file
            }
        }
    } catch (e: Exception) {
        LogUtils.d("固件文件下载 Exception : $e")
        errorMsg = "${downloadTime}ms,url=$url,${e.message}"
        logMsg = "OSS下载固件失败"
    }
    // This runs after both success and failure; for a non-successful response, both messages stay
    // empty.
    FirebaseAnalyticsUtils.uploadLogToServer(logMsg, errorMsg)
    return firmwareFile
}
