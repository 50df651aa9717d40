/*
 * Builds an exception-log request describing a FIT file problem, with both the fixed and original
 * file sizes and object names, and sends it through NewApiService. Any exception from building or
 * sending is captured by runCatching and the result is dropped, so callers get no signal of
 * failure.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.AppUtils
import com.melnevel.globalapp.core.AddExceptionLogRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity

class UploadExceptionLogTask(
    private val handler: DeviceBleManagerHandler,
    private val errorType: String,
    private val hasBeenFixed: Boolean,
    private val fileName: String,
    private val fixedFitFileSize: Int,
    private val fixedObjectName: String,
    private val originalFitFileByteArray: ByteArray,
    private val objectName: String
) {
    suspend fun run() {
        runCatching {
            val userId = UserIdentity().userId.toString()
            val appClientCode =
                "srv_v13,Android"
            val appVersion = AppUtils.getAppVersionName()
            // For example, a device name "iGSABC" gives "ABC,<firmwareCode>"; a null deviceInfo or
            // name puts the text "null" in its place.
            val deviceType = "${handler.deviceInfo?.deviceName?.replace("iGS", "")},${handler.firmwareCode}"
            // Removes a trailing flag only when it matches: "crc hasBeenFixed:true" becomes "crc"
            // when hasBeenFixed is true.
            val error = errorType.replace(" hasBeenFixed:$hasBeenFixed", "")
            // Shadows the constructor property with its string form for the request.
            val hasBeenFixed = hasBeenFixed.toString()
            val additionalInfo =
                "$fileName(修复的：size=$fixedFitFileSize,$fixedObjectName ;原始：size=${originalFitFileByteArray.size},$objectName)"
            val logHash = ""
            val addExceptionLogRequestBean = AddExceptionLogRequestBean(
                memberId = userId,
                platform = appClientCode,
                appVer = appVersion,
                device = deviceType,
                type = error,
                fixFit = hasBeenFixed,
                fileName = fileName + logHash,
                descr = additionalInfo
            )
            NewApiService.instance.addExceptionLog(addExceptionLogRequestBean)
        }
    }
}
